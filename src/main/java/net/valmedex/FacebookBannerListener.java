/*
 * Turns FbAdapter banner callbacks into registry notifications for the owning
 * FacebookBannerAdapter, reporting load success or failure with the milliseconds since startTime;
 * onAdOpened and zza do nothing.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;

class FacebookBannerListener implements MediationBannerListener {
    final FacebookBannerAdapter owner;
    /**
     * elapsedRealtime taken just before requestBannerAd; a load started at 2000 that finishes at
     * 2400 reports 400.
     */
    final long startTime;

    FacebookBannerListener(FacebookBannerAdapter owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void onAdClicked(MediationBannerAdapter adapter) {
        owner.listeners.notifyAdClicked(owner);
    }

    @Override
    public void onAdClosed(MediationBannerAdapter adapter) {
        owner.listeners.notifyAdClosed(owner);
    }

    @Override
    public void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode) {
        owner.listeners.notifyAdFailed(owner, errorCode, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdLeftApplication(MediationBannerAdapter adapter) {
        owner.listeners.notifyAdLeftApplication(owner);
    }

    @Override
    public void onAdLoaded(MediationBannerAdapter adapter) {
        // loaded is set before the notification so a listener that calls isReady from onAdLoaded
        // already sees true.
        owner.loaded = true;
        owner.listeners.notifyAdLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdOpened(MediationBannerAdapter adapter) {

    }

    @Override
    public void zza(MediationBannerAdapter adapter, String p1, String p2) {

    }
}
