/*
 * Sends each emitted interaction to every listener in the order they were added. follow adds one
 * such listener, which mirrors an on/off pair of kinds into a ValueState.
 */
package n

import b0.ValueState

/** A source of interactions that listeners follow. */
class InteractionEvents {
    enum class Kind { PRESS, RELEASE, HOVER_ENTER, HOVER_EXIT, FOCUS, UNFOCUS }

    private val listeners = mutableListOf<(Kind) -> Unit>()

    /**
     * Iterating a copy lets a listener add more listeners during emit without a concurrent
     * modification error.
     */
    fun emit(interaction: Kind) = listeners.toList().forEach { it(interaction) }

    /** Sets [state] true on each [on] interaction and false on each [off]. */
    fun follow(state: ValueState, on: Kind, off: Kind) {
        listeners.add {
            if (it == on) state.value = true else if (it == off) state.value = false
        }
    }
}
