/*
 * Adapts Google Mobile Ads listener callbacks for one banner adapter to a MediationBannerListener.
 * Each event is passed on with that adapter added as the first argument. App events go to the
 * listener's zza with their name and data. Impressions go only to the AdListener superclass.
 */
package net.valmedex;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzjd;

@VisibleForTesting
public final class MediationListenerAdapter extends AdListener implements AppEventListener, zzjd {
    @VisibleForTesting
    private final MediationBannerAdapter adapter;
    @VisibleForTesting
    private final MediationBannerListener listener;

    public MediationListenerAdapter(MediationBannerAdapter mediationBannerAdapter, MediationBannerListener mediationBannerListener) {
        this.adapter = mediationBannerAdapter;
        this.listener = mediationBannerListener;
    }

    public final void onAdClicked() {
        this.listener.onAdClicked(this.adapter);
    }

    public final void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    public final void onAdFailedToLoad(int errorCode) {
        this.listener.onAdFailedToLoad(this.adapter, errorCode);
    }

    public final void onAdImpression() {
        // Impressions are not passed on to the mediation listener; only AdListener's own handling
        // runs.
        super.onAdImpression();
    }

    public final void onAdLeftApplication() {
        this.listener.onAdLeftApplication(this.adapter);
    }

    public final void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }

    public final void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

    public final void onAppEvent(String name, String data) {
        this.listener.zza(this.adapter, name, data);
    }
}
