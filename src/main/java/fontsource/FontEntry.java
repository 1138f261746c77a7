/*
 * An immutable record of one font source: its uri, the face index within a collection file, and
 * the weight and italic flag it is registered under.
 */
package fontsource;

import android.net.Uri;

/**
 * One font file, or one face of a collection, with the style it is registered under.
 */
public final class FontEntry {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;

    public FontEntry(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
