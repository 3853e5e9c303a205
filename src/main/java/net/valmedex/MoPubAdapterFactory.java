package net.valmedex;

public class MoPubAdapterFactory implements AdProvider {

    @Override
    public RewardVideoAd createRewardVideo(String unitTag) {
        return new MoPubNativeAdapter();
    }

    @Override
    public NativeAd2 createNative(String unitTag, String serverResponse) {
        // Only the native ad receives serverResponse; no method here uses unitTag.
        return MoPubRewardedAdapter.getInstance(serverResponse);
    }

    @Override
    public BannerAd createBanner(String unitTag) {
        return new DfpBannerAdapter();
    }

    @Override
    public InterstitialAd createInterstitial(String unitTag, String serverResponse) {
        return new DfpInterstitialAdapter();
    }
}
