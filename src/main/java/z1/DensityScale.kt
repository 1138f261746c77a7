/*
 * Scales dp values and packed dp sizes to pixels and leaves UNSPECIFIED as it is. For example,
 * density 2 turns 50x30 into 100x60.
 */
package z1

import q0.SizeValue

/** Turns dp into pixels at [density] pixels a dp. */
class DensityScale(val density: Float) {
    fun toPx(dp: Float): Float = dp * density

    fun toSize(dpSize: Long): Long =
        if (dpSize == SizeValue.UNSPECIFIED) dpSize
        else SizeValue.pack(toPx(SizeValue.width(dpSize)), toPx(SizeValue.height(dpSize)))
}
