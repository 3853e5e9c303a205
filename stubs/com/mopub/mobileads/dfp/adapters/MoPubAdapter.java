// Stand-in for Google's MoPub mediation adapter (com.mopub.mobileads.dfp.adapters, not served):
// banners, interstitials and app-install native ads for the ad unit under the "adUnitId" server
// parameter, without network. Each fills when that id is set and reports no fill otherwise;
// callbacks are posted on the main looper; a shown interstitial opens and closes, a tracked native
// ad reports its impression.
package com.mopub.mobileads.dfp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

public class MoPubAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerView bannerView;
    private MediationInterstitialListener interstitialListener;
    private boolean interstitialLoaded;

    @Override
    public void requestBannerAd(Context context, final MediationBannerListener listener, Bundle serverParameters,
                                AdSize adSize, MediationAdRequest mediationAdRequest, Bundle networkExtras) {
        // Fill depends only on a non-empty "adUnitId", and the banner is a plain coloured frame,
        // whereas the MoPub adapter loads a real ad over the network.
        final boolean fill = !TextUtils.isEmpty(serverParameters.getString("adUnitId"));
        bannerView = new BannerView(context);
        bannerView.setMinimumHeight((int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density));
        bannerView.setBackgroundColor(Color.rgb(0xDF, 0x5F, 0x3F));
        handler.post(() -> {
            if (fill) listener.onAdLoaded(this);
            else listener.onAdFailedToLoad(this, AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void requestInterstitialAd(Context context, final MediationInterstitialListener listener, Bundle serverParameters,
                                      MediationAdRequest mediationAdRequest, Bundle networkExtras) {
        interstitialListener = listener;
        final boolean fill = !TextUtils.isEmpty(serverParameters.getString("adUnitId"));
        handler.post(() -> {
            interstitialLoaded = fill;
            if (fill) listener.onAdLoaded(this);
            else listener.onAdFailedToLoad(this, AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    @Override
    public void showInterstitial() {
        final MediationInterstitialListener listener = interstitialListener;
        if (!interstitialLoaded || listener == null) return;
        interstitialLoaded = false;
        // The interstitial displays nothing in this stub: opened and closed are posted back to
        // back, with no click or leave-application callback.
        handler.post(() -> listener.onAdOpened(this));
        handler.post(() -> listener.onAdClosed(this));
    }

    @Override
    public void requestNativeAd(Context context, final MediationNativeListener listener, Bundle serverParameters,
                                NativeMediationAdRequest mediationAdRequest, Bundle networkExtras) {
        final String adUnitId = serverParameters.getString("adUnitId");
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(this, AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            NativeAppInstallAdMapper ad = new NativeAppInstallAdMapper() {
                @Override
                public void trackView(View view) {
                    super.trackView(view);
                    handler.post(() -> listener.onAdImpression(MoPubAdapter.this));
                }
            };
            // The native ad holds fixed text built from the ad unit id, with no icon or images,
            // where the MoPub adapter maps the assets of the ad MoPub returns.
            ad.setHeadline(adUnitId);
            ad.setBody("MoPub ad " + adUnitId);
            ad.setCallToAction("Install");
            listener.onAdLoaded(this, ad);
        });
    }

    /** The banner: a solid placeholder of the requested height. */
    private static final class BannerView extends FrameLayout {
        BannerView(Context context) {
            super(context);
        }
    }

    @Override
    public void onDestroy() {
        bannerView = null;
        interstitialListener = null;
        interstitialLoaded = false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
