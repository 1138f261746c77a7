/*
 * Holds one shared font fallback builder, created when the class loads.
 */
package compat.graphics;

public abstract class FontCache {
    public static final FontFallbackBuilder builder = new FontFallbackBuilder();
}
