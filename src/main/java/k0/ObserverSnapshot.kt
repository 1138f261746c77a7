/*
 * A writable snapshot whose observers are its own or, when merged, chained so that this snapshot's
 * observer runs before the parent's.
 */
package k0

import k0.StateSnapshot.Companion.merge

/**
 * Adds observers over [parent], or over the global state when it is null. With
 * [mergeParentObservers] the parent's observers are called too; with [ownsParent] disposing this
 * snapshot disposes the parent.
 */
class ObserverSnapshot(
    private val parent: MutableStateSnapshot?,
    readObserver: ((Any?) -> Unit)?,
    writeObserver: ((Any?) -> Unit)?,
    mergeParentObservers: Boolean,
    private val ownsParent: Boolean
) : MutableStateSnapshot(
    if (mergeParentObservers) merge(readObserver, parent?.readObserver) else readObserver,
    if (mergeParentObservers) merge(writeObserver, parent?.writeObserver) else writeObserver
) {
    override fun dispose() {
        // Without ownsParent, disposing releases nothing and leaves the parent alone.
        if (ownsParent) parent?.dispose()
    }
}
