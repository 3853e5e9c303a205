// Stand-in for Facebook Audience Network 5.x: a rewarded video that fills when its placement id is
// non-empty and, shown, reports impression, completed (the reward) and closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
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
        final RewardedVideoAdListener l = listener;
        AdDelivery.post(() -> l.onLoggingImpression(this), l::onRewardedVideoCompleted, l::onRewardedVideoClosed);
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
