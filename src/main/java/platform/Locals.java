/*
 * Holds the key through which AppTheme reads a Context. Its default yields null.
 */
package platform;

import e1.LocalKey;

public final class Locals {
    public static final LocalKey LOCAL_CONTEXT = new LocalKey(() -> null);
}
