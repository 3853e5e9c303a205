/*
 * Reward item with a fixed amount of 1, created by RewardedVideoPlaybackListener when an AppLovin
 * video is watched to the end.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

class SimpleRewardItem implements RewardItem {
    final RewardedVideoPlaybackListener owner;

    SimpleRewardItem(RewardedVideoPlaybackListener owner) {
        this.owner = owner;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }
}
