/*
 * Reads call the thread's current snapshot read observer before returning. Writes store the value
 * first, so observers and recomposed readers see the new value.
 */
package b0

import composition.UiComposerImpl
import k0.StateSnapshot
import w3.RuntimeUtils

/**
 * A value whose reads and writes are reported to the current snapshot's observers. A write also
 * composes again every composer whose pass read it.
 */
class ValueState(private var current: Any?) {
    @JvmField
    val readers = mutableSetOf<UiComposerImpl>()

    var value: Any?
        get() {
            StateSnapshot.current()?.readObserver?.invoke(this)
            return current
        }
        set(value) {
            current = value
            StateSnapshot.current()?.writeObserver?.invoke(this)
            // Iterates a copy, since composing adds composers to this same set.
            readers.toList().forEach { it.compose() }
        }

    /** Sets [new] only while the value is still [expected]; NULL_MARKER stands for null. */
    @Synchronized
    fun updateState(expected: Any?, new: Any?): Boolean {
        // Identity check: with current null, updateState(NULL_MARKER, x) stores x and returns
        // true, and repeating the call returns false.
        if (current !== (if (expected === RuntimeUtils.NULL_MARKER) null else expected)) return false
        value = if (new === RuntimeUtils.NULL_MARKER) null else new
        return true
    }
}
