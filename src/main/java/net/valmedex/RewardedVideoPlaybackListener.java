package net.valmedex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Only the end of playback matters here; the start of playback is ignored.
 */
class RewardedVideoPlaybackListener implements AppLovinAdVideoPlaybackListener {
    final AppLovinRewardedAdapter owner;

    RewardedVideoPlaybackListener(AppLovinRewardedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
    }

    /**
     * Called when the video ends; reports a reward of one if it was fully watched.
     */
    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        if (fullyWatched) {
            owner.listeners.notifyReward(owner, new SimpleRewardItem(this));
        }
    }
}
