/*
 * Adapts AdRegistry's event interface to an IronSourceGlobalRewardedAdapter: close, click and
 * reward events dispatch through the owner's registry, an availability change sends a broadcast
 * using the context given at construction, and opened and failed events are ignored.
 */
package net.valmedex;

import android.content.Context;

/**
 * Forwards events to the registry of the IronSourceGlobalRewardedAdapter that created it.
 */
class RewardedVideoCallback implements AdEventListener {

    final IronSourceGlobalRewardedAdapter owner;
    final Context context;

    RewardedVideoCallback(IronSourceGlobalRewardedAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAvailabilityChanged(boolean availability) {
        AdRequestUtils.sendSimpleBroadcast(context);
    }

    @Override
    public void onAdClosed() {
        owner.listeners.dispatchClosed(owner);
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        owner.listeners.dispatchClicked(owner);
    }

    @Override
    public void onAdRewarded(AdInfo adInfo) {
        // Each reward builds a new CallbackRewardItem with amount 1.
        owner.listeners.dispatchReward(owner, new CallbackRewardItem(this));
    }

    @Override
    public void onAdFailed(IronSourceError error) {

    }

}
