package net.valmedex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

/**
 * The reward itself is reported by RewardedVideoPlaybackListener at the end of a fully watched
 * playback, so the SDK's verification adds nothing here.
 */
class AppLovinRewardListener implements AppLovinAdRewardListener {
    /**
     * The owner is not kept; this listener holds no reference to the adapter.
     */
    AppLovinRewardListener(AppLovinRewardedAdapter owner) {
    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
    }
}
