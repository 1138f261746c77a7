/*
 * Turns pushed events into suspending reads: awaitEvent parks the reader's continuation, and
 * dispatch resumes it with the event.
 */
package app.ui.hook

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Hands each event dispatched to it to the reader waiting for one. */
class PointerInputNodeImpl : PointerInputHost, PointerEventReader {
    private var waiting: Continuation<PointerEvent>? = null

    suspend fun <R> awaitEventScope(block: suspend PointerEventReader.() -> R): R = block()

    override suspend fun awaitEvent(pass: EventPass): PointerEvent = suspendCoroutine { waiting = it }

    /** Resumes the waiting reader with [event]; with none waiting the event is dropped. */
    fun dispatch(event: PointerEvent) {
        val reader = waiting ?: return
        // Cleared before resuming, so a reader that awaits again while it is being resumed keeps
        // its new continuation.
        waiting = null
        reader.resume(event)
    }
}
