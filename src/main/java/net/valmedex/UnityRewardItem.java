/*
 * Reward handed to listeners when a Unity ad finishes completed, with an amount of 1 and an empty
 * type on every call; the listener reference is only stored.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

class UnityRewardItem implements RewardItem {

    final UnityRewardedListener listener;

    UnityRewardItem(UnityRewardedListener listener) {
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
