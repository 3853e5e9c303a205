/*
 * Creates ad objects by format. Native, banner and interstitial calls return a new instance on
 * each call, whatever their arguments. Rewarded calls try a reflective adapter first and fall back
 * to a shared RewardedAdapter.
 */
package net.valmedex;

public class AdMobAdapterFactory implements AdProvider {
    private static final Logger logger = LoggerFactory.getLogger(StringConstants.stringConstant107);
    private static RewardedAdapter rewardedAdInstance;

    public NativeFormatAd createNativeAd(String adType) {
        return new NativeAdWrapper();
    }

    public RewardedAd createRewarded(String id, String placementId) {
        // An id matching stringConstant137, ignoring case, skips the reflective adapter; any
        // Throwable thrown while building it also falls through to the fallback below.
        if (!StringConstants.stringConstant137.equalsIgnoreCase(id)) {
            try {
                return new ReflectiveRewardedAdapter();
            } catch (Throwable th) {
            }
        }
        // The fallback is built lazily on first need, and that same instance is returned to every
        // later fallback caller.
        if (rewardedAdInstance == null) {
            rewardedAdInstance = new RewardedAdapter();
        }
        return rewardedAdInstance;
    }

    public BannerAd createBanner(String id) {
        return new AdbBannerAd();
    }

    public InterstitialAd createInterstitial(String id, String adType) {
        return new AdbInterstitialAd();
    }
}
