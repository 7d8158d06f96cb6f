/*
 * Opens the Uri through the content resolver and decodes it with BitmapFactory, and
 * try-with-resources closes the stream. Data that cannot be decoded makes decodeStream return null
 * instead of throwing.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {

    /**
     * Decodes the image behind the Uri; a missing file throws FileNotFoundException.
     */
    public static Bitmap load(Context context, Uri uri) throws FileNotFoundException, IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
