/*
 * Adapts Vungle rewarded video to the app's RewardedAd interface, with one adapter per placement
 * id kept in a static map. load checks the options and starts Vungle initialisation if needed. It
 * then checks the ad unit description against the placement, registers the listener in a
 * per-placement callback registry and asks Vungle to load, with results returning through
 * VungleLoadListener. show plays the ad through VunglePlayListener using the same registry, and
 * isReady asks Vungle directly.
 */
package net.valmedex;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.HashMap;
import java.util.Map;

public class VungleAdapter implements RewardedAd, AdLifecycle {

    private static final Logger LOG = LoggerFactory.getLogger(StringConstants.stringConstant107);

    /**
     * One adapter per placement id; nothing in this class removes entries.
     */
    private static final Map<String, VungleAdapter> INSTANCES = new HashMap<>();
    /**
     * Callback registries per placement, created lazily by getCallbacks and shared by the load and
     * play listeners for that placement; destroy clears a registry but leaves it in the map.
     */
    private static final Map<String, AdCallbackRegistry<Ad2>> CALLBACK_MAP = new HashMap<>();

    /**
     * Blocks a second Vungle.init while one is pending; VungleInitListener resets it on success or
     * error.
     */
    static boolean initializing = false;

    private Context context;
    private Long duration;

    private final String placementId;

    private VungleAdapter(String placementId) {

        if(TextUtils.isEmpty(placementId)) {
            throw new IllegalArgumentException();
        }

        this.placementId = placementId;
    }

    /**
     * Synchronized so that two threads asking for the same id get the same adapter.
     */
    public static synchronized VungleAdapter getInstance(String placementId) {

        if(TextUtils.isEmpty(placementId)) {
            return null;
        }

        VungleAdapter adapter = INSTANCES.get(placementId);

        if(adapter != null) {
            return adapter;
        }

        adapter = new VungleAdapter(placementId);

        INSTANCES.put(placementId, adapter);

        return adapter;
    }

    private AdCallbackRegistry<Ad2> getCallbacks() {

        AdCallbackRegistry<Ad2> callbacks = CALLBACK_MAP.get(placementId);

        if(callbacks == null) {

            callbacks = new AdCallbackRegistry<>();

            CALLBACK_MAP.put(placementId, callbacks);
        }

        return callbacks;
    }

    private static void initVungle(Context context, String vungleAppId) {

        if (TextUtils.isEmpty(vungleAppId)) {
            return;
        }

        if(Vungle.isInitialized()) {
            return;
        }

        if(initializing) {
            return;
        }

        // Only the application context is handed to the init listener, which keeps it for
        // broadcasts.
        Context appContext = context.getApplicationContext();

        initializing = true;

        Vungle.init(vungleAppId, context.getApplicationContext(), new VungleInitListener(appContext));
    }

    @Override
    public void destroy() {

        AdCallbackRegistry callbacks = getCallbacks();

        callbacks.clear();
    }

    @Override
    public Object getExtra(String key) {

        if(StringConstants.stringConstant133.equals(key)) {
            // Null until load has run.
            return duration;
        }

        return null;
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> params, AdListener2<Ad2> listener) {

        AdOptions adOpts = AdRequestUtils.getAdOptions(params);

        AdUnitConfig adUnit = AdRequestUtils.getAdResponse(params);

        // The ad unit's duration, exposed through getExtra.
        duration = adUnit.getDuration();

        this.context = context.getApplicationContext();

        AdCallbackRegistry callbacks = getCallbacks();
        callbacks.setParams(params);

        String vungleAppId = adOpts.getVungleAppId();

        if(TextUtils.isEmpty(vungleAppId)) {
            // The same code 100001 is also reported for a placement mismatch below.
            listener.onAdFailed(this, 100001);
            return;
        }

        // Init completes through its callback; load continues without waiting for it.
        initVungle(context, vungleAppId);

        // The ad unit's description must equal this adapter's placement id, otherwise load fails
        // with 100001.
        if(!this.placementId.equals(adUnit.getDescription())) {

            listener.onAdFailed(this, 100001);
            return;
        }

        // When Vungle already has a playable ad, the listener is called at once and no load
        // request is made.
        if(Vungle.canPlayAd(placementId)) {

            listener.onAdClicked(this);
            return;
        }

        callbacks.addListener(listener);
        callbacks.setRequestParams(params);
        callbacks.setAd(this);

        // The load runnables subtract this elapsedRealtime value to report how long the load took
        // in ms.
        long startTime = SystemClock.elapsedRealtime();

        Vungle.loadAd(placementId, new VungleLoadListener(this, callbacks, startTime));
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {

        AdCallbackRegistry<Ad2> callbacks = getCallbacks();

        // A null request leaves the ad unit id null.
        callbacks.setAdUnitId(request != null ? request.getAdUnitId() : null);

        callbacks.setListener(listener);

        // With nothing playable for the placement, show reports 100008 instead of playing.
        if(!Vungle.canPlayAd(placementId)) {

            callbacks.notifyFailed(this, 100008);
            return;
        }

        Vungle.playAd(placementId, new AdConfig(), new VunglePlayListener(this, callbacks));

        // Set once playAd has been called, not when playback actually begins.
        callbacks.setCurrentAd(this);
    }

    @Override
    public boolean isReady() {

        return Vungle.canPlayAd(placementId);
    }
}
