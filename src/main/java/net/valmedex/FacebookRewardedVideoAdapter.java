/*
 * Drives a rewarded video through FbAdapter used as a MediationRewardedVideoAdAdapter. load
 * initializes the adapter once, guarded by isInitialized, with a FacebookRewardedVideoListener
 * bound to this adapter, then records startTime and requests the ad; the listener sets loaded and
 * forwards rewards. show refuses with code 100008 until loaded.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.norbenix.fb.FbAdapter;

import java.util.Map;

/**
 * Rewarded video exposed as RewardedAd. Rewards arrive through
 * FacebookRewardedVideoListener.onRewarded.
 */
public class FacebookRewardedVideoAdapter implements RewardedAd {

    private final MediationRewardedVideoAdAdapter adapter = new FbAdapter();
    /**
     * Boxed so the listener can tell a load start that was never recorded, for which it reports
     * -1, from a real one.
     */
    Long startTime;
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<>();
    boolean loaded = false;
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
        duration = response.getDuration();
        Bundle serviceExtras = new Bundle();
        serviceExtras.putString("pubid", response.getDescription());

        listeners.addListener(listener);
        listeners.setRequestMap(requestMap);
        // Only the first load initializes, so the listener created then receives callbacks for
        // every later load too; it refers to this same adapter.
        if (!adapter.isInitialized()) {
            adapter.initialize(context, AdRequestUtils.createMediationRequest(false), "", new FacebookRewardedVideoListener(this), serviceExtras, new Bundle());
        }

        listeners.setAd(this);
        // Taken after initialize returns, so only the loadAd request itself is timed.
        startTime = SystemClock.elapsedRealtime();
        adapter.loadAd(AdRequestUtils.createMediationRequest(false), serviceExtras, new Bundle());
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        listeners.setListener(listener);
        if (!loaded) {
            listeners.notifyAdError(this, 100008);
            return;
        }

        adapter.showVideo();
        listeners.notifyAdStarted(this);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }
}
