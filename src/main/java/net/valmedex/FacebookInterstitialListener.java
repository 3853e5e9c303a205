/*
 * Maps FbAdapter interstitial callbacks onto the owner's registry: clicks, closes and leaving the
 * app are forwarded, load success sets owner.loaded, and success or failure reports the
 * milliseconds since startTime; onAdOpened does nothing.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class FacebookInterstitialListener implements MediationInterstitialListener {
    final FacebookInterstitialAdapter owner;
    final long startTime;

    FacebookInterstitialListener(FacebookInterstitialAdapter owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void onAdClicked(MediationInterstitialAdapter adapter) {
        owner.listeners.notifyAdClicked(owner);
    }

    @Override
    public void onAdClosed(MediationInterstitialAdapter adapter) {
        owner.listeners.notifyAdClosed(owner);
    }

    @Override
    public void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode) {
        // The SDK's error code is passed through unchanged; timing counts from just before
        // requestInterstitialAd, so a failure at 3100 after a start at 3000 reports 100.
        owner.listeners.notifyAdFailed(owner, errorCode, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdLeftApplication(MediationInterstitialAdapter adapter) {
        owner.listeners.notifyAdLeftApplication(owner);
    }

    @Override
    public void onAdLoaded(MediationInterstitialAdapter adapter) {
        // Set before notifying so isReady already holds true inside onAdLoaded handlers.
        owner.loaded = true;
        owner.listeners.notifyAdLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdOpened(MediationInterstitialAdapter adapter) {
    }
}
