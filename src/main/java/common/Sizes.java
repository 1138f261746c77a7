/*
 * A size constant, packed into one long by SizeValue.pack.
 */
package common;

import q0.SizeValue;

public final class Sizes {
    /**
     * The minimum touch target, 48 by 48.
     */
    public static final long LIMIT = SizeValue.pack(48.0f, 48.0f);
}
