package k0

/** A snapshot that may be written: writes made while it is current reach [writeObserver]. */
open class MutableStateSnapshot(
    readObserver: ((Any?) -> Unit)?,
    override val writeObserver: ((Any?) -> Unit)?
) : StateSnapshot(readObserver)
