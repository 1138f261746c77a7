/*
 * Turns hover events into icon changes: an enter shows the node's icon and pauses its parent, an
 * exit returns the icon to the parent or clears it, and other event types are skipped.
 */
package app.ui.hook

/** Follows pointer events and moves the hover icon between [node] and its parent. */
suspend fun moveIconOnHover(
    node: HoverIconNode,
    scope: PointerEventReader
) {
    // Runs until the coroutine is cancelled; each event is read on the main pass.
    while (true) {
        val type = scope.awaitEvent(EventPass.Main).type
        // 4 starts hovering over the node, 5 ends it
        if (type == 4) {
            // Set even while paused, so a later restoreIcon knows the pointer is still inside.
            node.isHovered = true
            // A paused node records the hover but leaves the icon to whoever paused it; the parent
            // is paused so it does not override this icon.
            if (!node.isPaused) {
                node.parentNode()?.pause()
                node.iconHost.updateIcon(node.icon)
            }
        } else if (type == 5) {
            val parent = node.parentNode()
            // Only a node that saw the enter restores the icon, to its parent's or to none.
            if (node.isHovered) {
                if (parent == null) {
                    node.iconHost.updateIcon(null)
                } else {
                    parent.restoreIcon()
                }
            }
            // Cleared after the check, so a repeated exit without a new enter changes nothing.
            node.isHovered = false
        }
    }
}
