/*
 * Builds a typeface from font entries. Each entry's URI is opened through the context's content
 * resolver, and each readable file becomes a platform font in one font family. The family's font
 * nearest the requested bold and italic bits, measured by styleDistance, sets the style of the
 * fallback typeface. Entries that fail to open are skipped, and null is returned when none load.
 */
package compat.graphics;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import fontsource.FontEntry;

import java.io.IOException;

import support.TypefaceBase;

public final class FontFallbackBuilder extends TypefaceBase {
    public FontFallbackBuilder() {
        super(10);
    }

    public static Font findBestFont(FontFamily fontFamily, int styleValue) {
        // The BOLD bit selects weight 700, otherwise 400; the ITALIC bit selects italic slant,
        // otherwise upright.
        FontStyle style = new FontStyle(
                (styleValue & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (styleValue & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT
        );

        // Starts from the first font, so the family must not be empty. Only a strictly smaller
        // distance replaces the best, so on a tie the earlier font wins.
        Font bestFont = fontFamily.getFont(0);
        int bestDist = styleDistance(style, bestFont.getStyle());

        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font = fontFamily.getFont(i);
            int dist = styleDistance(style, font.getStyle());
            if (dist < bestDist) {
                bestDist = dist;
                bestFont = font;
            }
        }
        return bestFont;
    }

    // Weight difference in hundreds, plus 2 when the slant differs.
    public static int styleDistance(FontStyle target, FontStyle candidate) {
        // Example: a bold italic target against a normal upright candidate gives |700 - 400| / 100
        // = 3, plus 2 = 5. Integer division makes weights 400 and 450 count as equal.
        final int penalty = (target.getSlant() == candidate.getSlant()) ? 0 : 2;
        return Math.abs(target.getWeight() - candidate.getWeight()) / 100 + penalty;
    }

    public final Typeface createTypeface(Context context, FontEntry[] entries, int style) {
        final ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (final FontEntry entry : entries) {
                // try-with-resources closes each descriptor after its font is built. A null
                // descriptor skips the entry, and an IOException drops only that entry.
                try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(entry.uri, "r", null)) {
                    if (descriptor == null) continue;

                    Font font = new Font.Builder(descriptor)
                            .setWeight(entry.weight)
                            .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex)
                            .build();

                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException ignored) {
                }
            }

            if (builder != null) {
                FontFamily family = builder.build();
                return new Typeface.CustomFallbackBuilder(family)
                        .setStyle(findBestFont(family, style).getStyle())
                        .build();
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
