/*
 * Forwards FbAdapter native callbacks to the owning FacebookNativeAdapter. Each of the three load
 * paths, the two onAdLoaded overloads and the two-argument zza, stores its ad object in
 * owner.nativeAd before reporting the load with the milliseconds since startTime, so show can
 * branch on that object's type. Impressions are reported as shown, and the three-argument zza as a
 * click.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

class FacebookNativeListener implements MediationNativeListener {
    final FacebookNativeAdapter owner;
    final long startTime;

    FacebookNativeListener(FacebookNativeAdapter owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void onAdClicked(MediationNativeAdapter adapter) {
        owner.listeners.notifyAdClicked(owner);
    }

    @Override
    public void onAdClosed(MediationNativeAdapter adapter) {
        owner.listeners.notifyAdClosed(owner);
    }

    @Override
    public void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode) {
        // Failure leaves owner.nativeAd as it was, so an ad stored by an earlier load stays ready.
        owner.listeners.notifyAdFailed(owner, errorCode, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdImpression(MediationNativeAdapter adapter) {
        owner.listeners.notifyAdShown(owner);
    }

    @Override
    public void onAdLeftApplication(MediationNativeAdapter adapter) {
        owner.listeners.notifyAdLeftApplication(owner);
    }

    @Override
    public void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper adMapper) {
        // A later load replaces whatever object an earlier one stored, so only the newest ad can
        // be shown.
        owner.nativeAd = adMapper;
        owner.listeners.notifyAdLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper adMapper) {
        owner.nativeAd = adMapper;
        owner.listeners.notifyAdLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void onAdOpened(MediationNativeAdapter adapter) {

    }

    @Override
    public void onVideoEnd(MediationNativeAdapter adapter) {

    }

    @Override
    public void zza(MediationNativeAdapter adapter, NativeCustomTemplateAd templateAd) {
        owner.nativeAd = templateAd;
        owner.listeners.notifyAdLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void zza(MediationNativeAdapter adapter, NativeCustomTemplateAd templateAd, String p1) {
        // This three-argument zza ignores its string and counts as a click on the owner.
        owner.listeners.notifyAdClicked(owner);
    }
}
