package net.valmedex;

/**
 * Factory for one network's ad formats.
 */
public interface AdProvider {
    BannerAd createBanner(String adUnitId) ;
    InterstitialAd createInterstitial(String adUnitId, String path);
    RewardVideoAd createRewardVideo(String adUnitId);
    NativeAd2 createNative(String adUnitId, String path);
}
