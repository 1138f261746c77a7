/*
 * Per-thread storage for the current snapshot; a thread that never set one reads null.
 */
package k0

object SnapshotGlobals {
    /** The snapshot current on each thread, or null for the global state. */
    @JvmField
    val threadSnapshot = ThreadLocal<StateSnapshot?>()
}
