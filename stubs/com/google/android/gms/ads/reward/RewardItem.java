// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): a granted reward.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
