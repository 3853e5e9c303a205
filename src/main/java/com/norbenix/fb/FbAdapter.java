/*
 * Adapts Facebook Audience Network ads to Google's mediation adapter interfaces for banners,
 * interstitials, native ads and rewarded video. Each request stores the caller's context and
 * mediation listener in public fields, builds the Facebook ad from the placement in the server
 * parameters, and attaches a listener object built with this adapter. Rewarded video takes two
 * steps: initialize stores the listener and context, and loadAd uses both, so it must come after.
 * onDestroy destroys whichever ads were created; pause and resume do nothing.
 */
package com.norbenix.fb;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import net.valmedex.BannerAdListener;
import net.valmedex.InterstitialAdapterListener;
import net.valmedex.NativeAdapterListener;
import net.valmedex.RewardedAdListener;

/**
 * Mediation adapter for Facebook Audience Network: each request builds the Facebook ad for the
 * "pubid" server parameter and attaches the listener that maps its callbacks onto the mediation
 * listener kept here.
 */
public class FbAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter, MediationRewardedVideoAdAdapter {
    /**
     * Bundle.getString returns null when this key is absent, and that null becomes the placement
     * id.
     */
    private static final String PLACEMENT_PARAMETER = "pubid";

    /**
     * Public and overwritten by each request, so each field holds the listener of that format's
     * latest request.
     */
    public MediationBannerListener mBannerListener;
    public MediationInterstitialListener mInterstitialListener;
    public MediationNativeListener mNativeListener;
    public MediationRewardedVideoAdListener mRewardedListener;
    /**
     * Reset to false at every native request, so each new native ad starts without a recorded
     * impression.
     */
    public boolean mIsImpressionRecorded;
    /**
     * The context of the last request, for the views a native ad needs.
     */
    public Context mContext;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private NativeAd mNativeAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set only by initialize and never cleared.
     */
    private boolean mIsInitialized;

    /**
     * No fill maps to the mediation no-fill code; every other error is internal.
     */
    public int convertErrorCode(AdError adError) {
        // A null error or any code other than no fill maps to the internal error code.
        if (adError != null && adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
            return AdRequest.ERROR_CODE_NO_FILL;
        }
        return AdRequest.ERROR_CODE_INTERNAL_ERROR;
    }

    @Override
    public void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle extras) {
        mContext = context;
        mBannerListener = listener;
        // The banner's size is converted from the requested mediation size before the view is
        // built.
        mAdView = new AdView(context, serverParameters.getString(PLACEMENT_PARAMETER), toFacebookSize(adSize));
        mAdView.setAdListener(new BannerAdListener(this, null));
        mAdView.loadAd();
    }

    /**
     * The Facebook banner size is the tallest one that fits the requested height.
     */
    private static com.facebook.ads.AdSize toFacebookSize(AdSize adSize) {
        // Google's BANNER (50 tall) maps to BANNER_HEIGHT_50, LEADERBOARD (90 tall) to
        // BANNER_HEIGHT_90, and MEDIUM_RECTANGLE (250 tall) to RECTANGLE_HEIGHT_250.
        if (adSize.getHeight() >= com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250.getHeight()) {
            return com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
        }
        if (adSize.getHeight() >= com.facebook.ads.AdSize.BANNER_HEIGHT_90.getHeight()) {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_90;
        }
        return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
    }

    @Override
    public View getBannerView() {
        // Null until the first requestBannerAd.
        return mAdView;
    }

    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters, MediationAdRequest mediationAdRequest, Bundle extras) {
        mContext = context;
        mInterstitialListener = listener;
        mInterstitialAd = new InterstitialAd(context, serverParameters.getString(PLACEMENT_PARAMETER));
        mInterstitialAd.setAdListener(new InterstitialAdapterListener(this, null));
        mInterstitialAd.loadAd();
    }

    @Override
    public void showInterstitial() {
        // Without a loaded ad the call does nothing and no listener is told.
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void requestNativeAd(Context context, MediationNativeListener listener, Bundle serverParameters, NativeMediationAdRequest mediationAdRequest, Bundle extras) {
        mContext = context;
        mNativeListener = listener;
        // A new native ad gets its own impression.
        mIsImpressionRecorded = false;
        mNativeAd = new NativeAd(context, serverParameters.getString(PLACEMENT_PARAMETER));
        // The native listener also receives the Facebook ad and the native request.
        mNativeAd.setAdListener(new NativeAdapterListener(this, mNativeAd, mediationAdRequest, null));
        mNativeAd.loadAd();
    }

    /**
     * Facebook needs no start-up, so initialization succeeds at once.
     */
    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String userId, MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle extras) {
        mContext = context;
        mRewardedListener = listener;
        mIsInitialized = true;
        // Called synchronously, so the listener hears of success before initialize returns.
        mRewardedListener.onInitializationSucceeded(this);
    }

    @Override
    public boolean isInitialized() {
        return mIsInitialized;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle extras) {
        // mContext is whatever the latest request of any format stored, so it comes from
        // initialize only if no other request has run since.
        mRewardedVideoAd = new RewardedVideoAd(mContext, serverParameters.getString(PLACEMENT_PARAMETER));
        mRewardedVideoAd.setAdListener(new RewardedAdListener(this, null));
        mRewardedVideoAd.loadAd();
    }

    /**
     * Facebook reports no opened or started event for a rewarded video, so both are reported when
     * it is shown.
     */
    @Override
    public void showVideo() {
        if (mRewardedVideoAd != null && mRewardedVideoAd.isAdLoaded()) {
            mRewardedVideoAd.show();
            // Opened is reported before started, both right after show() returns.
            mRewardedListener.onAdOpened(this);
            mRewardedListener.onVideoStarted(this);
        }
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only if it was created; the fields keep their references
        // afterwards.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
