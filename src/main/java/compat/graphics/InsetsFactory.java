/*
 * A static helper that builds platform Insets from left, top, right and bottom values.
 */
package compat.graphics;

import android.graphics.Insets;

public abstract class InsetsFactory {
    public static Insets create(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
