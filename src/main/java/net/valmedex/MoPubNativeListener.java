/*
 * Receives callbacks from the mediation native adapter for one load of a MoPubNativeAdapter and
 * forwards them to that adapter's callback registry. Each load callback stores the ad object in
 * owner.nativeAd, which makes isReady true and gives show its ad to render, then reports the load
 * time measured from startTime. Failures report the elapsed time as well, while opened and
 * video-end events are dropped.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

class MoPubNativeListener implements MediationNativeListener {

    final MoPubNativeAdapter owner;
    // Start Time
    final long startTime;

    MoPubNativeListener(MoPubNativeAdapter owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void onAdClicked(MediationNativeAdapter adapter) {
        owner.listeners.notifyClicked(owner);
    }

    @Override
    public void onAdClosed(MediationNativeAdapter adapter) {
        owner.listeners.notifyClosed(owner);
    }

    @Override
    public void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode) {
        // Elapsed milliseconds since load() issued the request, e.g. a start at 5000 and a
        // callback at 5800 report 800.
        owner.listeners.notifyFailedWithTime(owner, errorCode, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdImpression(MediationNativeAdapter adapter) {
        // The ad impression is reported to listeners as the ad having started.
        owner.listeners.notifyStarted(owner);
    }

    @Override
    public void onAdLeftApplication(MediationNativeAdapter adapter) {
        owner.listeners.notifyLeftApp(owner);
    }

    @Override
    public void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper nativeAppInstallAdMapper) {
        // The media view is cleared on the mapper before it is stored for rendering.
        nativeAppInstallAdMapper.setMediaView(null);
        owner.nativeAd = nativeAppInstallAdMapper;
        owner.listeners.notifyLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, UnifiedNativeAdMapper unifiedNativeAdMapper) {
        owner.nativeAd = unifiedNativeAdMapper;
        owner.listeners.notifyLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdOpened(MediationNativeAdapter adapter) {

    }

    @Override
    public void onVideoEnd(MediationNativeAdapter adapter) {

    }

    @Override
    public void zza(MediationNativeAdapter mediationNativeAdapter, NativeCustomTemplateAd nativeCustomTemplateAd) {
        // This zza stores a custom template ad, which show() later hands to renderCustomTemplate.
        owner.nativeAd = nativeCustomTemplateAd;
        owner.listeners.notifyLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void zza(MediationNativeAdapter mediationNativeAdapter, NativeCustomTemplateAd nativeCustomTemplateAd, String s) {
        // This three-argument zza only reports a click and leaves the stored ad unchanged.
        owner.listeners.notifyClicked(owner);
    }
}
