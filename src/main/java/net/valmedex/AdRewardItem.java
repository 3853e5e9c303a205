/*
 * Reward item handed out by RewardedVideoListener for each rewarded event; it always reports an
 * amount of 1.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

class AdRewardItem implements RewardItem {


    final RewardedVideoListener owner;

    AdRewardItem(RewardedVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public int getAmount() {
        return 1;
    }

}
