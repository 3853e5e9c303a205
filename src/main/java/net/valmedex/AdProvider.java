/*
 * Factory a network registers to create its banner, interstitial, native and rewarded ad objects.
 */
package net.valmedex;

public interface AdProvider {
    BannerAd createBanner(String adUnitId) ;
    InterstitialAd createInterstitial(String adUnitId, String path);
    NativeFormatAd createNativeAd(String adUnitId);
    RewardedAd createRewarded(String adUnitId, String path);
}
