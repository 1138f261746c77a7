package app.ui.hook

suspend fun CollectContinuation(
    controller: HoverIconNode,
    scope: PointerInputHost
) {
    (scope as PointerInputNodeImpl).awaitEventScope {
        // The loop never returns, so the event scope stays open until cancellation.
        MainDispatchContinuation(controller, this)
    }
}
