/*
 * Maps the remember and changed calls of hook helpers onto UiComposerImpl's positional slots and
 * numbered groups.
 */
package b0

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import composition.UiComposerImpl

/** The main screen's composer under the names that the hook helpers call. */
class DefaultComposer(context: Context, root: ViewGroup, saved: Bundle?) :
    UiComposerImpl(context, root, saved), ComposerHandle {

    fun startReplaceableGroup(key: Int) = startGroup(key)

    fun rememberedValue(): Any? = nextValue()

    fun updateRememberedValue(value: Any?) = storeValue(value)

    /** Stores [value] in the next slot; true when it differs from what the slot held, as on the first pass. */
    fun changed(value: Any?): Boolean {
        // Reads and rewrites the same slot, so each call uses exactly one slot position, in call
        // order.
        val previous = nextValue()
        storeValue(value)
        return previous != value
    }
}
