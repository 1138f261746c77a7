/*
 * Packs a width and height pair of Floats into one long as raw bits, and unpacks them. UNSPECIFIED
 * is the packing of two NaNs.
 */
package q0;

/**
 * A width and a height, as two Floats packed in one Long: the width in the high half.
 */
public final class SizeValue {
    public static final long UNSPECIFIED = pack(Float.NaN, Float.NaN);

    public static long pack(float width, float height) {
        // Masking the height's bits stops a negative int's sign extension from overwriting the
        // width half.
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
