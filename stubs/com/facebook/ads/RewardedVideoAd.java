// Stand-in for Facebook Audience Network 5.x: a rewarded video that fills when its placement id is
// non-empty and, shown, reports impression, completed (the reward) and closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    /**
     * The context is ignored here, unlike in the SDK.
     */
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void play(RewardedVideoAdListener l) {
        AdDelivery.post(() -> l.onLoggingImpression(this), l::onRewardedVideoCompleted, l::onRewardedVideoClosed);
    }
}
