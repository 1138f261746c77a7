/*
 * Holds a magnifier's packed size; the default's size is SizeValue.UNSPECIFIED.
 */
package l

import q0.SizeValue

/** How a magnifier looks; [size] in dp, packed as [SizeValue] packs. */
class MagnifierSettings(val size: Long) {
    companion object {
        /** The platform's default text magnifier. */
        @JvmField
        val textDefault = MagnifierSettings(SizeValue.UNSPECIFIED)
    }
}
