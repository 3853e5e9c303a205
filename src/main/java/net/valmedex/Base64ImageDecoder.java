/*
 * Turns a Base64 string into a Drawable by decoding it to bytes, then to a Bitmap, then wrapping
 * that Bitmap with the given Resources.
 */
package net.valmedex;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

public class Base64ImageDecoder {

    public static Drawable decodeBase64Drawable(Resources resources, String encoded) {

        // Malformed input throws IllegalArgumentException.
        byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);
        // Returns null when the bytes do not form a decodable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

        return new BitmapDrawable(resources, bitmap);
    }
}
