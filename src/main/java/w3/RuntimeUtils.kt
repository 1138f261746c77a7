/*
 * Turns interaction sources into remembered boolean states and runs keyed effects during
 * composition. collectState takes the state from the composer's remembered slot, creating a false
 * ValueState on the first pass. It then uses launchEffect with the source as key, so the follow
 * listener is added on the first pass and again whenever a different source object arrives.
 */
package w3

import app.ui.hook.HookHelper
import b0.DefaultComposer
import b0.ValueState
import n.InteractionEvents
import kotlin.math.roundToInt

object RuntimeUtils {
    /** Stands for null where a value may not be null. */
    @JvmField
    val NULL_MARKER = Any()

    fun collectPressedState(source: InteractionEvents, composer: DefaultComposer, changed: Int): ValueState =
        collectState(source, composer, InteractionEvents.Kind.PRESS, InteractionEvents.Kind.RELEASE)

    fun collectFocusedState(source: InteractionEvents, composer: DefaultComposer, changed: Int): ValueState =
        collectState(source, composer, InteractionEvents.Kind.FOCUS, InteractionEvents.Kind.UNFOCUS)

    // A state remembered in the composer that follows the source from on to off.
    private fun collectState(
        source: InteractionEvents,
        composer: DefaultComposer,
        on: InteractionEvents.Kind,
        off: InteractionEvents.Kind
    ): ValueState {
        var state = composer.rememberedValue()
        // keyToken marks a slot that was never written, the same marker as SlotValues.EMPTY.
        if (state === HookHelper.keyToken) {
            state = ValueState(false)
            // Stored so later passes return this same state object, which the listeners added
            // earlier keep writing.
            composer.updateRememberedValue(state)
        }
        state as ValueState
        // The effect receives the composer as scope and null as completion, and ignores both.
        launchEffect(source, { _, _ -> source.follow(state, on, off) }, composer)
        return state
    }

    /** Runs [effect] on the first pass and on each pass where [key] changed. */
    fun launchEffect(key: Any?, effect: (Any?, Any?) -> Any?, composer: DefaultComposer) {
        if (composer.changed(key)) effect(composer, null)
    }

    /**
     * Kotlin's roundToInt sends ties up: 2.5f gives 3 and -2.5f gives -2. NaN throws
     * IllegalArgumentException.
     */
    fun roundToInt(value: Float): Int = value.roundToInt()
}
