/*
 * Turns Base64 text into a Drawable by decoding it to bytes, decoding those bytes as a bitmap, and
 * wrapping the bitmap with the given resources.
 */
package net.valmedex;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

public class Base64DrawableDecoder {
    public static Drawable decodeDrawable(Resources resources, String input){
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        // If the bytes are not a supported image, the bitmap is null and the drawable wraps null.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        return new BitmapDrawable(resources, bitmap);
    }
}
