// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the AdMob mediation
// adapter base. It requests banners (an AdView), interstitials and native ads for the ad unit
// under the "pubid" server parameter: each fills when that id is set and reports no fill
// otherwise. Callbacks are posted on the main looper; a shown interstitial opens and closes.
package com.google.ads.mediation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Collections;

public abstract class AbstractAdViewAdapter
        implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdView adView;
    private MediationInterstitialListener interstitialListener;
    private boolean interstitialLoaded;

    public String getAdUnitId(Bundle serverParameters) {
        return serverParameters.getString("pubid");
    }

    protected abstract Bundle zza(Bundle networkExtras, Bundle serverParameters);

    @Override
    public View getBannerView() {
        return adView;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        interstitialListener = null;
        interstitialLoaded = false;
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
    }

    @Override
    public void onResume() {
        if (adView != null) adView.resume();
    }

    @Override
    public void requestBannerAd(Context context, final MediationBannerListener listener, Bundle serverParameters,
                                AdSize adSize, MediationAdRequest mediationAdRequest, Bundle networkExtras) {
        adView = new AdView(context);
        adView.setAdSize(new AdSize(adSize.getWidth(), adSize.getHeight()));
        adView.setAdUnitId(getAdUnitId(serverParameters));
        adView.setAdListener(new AdListener() {
            @Override public void onAdLoaded() { listener.onAdLoaded(AbstractAdViewAdapter.this); }
            @Override public void onAdFailedToLoad(int code) { listener.onAdFailedToLoad(AbstractAdViewAdapter.this, code); }
            @Override public void onAdOpened() { listener.onAdOpened(AbstractAdViewAdapter.this); }
            @Override public void onAdClosed() { listener.onAdClosed(AbstractAdViewAdapter.this); }
            @Override public void onAdLeftApplication() { listener.onAdLeftApplication(AbstractAdViewAdapter.this); }
            @Override public void onAdClicked() { listener.onAdClicked(AbstractAdViewAdapter.this); }
        });
        // The request carries only the network extras; unlike the real adapter, the stub does not
        // copy the targeting in mediationAdRequest into it.
        adView.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(getClass(), zza(networkExtras, serverParameters)).build());
    }

    @Override
    public void requestInterstitialAd(Context context, final MediationInterstitialListener listener,
                                      Bundle serverParameters, MediationAdRequest mediationAdRequest, Bundle networkExtras) {
        interstitialListener = listener;
        // Fill depends only on the ad unit id and no network request is made, unlike the real
        // adapter, which loads an InterstitialAd for that unit.
        final boolean fill = !TextUtils.isEmpty(getAdUnitId(serverParameters));
        handler.post(() -> {
            if (interstitialListener != listener) return;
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
        // Opened and closed are posted back to back with nothing drawn, where the real adapter
        // reports closed only when the user dismisses the ad.
        handler.post(() -> listener.onAdOpened(this));
        handler.post(() -> listener.onAdClosed(this));
    }

    @Override
    public void requestNativeAd(Context context, final MediationNativeListener listener, Bundle serverParameters,
                                NativeMediationAdRequest mediationAdRequest, Bundle networkExtras) {
        final String adUnitId = getAdUnitId(serverParameters);
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(this, AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            // The stub builds fixed assets from the ad unit id, where the real adapter loads a
            // native ad through an ad loader.
            UnifiedNativeAdMapper ad = new UnifiedNativeAdMapper();
            ad.setHeadline(adUnitId);
            ad.setBody(adUnitId);
            ad.setCallToAction("Install");
            ad.setStore("Store");
            ad.setPrice("0");
            ad.setStarRating(5.0);
            ad.setIcon(new ColorImage(Color.rgb(0xBF, 0x7F, 0x3F)));
            ad.setImages(Collections.singletonList(new ColorImage(Color.rgb(0x3F, 0x7F, 0xBF))));
            listener.onAdLoaded(this, ad);
        });
    }

    /** An image asset that is one solid colour. */
    private static final class ColorImage extends NativeAd.Image {
        private final Drawable drawable;

        ColorImage(int color) {
            drawable = new ColorDrawable(color);
        }

        @Override public Drawable getDrawable() { return drawable; }
        @Override public double getScale() { return 1.0; }
        @Override public Uri getUri() { return null; }
    }
}
