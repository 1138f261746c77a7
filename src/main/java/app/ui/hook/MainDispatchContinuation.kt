package app.ui.hook

/** Follows pointer events and moves the hover icon between [controller] and its parent. */
suspend fun MainDispatchContinuation(
    controller: HoverIconNode,
    scope: PointerEventReader
) {
    // Runs until the coroutine is cancelled; each event is read on the main pass.
    while (true) {
        val state = scope.awaitEvent(EventPass.Main).type
        // 4 starts hovering over the node, 5 ends it
        if (state == 4) {
            controller.isHovered = true
            // A paused node records the hover but leaves the icon to whoever paused it; the parent
            // is paused so it does not override this icon.
            if (!controller.isPaused) {
                val parent = controller.parentNode()
                parent?.pause()
                controller.iconHost.updateIcon(controller.icon)
            }
        } else if (state == 5) {
            val parent = controller.parentNode()
            // Only a node that saw the enter restores the icon, to its parent's or to none.
            if (controller.isHovered) {
                if (parent == null) {
                    controller.iconHost.updateIcon(null)
                } else {
                    parent.restoreIcon()
                }
            }
            controller.isHovered = false
        }
    }
}
