/*
 * A single instance, created by ISInterstitialAdapter, receives interstitial events for every
 * placement and routes them by id through that class's two static maps. Click, close and
 * show-success events notify the placement's registry with the matching adapter. Ready events send
 * a broadcast on the last stored application context. Load failures, show failures and opens are
 * dropped.
 */
package net.valmedex;

final class InterstitialEventsListener
implements IronSourceInterstitialListener {
    InterstitialEventsListener() {
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        AdCallbackRegistry<Ad2> adCallbackRegistry = ISInterstitialAdapter.callbacksByPlacement.get(placementId);
        // Registries are only created through an adapter's getCallbacks, so when a registry exists
        // for the id, the adapter for that id is in instances as well.
        ISInterstitialAdapter instance = ISInterstitialAdapter.instances.get(placementId);
        // A placement id that was never loaded, shown or destroyed has no registry, and its event
        // is ignored.
        if (adCallbackRegistry != null) {
            adCallbackRegistry.notifyClicked(instance);
        }
    }

    @Override
    public void onInterstitialAdClosed(String placementId) {
        AdCallbackRegistry<Ad2> adCallbackRegistry = ISInterstitialAdapter.callbacksByPlacement.get(placementId);
        ISInterstitialAdapter instance = ISInterstitialAdapter.instances.get(placementId);
        if (adCallbackRegistry != null) {
            adCallbackRegistry.notifyClosed(instance);
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String placementId, IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened(String placementId) {
    }

    @Override
    public void onInterstitialAdReady(String placementId) {
        // The placement id plays no part here: every ready placement sends the same broadcast,
        // using the context stored by the most recent load.
        AdRequestUtils.sendSimpleBroadcast(ISInterstitialAdapter.appContext);
    }

    @Override
    public void onInterstitialAdShowFailed(String placementId, IronSourceError error) {
    }

    @Override
    public void onInterstitialAdShowSucceeded(String placementId) {
        AdCallbackRegistry<Ad2> adCallbackRegistry = ISInterstitialAdapter.callbacksByPlacement.get(placementId);
        ISInterstitialAdapter instance = ISInterstitialAdapter.instances.get(placementId);
        if (adCallbackRegistry != null) {
            // The adapter found for the id is passed as the ad that was shown.
            adCallbackRegistry.notifyShown(instance);
        }
    }
}
