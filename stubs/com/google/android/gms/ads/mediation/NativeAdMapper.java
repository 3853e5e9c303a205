// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the base of the native ads a mediation adapter hands back.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

public abstract class NativeAdMapper {
    private final Bundle extras = new Bundle();
    private View mediaView;
    private View adChoicesContent;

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
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public View zzvy() {
        return mediaView;
    }
}
