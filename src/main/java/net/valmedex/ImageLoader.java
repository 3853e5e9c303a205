package net.valmedex;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * Puts a native ad's image into an image view: its drawable when it has one, else its uri.
 */
class ImageLoader {
    static void load(NativeAd.Image image, View view) {
        // Null images and views that are not ImageViews are skipped. An image with neither a
        // drawable nor a uri leaves the view unchanged.
        if (image == null || !(view instanceof ImageView)) return;
        ImageView imageView = (ImageView) view;
        if (image.getDrawable() != null) {
            imageView.setImageDrawable(image.getDrawable());
        } else if (image.getUri() != null) {
            imageView.setImageURI(image.getUri());
        }
    }
}
