// Stand-in for Facebook Audience Network 5.x: a native ad that fills when its placement id is
// non-empty, with text assets named after the placement; registered for interaction it reports its
// impression and plays its media, and a click on a registered view reports a click.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    /**
     * The context is ignored here, while the SDK's NativeAd uses it to load and show the ad.
     */
    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (listener != null && placementId != null && !placementId.isEmpty()) {
            final NativeAdListener l = listener;
            AdDelivery.post(() -> l.onMediaDownloaded(this));
        }
        loaded = AdDelivery.load(this, placementId, listener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdHeadline() {
        return loaded ? placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "Audience Network ad " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Audience Network" : null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        final NativeAdListener l = listener;
        if (l == null) {
            return;
        }
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> l.onAdClicked(this));
        }
        AdDelivery.post(() -> l.onLoggingImpression(this));
        final MediaViewListener media = mediaView != null ? mediaView.listener : null;
        if (media != null) {
            AdDelivery.post(() -> media.onPlay(mediaView), () -> media.onComplete(mediaView));
        }
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
