// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the frame that an app
// registers a native ad's asset views with; the app-install, content and unified ad views share it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();

    NativeAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        assetViews.put("Icon", view);
    }

    public void setLogoView(View view) {
        assetViews.put("Logo", view);
    }

    public void setHeadlineView(View view) {
        assetViews.put("Headline", view);
    }

    public void setBodyView(View view) {
        assetViews.put("Body", view);
    }

    public void setCallToActionView(View view) {
        assetViews.put("CallToAction", view);
    }

    public void setStoreView(View view) {
        assetViews.put("Store", view);
    }

    public void setPriceView(View view) {
        assetViews.put("Price", view);
    }

    public void setStarRatingView(View view) {
        assetViews.put("StarRating", view);
    }

    public void setAdvertiserView(View view) {
        assetViews.put("Advertiser", view);
    }

    public void setMediaView(MediaView view) {
        assetViews.put("Media", view);
    }

    public void setImageView(View view) {
        assetViews.put("Image", view);
    }
}
