/*
 * Interstitial adapter bound to a single placement id, with one instance per id kept in a static
 * map. load checks the app key and that the ad unit's description equals the placement id,
 * registers one shared listener with AdRegistry, and then either answers at once or starts a load
 * guarded by a timeout. show displays the placement only when AdRegistry reports it ready.
 * Callback registries live in a second static map keyed by placement id, so
 * InterstitialEventsListener can send per-placement events back to them.
 */
package net.valmedex;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ISInterstitialAdapter
implements InterstitialAd,
AdLifecycle {
    private static final Logger logger;
    /**
     * Overwritten on each load by the caller's application context; InterstitialEventsListener
     * reads it for ready broadcasts, so it stays null until the first load.
     */
    static Context appContext;
    /**
     * InterstitialEventsListener also reads this map, to find the adapter to pass to each notify
     * call.
     */
    static final Map<String, ISInterstitialAdapter> instances;
    /**
     * Entries are never removed: destroy clears a registry but leaves both the registry and the
     * adapter in their maps.
     */
    static final Map<String, AdCallbackRegistry<Ad2>> callbacksByPlacement;
    private static final IronSourceInterstitialListener adListener;
    /**
     * Copied from the ad unit config on each load and returned by getExtra; null before the first
     * load.
     */
    private Long timestamp;
    private final String placementId;

    static {
        logger = LoggerFactory.getLogger(StringConstants.LOGGER_NAME);
        instances = new HashMap<String, ISInterstitialAdapter>();
        callbacksByPlacement = new HashMap<String, AdCallbackRegistry<Ad2>>();
        adListener = new InterstitialEventsListener();
    }

    private ISInterstitialAdapter(String placementId) {
        // getInstance already returns null for empty ids, so only a direct call with an empty id
        // reaches this throw.
        if (TextUtils.isEmpty(placementId)) {
            throw new IllegalArgumentException();
        }
        this.placementId = placementId;
    }

    private AdCallbackRegistry<Ad2> getCallbacks() {
        // On first use a registry is created and stored, so every later call for the same
        // placement id gets that same object.
        AdCallbackRegistry<Ad2> callbacks = callbacksByPlacement.get(this.placementId);
        if (callbacks == null) {
            callbacks = new AdCallbackRegistry<Ad2>();
            callbacksByPlacement.put(this.placementId, callbacks);
        }
        return callbacks;
    }

    /**
     * Synchronized so that two threads asking for a new id cannot each create and store an
     * instance. Two calls with the same id return the same object, and a null or empty id returns
     * null rather than throwing.
     */
    public static synchronized ISInterstitialAdapter getInstance(String placementId) {
        if (TextUtils.isEmpty(placementId)) return null;
        ISInterstitialAdapter instance = instances.get(placementId);
        if (instance != null) return instance;
        instance = new ISInterstitialAdapter(placementId);
        instances.put(placementId, instance);
        return instance;
    }

    @Override
    public void destroy() {
        this.getCallbacks().clear();
    }

    @Override
    public Object getExtra(String key) {
        // Only KEY_TIMESTAMP is supported; any other key, null included, yields null.
        if (!StringConstants.KEY_TIMESTAMP.equals(key)) return null;
        return this.timestamp;
    }

    @Override
    public boolean isReady() {
        return AdRegistry.isPlacementReady(this.placementId);
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        AdCallbackRegistry<Ad2> callbacks = this.getCallbacks();
        // Without a request, setConfig receives null.
        callbacks.setConfig(request != null ? request.getParams() : null);
        callbacks.setShowListener(listener);
        // When the placement is not ready, nothing is shown and the registry reports code 100008
        // to the show listener it was just given.
        if (AdRegistry.isPlacementReady(this.placementId)) {
            AdRegistry.showPlacement(this.placementId);
            callbacks.notifyShowRequested(this);
            return;
        }
        callbacks.notifyShowFailed(this, 100008);
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> map, AdListener2<Ad2> listener) {
        AdOptions adOptions = AdRequestUtils.getAdOptions(map);
        AdUnitConfig adUnitConfig = AdRequestUtils.getAdResponse(map);
        this.timestamp = adUnitConfig.getTimestamp();
        // This overwrites the static context, so the most recent load decides which context the
        // ready broadcasts use.
        appContext = context.getApplicationContext();
        AdCallbackRegistry<Ad2> callbacks = this.getCallbacks();
        callbacks.setConfig(map);
        // Both early exits report code 100001 straight to the given listener instead of going
        // through the registry.
        if (TextUtils.isEmpty(adOptions.getIronSourceAppKey())) {
            listener.onAdFailed(this, 100001);
            return;
        }
        // Example: placement id "a" with a description of "b" or null fails here, because equals
        // is called on the non-null placement id.
        if (!this.placementId.equals(adUnitConfig.getDescription())) {
            listener.onAdFailed(this, 100001);
            return;
        }
        // The same static listener object is registered on every load, for every placement.
        AdRegistry.setPlacementListener(adListener);
        // When the placement is already ready, the listener is answered through onAdClicked and no
        // load or timeout is started.
        if (AdRegistry.isPlacementReady(this.placementId)) {
            listener.onAdClicked(this);
            return;
        }
        // The load listener, the map and this adapter go into the placement's registry before
        // loadPlacement is called and the timeout is armed.
        callbacks.setLoadListener(listener);
        callbacks.setLoadConfig(map);
        callbacks.setAd(this);
        AdRegistry.loadPlacement(this.placementId);
        // startTimeout receives this adapter and code 100006 only after the load has been
        // requested.
        callbacks.startTimeout(this, 100006);
    }
}
