/*
 * Supplies ad objects for the Unity network: rewarded requests get the shared per-ad-unit
 * UnityRewardedAdapter, native, banner and interstitial requests get null, and the app id is not
 * used.
 */
package net.valmedex;

public class UnityAdapterFactory implements AdProvider {

    @Override
    public NativeFormatAd createNativeAd(String adUnitId) {
        return null;
    }

    @Override
    public RewardedAd createRewarded(String appId, String adUnitId) {
        return UnityRewardedAdapter.getInstance(adUnitId);
    }

    @Override
    public BannerAd createBanner(String adUnitId) {
        return null;
    }

    @Override
    public InterstitialAd createInterstitial(String appId, String adUnitId) {
        return null;
    }
}
