/*
 * One shared handler for per-unit events, created once as a static in IronSourceRewardedAdapter;
 * it finds its target by ad unit id in that class's static maps.
 */
package net.valmedex;

final class RewardedVideoListener implements RewardedVideoEvents {

    @Override
    public void onRewardedVideoAvailabilityChanged(String adUnitId, boolean hasAvailableAds) {
        // Uses the context from the most recent load of any unit, which is null before the first
        // load.
        AdRequestUtils.sendSimpleBroadcast(IronSourceRewardedAdapter.appContext);
    }

    @Override
    public void onRewardedVideoAdOpened(String adUnitId) {

    }

    @Override
    public void onRewardedVideoAdClosed(String adUnitId) {
        AdCallbackRegistry<Ad2> listeners = IronSourceRewardedAdapter.listenerSets.get(adUnitId);
        IronSourceRewardedAdapter ad = IronSourceRewardedAdapter.instances.get(adUnitId);
        // A missing registry means no adapter method has run for this id, and the event is
        // dropped; when a registry exists the adapter does too, because only adapter instances
        // create registries.
        if (listeners != null) {
            listeners.dispatchClosed(ad);
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(String adUnitId, IronSourceError adError2) {

    }

    @Override
    public void onRewardedVideoAdClicked(String adUnitId, AdInfo adInfo) {
        AdCallbackRegistry<Ad2> listeners = IronSourceRewardedAdapter.listenerSets.get(adUnitId);
        IronSourceRewardedAdapter ad = IronSourceRewardedAdapter.instances.get(adUnitId);
        if (listeners != null) {
            listeners.dispatchClicked(ad);
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(String adUnitId, AdInfo adInfo) {
        AdCallbackRegistry<Ad2> listeners = IronSourceRewardedAdapter.listenerSets.get(adUnitId);
        IronSourceRewardedAdapter ad = IronSourceRewardedAdapter.instances.get(adUnitId);
        if (listeners != null)
            listeners.dispatchReward(ad, new AdRewardItem(this));
    }

}
