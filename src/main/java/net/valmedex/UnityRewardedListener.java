/*
 * Routes Unity Ads events to the registry and adapter stored under the event's ad unit id in
 * UnityRewardedAdapter's static maps, and drops events for ids without a registry. A ready
 * placement sends a broadcast from the saved application context instead of a loaded callback.
 */
package net.valmedex;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

final class UnityRewardedListener implements IUnityAdsExtendedListener {
    @Override
    public void onUnityAdsClick(String adUnitId) {
        final AdCallbackRegistry<Ad2> listeners = UnityRewardedAdapter.listenerMap.get(adUnitId);
        final UnityRewardedAdapter owner = UnityRewardedAdapter.instances.get(adUnitId);
        if (listeners != null) {
            listeners.notifyClicked(owner);
        }
    }

    @Override
    public void onUnityAdsReady(String adUnitId) {
        // Fires for any placement that becomes ready, not only for ids that have a registry.
        AdRequestUtils.sendSimpleBroadcast(UnityRewardedAdapter.appContext);
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

    }

    @Override
    public void onUnityAdsStart(String adUnitId) {
        final AdCallbackRegistry<Ad2> listeners = UnityRewardedAdapter.listenerMap.get(adUnitId);
        final UnityRewardedAdapter owner = UnityRewardedAdapter.instances.get(adUnitId);
        if (listeners != null) {
            listeners.notifyStarted(owner);
        }
    }

    @Override
    public void onUnityAdsFinish(String adUnitId, UnityAds.FinishState finishState) {
        // Only a completed finish earns a reward; skipped or errored finishes report nothing, and
        // no finish sends a closed event.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            final AdCallbackRegistry<Ad2> listeners = UnityRewardedAdapter.listenerMap.get(adUnitId);
            final UnityRewardedAdapter owner = UnityRewardedAdapter.instances.get(adUnitId);
            if (listeners != null) {
                listeners.notifyReward(owner, new UnityRewardItem(this));
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
