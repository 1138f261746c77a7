package compat.graphics;

import java.util.LinkedHashMap;

public abstract class FontCache {
    /**
     * Shared builder, created once when the class loads.
     */
    public static final FontFallbackBuilder builder = new FontFallbackBuilder();
    static {
        // The created map is not kept.
        new LinkedHashMap<>(0, 0.75f, true);
    }
}
