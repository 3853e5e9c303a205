/*
 * Forwards the mediation callbacks of one AdbInterstitialAd request to that ad's adapterListeners,
 * with the ad as the source. Load and failure events carry the milliseconds elapsed since
 * startTime, which load() read from elapsedRealtime right before the request.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class InterstitialListener implements MediationInterstitialListener {
    final AdbInterstitialAd owner;
    final long startTime;

    InterstitialListener(AdbInterstitialAd owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    public void onAdClicked(MediationInterstitialAdapter adapter) {
        this.owner.adapterListeners.onAdClicked(this.owner);
    }

    public void onAdClosed(MediationInterstitialAdapter adapter) {
        this.owner.adapterListeners.onAdClosed(this.owner);
    }

    public void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode) {
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        // A failure leaves loaded untouched, so after a failed first load show() reports an error
        // instead of calling the adapter. For example, a request started at 2000 ms that fails at
        // 2300 ms reports 300.
        this.owner.adapterListeners.onAdFailed(this.owner, errorCode, elapsed);
    }

    public void onAdLeftApplication(MediationInterstitialAdapter adapter) {
        this.owner.adapterListeners.onAdLeftApplication(this.owner);
    }

    public void onAdLoaded(MediationInterstitialAdapter adapter) {
        // Set before notifying, so a listener may call show() at once and have the ad shown.
        this.owner.loaded = true;
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        this.owner.adapterListeners.onAdLoaded(this.owner, elapsed);
    }

    /**
     * Opens are ignored; AdbInterstitialAd.show() raises onAdStarted itself.
     */
    public void onAdOpened(MediationInterstitialAdapter adapter) {
        // no-op
    }
}
