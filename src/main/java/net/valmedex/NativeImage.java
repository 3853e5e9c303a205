/*
 * Image wrapper that returns the URI given at construction and a fixed scale.
 */
package net.valmedex;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;
import com.norbenix.fb.FbAdapter;

public class NativeImage
extends NativeAd.Image {
    private Drawable drawable;
    final FbAdapter adapter;
    private Uri uri;

    public NativeImage(FbAdapter fbAdapter, Uri uri) {
        this.adapter = fbAdapter;
        this.uri = uri;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public double getScale() {
        // The scale is always 1.0, whatever the image holds.
        return 1.0;
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }
}
