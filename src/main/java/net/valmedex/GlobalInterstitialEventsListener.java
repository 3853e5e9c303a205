/*
 * Receives interstitial events for a single IronSourceGlobalAdapter. Show-success and click events
 * go to that adapter's callback registry, a ready event sends a broadcast on the stored context,
 * and open, close and failure events are ignored.
 */
package net.valmedex;

import android.content.Context;

class GlobalInterstitialEventsListener
implements GlobalInterstitialListener {
    final IronSourceGlobalAdapter adapter;
    /**
     * IronSourceGlobalAdapter passes its application context here when it builds this listener
     * during load.
     */
    final Context context;

    GlobalInterstitialEventsListener(IronSourceGlobalAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onInterstitialAdReady() {
        AdRequestUtils.sendSimpleBroadcast(this.context);
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        // Goes through the adapter's package-visible callbacks field, so show notifications reach
        // whatever listener that registry holds.
        this.adapter.callbacks.notifyShown(this.adapter);
    }

    @Override
    public void onInterstitialAdClicked() {
        this.adapter.callbacks.notifyClicked(this.adapter);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }
}
