/*
 * Relays interstitial SDK callbacks to the interstitial listener held by an FbAdapter. Load,
 * error, display, dismiss and click events each map onto calls on that listener, with errors
 * converted through the adapter's convertErrorCode.
 */
package net.valmedex;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.norbenix.fb.FbAdapter;

public class InterstitialAdapterListener
implements InterstitialAdListener {
    final FbAdapter adapter;

    /**
     * Reached only through the public constructor, whose ConstructorTag argument is unused.
     */
    private InterstitialAdapterListener(FbAdapter fbAdapter) {
        this.adapter = fbAdapter;
    }

    public InterstitialAdapterListener(FbAdapter fbAdapter, ConstructorTag tag) {
        this(fbAdapter);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click here sends clicked and then left application; the opened event comes from
        // onInterstitialDisplayed instead.
        this.adapter.mInterstitialListener.onAdClicked(this.adapter);
        this.adapter.mInterstitialListener.onAdLeftApplication(this.adapter);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.adapter.mInterstitialListener.onAdLoaded(this.adapter);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String errorMessage = adError.getErrorMessage();
        // A null or empty message only skips the log; the failure is still reported.
        if (!TextUtils.isEmpty(errorMessage)) {
            Log.w("FbAdapter", errorMessage);
        }
        this.adapter.mInterstitialListener.onAdFailedToLoad(this.adapter, this.adapter.convertErrorCode(adError));
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // SDK dismissal is reported to the listener as a close.
        this.adapter.mInterstitialListener.onAdClosed(this.adapter);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        this.adapter.mInterstitialListener.onAdOpened(this.adapter);
    }

    /**
     * Impression logging is not forwarded.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
