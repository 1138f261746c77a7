/*
 * Keeps the current snapshot per thread. Callers make one current, run their work, then pass
 * makeCurrent's result to restoreCurrent to undo the change.
 */
package k0

/** A read-only snapshot: reads made while it is current reach [readObserver]. */
open class StateSnapshot(@JvmField val readObserver: ((Any?) -> Unit)?) {
    /**
     * A read-only snapshot reports no writes.
     */
    open val writeObserver: ((Any?) -> Unit)?
        get() = null

    /** A read-only snapshot whose reads reach [observer] and this snapshot's observer. */
    fun takeNestedSnapshot(observer: (Any?) -> Unit): StateSnapshot = StateSnapshot(merge(observer, readObserver))

    /** Makes this snapshot current on this thread; returns the one it replaces. */
    fun makeCurrent(): StateSnapshot? {
        val previous = SnapshotGlobals.threadSnapshot.get()
        SnapshotGlobals.threadSnapshot.set(this)
        return previous
    }

    /** A read-only snapshot holds nothing to release. */
    open fun dispose() {
    }

    companion object {
        @JvmStatic
        fun current(): StateSnapshot? = SnapshotGlobals.threadSnapshot.get()

        @JvmStatic
        fun restoreCurrent(previous: StateSnapshot?) = SnapshotGlobals.threadSnapshot.set(previous)

        /**
         * A null observer drops out, so merge(a, null) is a itself; with both present, first runs
         * and then second.
         */
        fun merge(first: ((Any?) -> Unit)?, second: ((Any?) -> Unit)?): ((Any?) -> Unit)? =
            if (first == null || second == null) first ?: second else { value -> first(value); second(value) }
    }
}
