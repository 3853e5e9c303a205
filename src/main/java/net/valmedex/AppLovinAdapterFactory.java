package net.valmedex;

/**
 * Only native ads (the rewarded kind) are provided: each call returns a new AppLovin rewarded
 * adapter, which takes its zone from the request; other ad types return null.
 */
public class AppLovinAdapterFactory implements AdProvider {
    @Override
    public RewardVideoAd createRewardVideo(String adUnitId) {
        return null;
    }

    @Override
    public NativeAd2 createNative(String appId, String adUnitId) {
        return new AppLovinRewardedAdapter();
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
