package net.valmedex;

/**
 * The network and format arguments are ignored, and every call returns a new instance.
 */
public class AdapterFactory implements AdProvider {
    @Override
    public NativeFormatAd createNativeAd(String network) {
        // A native ad is never made here; callers have to handle null.
        return null;
    }

    @Override
    public RewardedAd createRewarded(String network, String formatHint) {
        return new AppLovinRewardedAdapter();
    }

    @Override
    public BannerAd createBanner(String network) {
        return new BannerAdImpl();
    }

    @Override
    public InterstitialAd createInterstitial(String network, String formatHint) {
        return new InterstitialAdImpl();
    }
}
