package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;
import com.norbenix.vast.activity.VASTActivity;

/**
 * House rewarded video (NativeAd2 is the rewarded kind, see AdProvider.createNative): the house
 * interstitial's video, with a reward of one when it plays to the end.
 */
public class NativeAdImpl extends InterstitialAdImpl implements NativeAd2 {

    @Override
    void onVideoResult(int resultCode) {
        super.onVideoResult(resultCode);
        if (resultCode == VASTActivity.RESULT_COMPLETED) {
            listeners.notifyReward(this, new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "";
                }
            });
        }
    }
}
