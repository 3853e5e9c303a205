/*
 * Loads and shows an interstitial through a MoPubAdapter used as a Google Mobile Ads
 * MediationInterstitialAdapter. load registers the listener and options, sends the unit
 * description as adUnitId and hands over a DfpInterstitialListener that sets ready on success;
 * show displays the ad only once ready is set. The request needs an Activity, so a non-Activity
 * context is wrapped in ContextActivity.
 */
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

import java.util.Map;

/**
 * Interstitial ad backed by the MoPub mediation adapter.
 */
public class DfpInterstitialAdapter implements InterstitialAd {
    
    private final MediationInterstitialAdapter interstitialAdapter;
    boolean ready = false;
    private Long interstitialTimestamp;
    final AdCallbackRegistry<Ad2> listeners;

    public DfpInterstitialAdapter() {
        this.listeners = new AdCallbackRegistry<>();
        interstitialAdapter = new MoPubAdapter();
    }

    
    @Override
    public void destroy() {
        interstitialAdapter.onDestroy();
        this.ready = false;
        listeners.clear();
    }

    @Override
    public Object getExtra(String extraType) {
        if(AdConstants.KEY_INTERSTITIAL_TIMESTAMP.equals(extraType)){
            return interstitialTimestamp;
        }
        return null;
    }

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> options, AdListener2<Ad2> listener) {
        final AdUnitConfig adUnitConfig = AdRequestUtils.getAdResponse(options);
        // The unit's duration is exposed as the interstitial timestamp extra; getExtra returns
        // null before the first load.
        interstitialTimestamp = adUnitConfig.getDuration();
        Bundle bundle = new Bundle();
        bundle.putString("adUnitId", adUnitConfig.getDescription());
        this.listeners.addListener(listener);
        this.listeners.setOptions(options);
        this.listeners.attach(this);
        long startTime = SystemClock.elapsedRealtime();
        // toActivity runs on each request, so each load with a non-Activity context gets a new
        // wrapper.
        interstitialAdapter.requestInterstitialAd(toActivity(context), new DfpInterstitialListener(this, startTime),bundle, AdRequestUtils.createMediationRequest(AdRequestUtils.isDebugEnabled(options)), new Bundle());
    }
    @Override
    public void show(AdRequest2 adRequest, AdListener2<Ad2> listener) {
        // The listener is swapped in before the ready check, so error 100008 also reaches the new
        // listener.
        this.listeners.setListener(listener);
        // ready turns true only in DfpInterstitialListener.onAdLoaded and false on destroy. Until
        // then show reports error 100008 instead of showing.
        if (!this.ready) {
            this.listeners.notifyAdError(this, 100008);
        } else {
           interstitialAdapter.showInterstitial();
            // setCurrentAd runs after showInterstitial, recording this ad as the registry's
            // current one.
            this.listeners.setCurrentAd(this);
        }
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    /**
     * Returns the context itself when it is already an Activity. Otherwise it wraps the context,
     * so startActivity calls made on the wrapper add FLAG_ACTIVITY_NEW_TASK.
     */
    private static Activity toActivity(Context context) {
        if(context instanceof Activity) {
            return (Activity) context;
        } else {
            return new ContextActivity(context);
        }
    }
}
