/*
 * Reward returned for a completed rewarded video, with a constant amount of 1 and a constant type
 * string.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;
import com.norbenix.fb.FbAdapter;

public class RewardItemImpl
implements RewardItem {
    final FbAdapter adapter;

    RewardItemImpl(FbAdapter fbAdapter) {
        this.adapter = fbAdapter;
    }

    @Override
    public int getAmount() {
        // Every reward counts as exactly one unit.
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }
}
