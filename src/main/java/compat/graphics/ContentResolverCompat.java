/*
 * A static pass-through that opens a file descriptor for a URI with the given mode and
 * cancellation signal; a file that can't be opened surfaces as FileNotFoundException from the
 * resolver.
 */
package compat.graphics;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public abstract class ContentResolverCompat {
    public static ParcelFileDescriptor openFileDescriptor(
            ContentResolver contentResolver,
            Uri uri,
            String mode,
            CancellationSignal cancellationSignal
    ) throws FileNotFoundException {
        return contentResolver.openFileDescriptor(uri, mode, cancellationSignal);
    }
}
