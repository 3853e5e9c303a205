/*
 * Describes every completed Vungle play as a reward of one unit with no type name.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

class VungleRewardItem implements RewardItem {

    final VunglePlayListener listener;

    VungleRewardItem(VunglePlayListener listener) {
        this.listener = listener;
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
