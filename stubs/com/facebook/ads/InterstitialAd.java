// Stand-in for Facebook Audience Network 5.x: an interstitial that fills when its placement id is
// non-empty and, shown, reports displayed, impression and dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    /**
     * The context is ignored here, unlike in the SDK.
     */
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void play(InterstitialAdListener l) {
        AdDelivery.post(() -> l.onInterstitialDisplayed(this), () -> l.onLoggingImpression(this),
                () -> l.onInterstitialDismissed(this));
    }
}
