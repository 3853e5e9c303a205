/*
 * Receives the mediation native adapter callbacks for one NativeAdWrapper request and forwards
 * them to the owner's dispatcher. Each of the three load callbacks stores its ad in owner.nativeAd
 * before it announces the load. Load and failure callbacks report the time since the start value
 * that load() passed in. Opened and video-end callbacks are ignored.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

class NativeAdWrapperListener implements MediationNativeListener {
    final NativeAdWrapper owner;
    /**
     * elapsedRealtime taken just before the request; for example, a start of 10000 and a load at
     * 10350 reports 350 ms.
     */
    final long requestStartTime;

    NativeAdWrapperListener(NativeAdWrapper owner, long requestStartTime) {
        this.owner = owner;
        this.requestStartTime = requestStartTime;
    }

    @Override
    public void onAdClicked(MediationNativeAdapter mediationNativeAdapter) {
        owner.eventDispatcher.notifyClicked(owner);
    }

    @Override
    public void onAdClosed(MediationNativeAdapter mediationNativeAdapter) {
        owner.eventDispatcher.notifyClosed(owner);
    }

    @Override
    public void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, int errorCode) {
        // A failure leaves owner.nativeAd as it is, so an ad stored by an earlier load stays
        // ready.
        owner.eventDispatcher.notifyFailed(owner, errorCode,
                SystemClock.elapsedRealtime() - requestStartTime);
    }

    @Override
    public void onAdImpression(MediationNativeAdapter mediationNativeAdapter) {
        owner.eventDispatcher.notifyImpression(owner);
    }

    @Override
    public void onAdLeftApplication(MediationNativeAdapter mediationNativeAdapter) {
        owner.eventDispatcher.notifyLeftApplication(owner);
    }

    @Override
    public void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, NativeAdMapper nativeAdMapper) {
        // Storing the mapper is what makes owner.isReady() true; it has to happen before
        // notifyLoaded so listeners can call show() right away.
        owner.nativeAd = nativeAdMapper;
        owner.eventDispatcher.notifyLoaded(owner, SystemClock.elapsedRealtime() - requestStartTime);

    }

    @Override
    public void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, UnifiedNativeAdMapper unifiedNativeAdMapper) {
        // Same order as the NativeAdMapper overload: store first, then notify, for the unified
        // format.
        owner.nativeAd = unifiedNativeAdMapper;
        owner.eventDispatcher.notifyLoaded(owner, SystemClock.elapsedRealtime() - requestStartTime);
    }

    @Override
    public void onAdOpened(MediationNativeAdapter mediationNativeAdapter) {

    }

    @Override
    public void onVideoEnd(MediationNativeAdapter mediationNativeAdapter) {

    }

    @Override
    public void zza(MediationNativeAdapter mediationNativeAdapter, NativeCustomTemplateAd nativeCustomTemplateAd) {
        // This custom-template load callback also stores the ad, which show() renders through the
        // custom-template path.
        owner.nativeAd = nativeCustomTemplateAd;
        owner.eventDispatcher.notifyLoaded(owner, SystemClock.elapsedRealtime() - requestStartTime);
    }

    @Override
    public void zza(
            MediationNativeAdapter mediationNativeAdapter, NativeCustomTemplateAd nativeCustomTemplateAd, String assetName) {
        // The asset name given to this overload is not passed on; only a generic click is
        // reported.
        owner.eventDispatcher.notifyClicked(owner);
    }
}
