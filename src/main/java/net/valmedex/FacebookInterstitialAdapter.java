/*
 * Runs an interstitial through FbAdapter used as a MediationInterstitialAdapter. load stores the
 * duration, registers the listener and requests the ad with the ad unit's description as the pubid
 * extra; FacebookInterstitialListener marks loaded and reports results. show refuses with code
 * 100008 until loaded, and otherwise shows the interstitial and reports the start.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.norbenix.fb.FbAdapter;

import java.util.Map;

public class FacebookInterstitialAdapter implements InterstitialAd {

    private final MediationInterstitialAdapter adapter = new FbAdapter();
    /**
     * Written by FacebookInterstitialListener.onAdLoaded and reset by destroy; it gates both show
     * and isReady.
     */
    boolean loaded = false;
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<>();
    private Long duration;

    @Override
    public void destroy() {
        adapter.onDestroy();
        loaded = false;
        listeners.clear();
    }

    @Override
    public Object getExtra(String s) {
        if (StringConstants.KEY_DURATION.equals(s)) {
            return duration;
        }

        return null;
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> requestMap, AdListener2<Ad2> listener) {
        AdUnitConfig response = AdRequestUtils.getAdResponse(requestMap);
        // The response's duration, for getExtra(KEY_DURATION).
        duration = response.getDuration();
        Bundle serviceExtras = new Bundle();
        serviceExtras.putString("pubid", response.getDescription());

        listeners.addListener(listener);
        listeners.setRequestMap(requestMap);
        listeners.setAd(this);
        long now = SystemClock.elapsedRealtime();
        adapter.requestInterstitialAd(context, new FacebookInterstitialListener(this, now), serviceExtras, AdRequestUtils.createMediationRequest(false), new Bundle());
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        // The listener is set before the readiness check, so a show before load still reports its
        // error to this listener.
        listeners.setListener(listener);
        if (!loaded) {
            listeners.notifyAdError(this, 100008);
            return;
        }

        adapter.showInterstitial();
        // Started is reported right after showInterstitial returns, not from an SDK callback.
        listeners.notifyAdStarted(this);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }
}
