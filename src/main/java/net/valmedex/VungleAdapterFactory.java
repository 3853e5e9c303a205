/*
 * Supplies only rewarded ads, returning the shared per-placement VungleAdapter for the unit id;
 * native, banner and interstitial requests get null.
 */
package net.valmedex;

public class VungleAdapterFactory implements AdProvider {
    @Override
    public NativeFormatAd createNativeAd(String unitId) {
        return null;
    }

    @Override
    public RewardedAd createRewarded(String appId, String unitId) {

        return VungleAdapter.getInstance(unitId);
    }

    @Override
    public BannerAd createBanner(String unitId) {
        return null;
    }

    @Override
    public InterstitialAd createInterstitial(String appId, String adId) {
        return null;
    }
}
