/*
 * Maps each ad format to a MoPub-backed adapter. Native, banner and interstitial get new
 * instances, while rewarded comes from MoPubRewardedAdapter.getInstance with the server response.
 */
package net.valmedex;

public class MoPubAdapterFactory implements AdProvider {

    @Override
    public NativeFormatAd createNativeAd(String unitTag) {
        return new MoPubNativeAdapter();
    }

    @Override
    public RewardedAd createRewarded(String unitTag, String serverResponse) {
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
