/*
 * Creates a new Facebook-backed adapter for its format on every call; placement and zone are
 * accepted but not used, so each adapter is configured later by its own load call.
 */
package net.valmedex;

public class FacebookAdapterFactory implements AdProvider {

    @Override
    public NativeFormatAd createNativeAd(String placement) {
        return new FacebookNativeAdapter();
    }

    @Override
    public RewardedAd createRewarded(String placement, String zone) {
        return new FacebookRewardedVideoAdapter();
    }

    @Override
    public BannerAd createBanner(String placement) {
        return new FacebookBannerAdapter();
    }

    @Override
    public InterstitialAd createInterstitial(String placement, String zone) {
        return new FacebookInterstitialAdapter();
    }
}
