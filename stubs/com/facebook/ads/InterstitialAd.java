// Stand-in for Facebook Audience Network 5.x: an interstitial that fills when its placement id is
// non-empty and, shown, reports displayed, impression and dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        loaded = AdDelivery.load(this, placementId, listener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded || listener == null) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener l = listener;
        AdDelivery.post(() -> l.onInterstitialDisplayed(this), () -> l.onLoggingImpression(this),
                () -> l.onInterstitialDismissed(this));
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
