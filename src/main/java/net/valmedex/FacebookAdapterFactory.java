package net.valmedex;

/**
 * Placement and zone are ignored and every call returns a new adapter. Each returned type matches
 * the interface it implements.
 */
public class FacebookAdapterFactory implements AdProvider {

    @Override
    public RewardVideoAd createRewardVideo(String placement) {
        return new FacebookNativeAdapter();
    }

    @Override
    public NativeAd2 createNative(String placement, String zone) {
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
