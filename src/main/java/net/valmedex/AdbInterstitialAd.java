/*
 * Interstitial on an AdbAdapter. load() reads the slot from the extras, keeps its duration, and
 * registers the listener and the extras on adapterListeners. It then requests the ad through an
 * InterstitialListener, which sets loaded and forwards adapter events. show() checks loaded first.
 * destroy() tears the adapter down and clears the registry, so the ad must load again before it
 * can show.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.norbenix.adb.AdbAdapter;

import java.util.Map;

/**
 * Interstitial backed by a mediation adapter: load() only requests the ad, show() displays it once
 * the adapter has reported a load.
 */
public class AdbInterstitialAd implements InterstitialAd {
    final AdCallbackRegistry<Ad2> adapterListeners = new AdCallbackRegistry<>();
    private final MediationInterstitialAdapter adapter = new AdbAdapter();
    private Long expiry;
    /**
     * Package-private so that InterstitialListener can set it when the ad loads; only destroy()
     * resets it.
     */
    boolean loaded = false;

    public void destroy() {
        this.adapter.onDestroy();
        this.loaded = false;
        this.adapterListeners.clear();
    }

    public Object getExtra(String str) {
        // Only stringConstant133 is answered, with the duration from the last load(); null before
        // any load().
        if (StringConstants.stringConstant133.equals(str)) {
            return this.expiry;
        }
        return null;
    }

    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdListener2<Ad2> listener) {
        AdUnitConfig slot = AdRequestUtils.getAdResponse(extras);
        this.expiry = slot.getDuration();
        Bundle extrasBundle = new Bundle();
        extrasBundle.putString("pubid", slot.getDescription());
        this.adapterListeners.addListener(listener);
        this.adapterListeners.setRequestParams(extras);
        this.adapterListeners.setOwner(this);
        // Taken before the request so that InterstitialListener can report how long the load or
        // failure took; for example, a start at 12000 ms and a callback at 12450 ms give 450.
        long startTime = SystemClock.elapsedRealtime();
        MediationAdRequest mediationRequest = AdRequestUtils.createMediationRequest(
                AdRequestUtils.matchesPackageName(context, AdRequestUtils.getTestDeviceId(extras)));
        this.adapter.requestInterstitialAd(context, new InterstitialListener(this, startTime),
                extrasBundle, mediationRequest, new Bundle());
    }

    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        this.adapterListeners.setListener(listener);
        // Showing before a reported load, or after destroy(), does not touch the adapter; instead,
        // the listener set just above gets error 100008.
        if (!this.loaded) {
            this.adapterListeners.onAdError(this, 100008);
        } else {
            this.adapter.showInterstitial();
            this.adapterListeners.onAdStarted(this);
        }
    }

    public boolean isReady() {
        return this.loaded;
    }
}
