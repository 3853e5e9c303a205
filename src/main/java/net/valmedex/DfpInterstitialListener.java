/*
 * Relays interstitial callbacks from the mediation adapter to the owning DfpInterstitialAdapter's
 * registry, adding the elapsed load time for load success and failure. Success sets the owner's
 * ready flag; failure leaves it as it was, so an earlier load's state stands. Opened events are
 * ignored.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class DfpInterstitialListener implements MediationInterstitialListener {

    final DfpInterstitialAdapter owner;
    /**
     * The elapsedRealtime value from when load issued the request; it is subtracted from the
     * callback time to give the milliseconds spent loading.
     */
    final long startTime;

    DfpInterstitialListener(DfpInterstitialAdapter interstitialAdapter, long time) {
        this.owner = interstitialAdapter;
        this.startTime = time;
    }

    @Override
    public void onAdLoaded(MediationInterstitialAdapter mediationInterstitialAdapter) {
        // Set before notifying, so listeners see isReady true and a following load shows the ad.
        owner.ready = true;
        owner.listeners.notifyAdLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter, int i) {
        // i is the adapter's error code, passed through as is.
        owner.listeners.notifyAdFailedToLoad(owner, i, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdOpened(MediationInterstitialAdapter mediationInterstitialAdapter) {

    }

    @Override
    public void onAdClicked(MediationInterstitialAdapter mediationInterstitialAdapter) {
        owner.listeners.notifyAdClicked(owner);
    }

    @Override
    public void onAdLeftApplication(MediationInterstitialAdapter mediationInterstitialAdapter) {
        owner.listeners.notifyAdLeftApplication(owner);
    }

    @Override
    public void onAdClosed(MediationInterstitialAdapter mediationInterstitialAdapter) {
        owner.listeners.notifyAdClosed(owner);
    }
}
