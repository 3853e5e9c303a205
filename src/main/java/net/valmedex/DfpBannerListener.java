/*
 * Receives banner callbacks from the mediation adapter for one load and forwards them to the
 * owning DfpBannerAdapter's listener registry. Load success and failure also report the
 * milliseconds elapsed since the load began; opened events and zza are ignored.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;

class DfpBannerListener implements MediationBannerListener {

    final DfpBannerAdapter owner;
    /**
     * Sampled in DfpBannerAdapter.load just before the request; for example, a start of 5000 and a
     * load callback at 5350 report 350.
     */
    final long startTime;

    DfpBannerListener(DfpBannerAdapter bannerAdapter, long time) {
        owner = bannerAdapter;
        startTime = time;
    }


    @Override
    public void onAdLoaded(MediationBannerAdapter mediationBannerAdapter) {
        // Set before notifying, so listeners that call isReady already see true.
        owner.loaded = true;
        owner.listeners.notifyAdLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, int i) {
        // The adapter's error code i is passed through unchanged, and loaded is left as it was.
        owner.listeners.notifyAdFailedToLoad(owner, i, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdOpened(MediationBannerAdapter mediationBannerAdapter) {

    }

    @Override
    public void onAdClosed(MediationBannerAdapter mediationBannerAdapter) {
        owner.listeners.notifyAdClosed(owner);
    }

    @Override
    public void onAdLeftApplication(MediationBannerAdapter mediationBannerAdapter) {
        owner.listeners.notifyAdLeftApplication(owner);
    }

    @Override
    public void onAdClicked(MediationBannerAdapter mediationBannerAdapter) {
        owner.listeners.notifyAdClicked(owner);
    }

    @Override
    public void zza(MediationBannerAdapter mediationBannerAdapter, String name, String value) {

    }
}
