/*
 * A single shared ValueState, so reads and writes of the set reach snapshot observers.
 */
package b0

import app.ui.hook.HookHelper
import f0.TrieMap
import g0.OrderedSet

object RecomposerRegistry {
    /** The running recomposers, as an ordered set that starts empty. */
    @JvmField
    val runningRecomposers = ValueState(OrderedSet(HookHelper.absentValue, HookHelper.absentValue, TrieMap.EMPTY))
}
