/*
 * Invoking it adds a listener to source that sets hovered to true on hover enter and to false on
 * hover exit. Both arguments are ignored.
 */
package n

import b0.ValueState

/** An effect that, once launched, keeps [hovered] true while [source] is hovered. */
class HoverCollector(
    private val source: InteractionEvents,
    private val hovered: ValueState,
    val continuation: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        source.follow(hovered, InteractionEvents.Kind.HOVER_ENTER, InteractionEvents.Kind.HOVER_EXIT)
        return Unit
    }
}
