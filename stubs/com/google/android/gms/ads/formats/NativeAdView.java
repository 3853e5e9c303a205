// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the frame that an app
// registers a native ad's asset views with; the app-install, content and unified ad views share it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    NativeAdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the real class registers this asset view.
     */
    public void setIconView(View view) {
    }

    public void setLogoView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setStoreView(View view) {
    }

    public void setPriceView(View view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setImageView(View view) {
    }
}
