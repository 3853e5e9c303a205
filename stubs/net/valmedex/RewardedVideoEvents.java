// Stand-in for the IronSource SDK 6.x's demand-only rewarded video listener, keyed by placement
// (not served), under the name the code uses.
package net.valmedex;

public interface RewardedVideoEvents {
    void onRewardedVideoAvailabilityChanged(String placementId, boolean available);

    void onRewardedVideoAdOpened(String placementId);

    void onRewardedVideoAdClosed(String placementId);

    void onRewardedVideoAdShowFailed(String placementId, IronSourceError error);

    void onRewardedVideoAdClicked(String placementId, AdInfo info);

    void onRewardedVideoAdRewarded(String placementId, AdInfo info);
}
