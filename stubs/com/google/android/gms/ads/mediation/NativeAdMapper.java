// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the base of the native ads a mediation adapter hands back; it keeps the views the app
// registers for tracking.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

public abstract class NativeAdMapper {
    private final Bundle extras = new Bundle();
    private View mediaView;
    private View adChoicesContent;
    private View trackedView;

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public Bundle getExtras() {
        return extras;
    }

    public View getAdChoicesContent() {
        return adChoicesContent;
    }

    public void trackView(View view) {
        trackedView = view;
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
        trackedView = containerView;
    }

    public View zzvy() {
        return mediaView;
    }
}
