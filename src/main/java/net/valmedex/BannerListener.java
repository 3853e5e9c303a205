/*
 * Forwards the mediation banner callbacks of one AdbBannerAd request to that banner's
 * adapterListeners, with the banner as the source. Load and failure events also carry the
 * milliseconds since startTime, which the banner read from elapsedRealtime just before requesting.
 * Opens and app events are dropped.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;

class BannerListener implements MediationBannerListener {
    final AdbBannerAd owner;
    final long startTime;

    BannerListener(AdbBannerAd owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    public void onAdClicked(MediationBannerAdapter adapter) {
        this.owner.adapterListeners.onAdClicked(this.owner);
    }

    public void onAdClosed(MediationBannerAdapter adapter) {
        this.owner.adapterListeners.onAdClosed(this.owner);
    }

    public void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode) {
        // elapsedRealtime is monotonic, so the figure is not affected by clock changes; a start at
        // 5000 and a callback at 5800 report 800 ms.
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        this.owner.adapterListeners.onAdFailed(this.owner, errorCode, elapsed);
    }

    public void onAdLeftApplication(MediationBannerAdapter adapter) {
        this.owner.adapterListeners.onAdLeftApplication(this.owner);
    }

    public void onAdLoaded(MediationBannerAdapter adapter) {
        // Set before notifying, so listeners already see isReady() as true.
        this.owner.loaded = true;
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        this.owner.adapterListeners.onAdLoaded(this.owner, elapsed);
    }

    public void onAdOpened(MediationBannerAdapter adapter) {
        // no-op
    }

    public void zza(MediationBannerAdapter adapter, String event, String payload) {
        // no-op
    }
}
