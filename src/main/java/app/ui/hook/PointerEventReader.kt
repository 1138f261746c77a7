/*
 * The suspending source that hover loops read pointer events from, one at a time.
 */
package app.ui.hook

interface PointerEventReader {
    /** Suspends until the next event is dispatched on [pass]. */
    suspend fun awaitEvent(pass: EventPass): PointerEvent
}
