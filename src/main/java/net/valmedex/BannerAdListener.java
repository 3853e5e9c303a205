/*
 * Forwards banner SDK callbacks to the banner listener held by an FbAdapter. Each SDK event is
 * translated into one or more calls on that listener, with errors first mapped through the
 * adapter's convertErrorCode.
 */
package net.valmedex;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.norbenix.fb.FbAdapter;

public class BannerAdListener
implements AdListener {
    final FbAdapter adapter;

    /**
     * Reached only through the public constructor, which ignores its ConstructorTag argument.
     */
    private BannerAdListener(FbAdapter fbAdapter) {
        this.adapter = fbAdapter;
    }

    public BannerAdListener(FbAdapter fbAdapter, ConstructorTag tag) {
        this(fbAdapter);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A single click is reported as three events in this order: clicked, opened and left
        // application.
        this.adapter.mBannerListener.onAdClicked(this.adapter);
        this.adapter.mBannerListener.onAdOpened(this.adapter);
        this.adapter.mBannerListener.onAdLeftApplication(this.adapter);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.adapter.mBannerListener.onAdLoaded(this.adapter);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String errorMessage = adError.getErrorMessage();
        // A null or empty message only skips the log line; the failure is still forwarded below.
        if (!TextUtils.isEmpty(errorMessage)) {
            Log.w("FbAdapter", errorMessage);
        }
        this.adapter.mBannerListener.onAdFailedToLoad(this.adapter, this.adapter.convertErrorCode(adError));
    }

    /**
     * Impression logging from the SDK is not forwarded to the listener.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
