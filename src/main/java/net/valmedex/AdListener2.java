/*
 * Listener base class whose callbacks all do nothing, so subclasses override only what they need;
 * failures and errors carry an int code and rewards a Google Mobile Ads RewardItem.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

public class AdListener2<T extends Ad2> {
    public void onAdLoaded(T ad) {}
    public void onAdOpened(T ad) {}
    public void onAdClicked(T ad) {}
    public void onAdClosed(T ad) {}
    public void onAdFailed(T ad, int code) {}
    public void onAdLeftApplication(T ad) {}
    public void onAdCompleted(T ad) {}
    public void onAdShown(T ad) {}
    public void onAdStarted(T ad) {}
    public void onAdError(T ad, int code) {}
    public void onReward(T ad, RewardItem item) {}

}
