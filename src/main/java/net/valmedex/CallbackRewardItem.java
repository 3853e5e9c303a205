/*
 * Reward item created by RewardedVideoCallback for each reward event; it keeps its creator and
 * always reports an amount of 1.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

class CallbackRewardItem implements RewardItem {

    final RewardedVideoCallback owner;

    CallbackRewardItem(RewardedVideoCallback owner) {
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
