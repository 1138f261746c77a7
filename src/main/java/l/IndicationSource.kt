/*
 * Supplies the indication drawer for an interaction source during composition.
 */
package l

import b0.ComposerHandle
import n.InteractionEvents

interface IndicationSource {
    /** The drawer that shows [interactionSource]'s states, remembered across passes. */
    fun rememberDrawer(interactionSource: InteractionEvents, composer: ComposerHandle): IndicationDrawer
}
