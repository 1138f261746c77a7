/*
 * Runs the hover loop inside the host's event scope; hosts other than PointerInputNodeImpl fail
 * the cast.
 */
package app.ui.hook

suspend fun handleHoverInput(
    node: HoverIconNode,
    scope: PointerInputHost
) {
    (scope as PointerInputNodeImpl).awaitEventScope {
        // The loop never returns, so the event scope stays open until cancellation.
        moveIconOnHover(node, this)
    }
}
