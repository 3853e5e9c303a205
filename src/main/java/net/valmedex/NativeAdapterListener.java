/*
 * Handles native ad SDK callbacks for an FbAdapter and turns a loaded native ad into a mediation
 * result. On load it checks that the loaded object is the expected NativeAd, wraps it in a
 * NativeAdHolder built with the request's native options, and lets the holder's prepare step
 * report success or no fill through a NativeLoadCallbackImpl. Errors, clicks and the first
 * impression go to the adapter's native listener, and a flag on the adapter filters out repeat
 * impressions.
 */
package net.valmedex;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.norbenix.fb.FbAdapter;

public class NativeAdapterListener
implements AdListener,
NativeAdListener {
    final FbAdapter adapter;
    private NativeAd nativeAd;
    /**
     * Supplies the NativeAdOptions handed to the holder when the ad loads.
     */
    private NativeMediationAdRequest mediationRequest;

    private NativeAdapterListener(FbAdapter fbAdapter, NativeAd nativeAd, NativeMediationAdRequest mediationRequest) {
        this.adapter = fbAdapter;
        this.nativeAd = nativeAd;
        this.mediationRequest = mediationRequest;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Each click becomes clicked, opened and left application, in that order.
        this.adapter.mNativeListener.onAdClicked(this.adapter);
        this.adapter.mNativeListener.onAdOpened(this.adapter);
        this.adapter.mNativeListener.onAdLeftApplication(this.adapter);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The check is by reference, so any other Ad instance is reported as an internal error.
        if (ad != this.nativeAd) {
            Log.w("FbAdapter", "Ad loaded is not a native ad.");
            this.adapter.mNativeListener.onAdFailedToLoad(this.adapter, AdRequest.ERROR_CODE_INTERNAL_ERROR);
            return;
        }
        // No result is reported here; success or failure arrives later, through the callback
        // passed to prepare.
        NativeAdOptions nativeAdOptions = this.mediationRequest.getNativeAdOptions();
        NativeAdHolder nativeAdHolder = new NativeAdHolder(this.adapter, this.nativeAd, nativeAdOptions);
        nativeAdHolder.prepare(new NativeLoadCallbackImpl(this, nativeAdHolder));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String errorMessage = adError.getErrorMessage();
        // A null or empty message only skips the log; the failure is still forwarded.
        if (!TextUtils.isEmpty(errorMessage)) {
            Log.w("FbAdapter", errorMessage);
        }
        this.adapter.mNativeListener.onAdFailedToLoad(this.adapter, this.adapter.convertErrorCode(adError));
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Only the first impression is forwarded. The flag is set after onAdImpression returns, so
        // any later call sees it true and is logged and ignored.
        if (this.adapter.mIsImpressionRecorded) {
            Log.d("FbAdapter", "Received onLoggingImpression callback for a native whose impression is already recorded. Ignoring the duplicate callback.");
            return;
        }
        this.adapter.mNativeListener.onAdImpression(this.adapter);
        this.adapter.mIsImpressionRecorded = true;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Media downloads are only logged.
        Log.d("FbAdapter", "onMediaDownloaded");
    }

    /**
     * Public constructor; the ConstructorTag is ignored and the work is delegated to the private
     * one.
     */
    public NativeAdapterListener(FbAdapter fbAdapter, NativeAd nativeAd, NativeMediationAdRequest mediationRequest, ConstructorTag tag) {
        this(fbAdapter, nativeAd, mediationRequest);
    }
}
