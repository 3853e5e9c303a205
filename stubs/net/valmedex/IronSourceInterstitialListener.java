// Stand-in for the IronSource SDK 6.x's demand-only interstitial listener, keyed by placement (not
// served), under the name the code uses.
package net.valmedex;

public interface IronSourceInterstitialListener {
    void onInterstitialAdReady(String placementId);

    void onInterstitialAdLoadFailed(String placementId, IronSourceError error);

    void onInterstitialAdOpened(String placementId);

    void onInterstitialAdClosed(String placementId);

    void onInterstitialAdShowSucceeded(String placementId);

    void onInterstitialAdShowFailed(String placementId, IronSourceError error);

    void onInterstitialAdClicked(String placementId);
}
