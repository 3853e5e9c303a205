/*
 * Hands out ad objects by format. Banner and native requests always return null. Rewarded and
 * interstitial requests return either an adapter bound to the placement id or one adapter, created
 * lazily, that every other caller shares, depending on the mode string.
 */
package net.valmedex;

public class AdProviderImpl
implements AdProvider {
    /**
     * Created on the first rewarded request that is not in placement mode, then returned for every
     * later such request.
     */
    private static IronSourceGlobalRewardedAdapter sharedRewardedAdapter;
    private static IronSourceGlobalAdapter sharedGlobalAdapter;

    @Override
    public BannerAd createBanner(String placementId) {
        // Every banner request yields null, so callers must cope with a missing ad.
        return null;
    }

    @Override
    public RewardedAd createRewarded(String mode, String placementId) {
        // Per-placement instance in placement mode, otherwise one shared adapter
        if (StringConstants.PLACEMENT_MODE.equals(mode)) {
            return IronSourceRewardedAdapter.getInstance(placementId);
        }
        // Any mode other than PLACEMENT_MODE reaches this point, including null, because equals is
        // called on the constant.
        if (sharedRewardedAdapter == null) {
            sharedRewardedAdapter = new IronSourceGlobalRewardedAdapter();
        }
        return sharedRewardedAdapter;
    }

    @Override
    public NativeFormatAd createNativeAd(String placementId) {
        // Every native request yields null.
        return null;
    }

    @Override
    public InterstitialAd createInterstitial(String mode, String placementId) {
        // Per-placement instance in placement mode, otherwise one shared adapter
        if (StringConstants.PLACEMENT_MODE.equals(mode)) {
            return ISInterstitialAdapter.getInstance(placementId);
        }
        // Created on the first non-placement interstitial request, then reused, so one registry of
        // callbacks serves all of those callers.
        if (sharedGlobalAdapter == null) {
            sharedGlobalAdapter = new IronSourceGlobalAdapter();
        }
        return sharedGlobalAdapter;
    }
}
