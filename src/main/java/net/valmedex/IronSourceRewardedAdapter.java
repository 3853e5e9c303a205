/*
 * Rewarded-ad adapter with one instance per ad unit id, each paired with its own
 * AdCallbackRegistry, both held in static maps keyed by that id. load checks the app key and that
 * the response description equals the unit id, then registers the shared RewardedVideoListener.
 * That listener later looks up the same maps by id to route close, click and reward events. show
 * and isReady ask AdRegistry about this id alone.
 */
package net.valmedex;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class IronSourceRewardedAdapter implements RewardedAd, AdLifecycle {

    /**
     * Only getInstance fills this map, since the constructor is private, so each id maps to at
     * most one adapter; destroy clears the registry but removes no entries.
     */
    static final Map<String, IronSourceRewardedAdapter> instances = new HashMap<>();
    static final Map<String, AdCallbackRegistry<Ad2>> listenerSets = new HashMap<>();

    final private static RewardedVideoEvents videoListener = new RewardedVideoListener();
    private static final Logger logger = LoggerFactory
            .getLogger(StringConstants.stringConstant107);

    private final String adUnitId;
    private Long duration;

    /**
     * Set on each load so the shared listener can broadcast without holding a per-ad context.
     */
    static Context appContext;

    private IronSourceRewardedAdapter(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId))
            throw new IllegalArgumentException();
        this.adUnitId = adUnitId;
    }

    /**
     * Creates the registry on first use, so calling any method that uses it makes this id's
     * registry visible to RewardedVideoListener.
     */
    private AdCallbackRegistry<Ad2> getListenerSet() {
        AdCallbackRegistry<Ad2> listeners = listenerSets.get(adUnitId);
        if (null == listeners) {
            listeners = new AdCallbackRegistry<>();
            listenerSets.put(adUnitId, listeners);
        }
        return listeners;
    }

    /**
     * Synchronized so two callers asking for the same new id cannot each create an instance; a
     * null or empty id returns null instead of throwing.
     */
    public static synchronized IronSourceRewardedAdapter getInstance(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId))
            return null;
        IronSourceRewardedAdapter result = instances.get(adUnitId);
        if (null != result)
            return result;
        result = new IronSourceRewardedAdapter(adUnitId);
        instances.put(adUnitId, result);
        return result;
    }

    @Override
    public void destroy() {
        getListenerSet().clear();
    }

    @Override
    public Object getExtra(String key) {
        if (StringConstants.stringConstant133.equals(key))
            return duration;
        return null;
    }

    @Override
    public void load(
            final Context context,
            final AdRequest2 request,
            final Map<String, Object> extras,
            final AdListener2<Ad2> listener) {

        AdOptions options = AdRequestUtils.getAdOptions(extras);
        AdUnitConfig config = AdRequestUtils.getAdResponse(extras);
        // Recorded before the checks, so getExtra reports it even when load fails.
        this.duration = config.getDuration();
        appContext = context.getApplicationContext();
        final AdCallbackRegistry<Ad2> listeners = getListenerSet();
        listeners.setParams(extras);
        if (TextUtils.isEmpty(options.getIronSourceAppKey())) {
            listener.onAdFailed(this, 100001);
            return;
        }
        // A config whose description names a different unit is rejected with the same code as a
        // missing app key, 100001.
        if (!adUnitId.equals(config.getDescription())) {
            listener.onAdFailed(this, 100001);
            return;
        }
        // Registered on every load; the listener object is the same each time.
        AdRegistry.registerListener(videoListener);
        // An ad already loaded for this id is reported through onAdClicked, and the listener is
        // not added to the registry.
        if (AdRegistry.isAdLoaded(adUnitId)) {
            listener.onAdClicked(this);
            return;
        }
        listeners.addListener(listener);
        listeners.setRequest(extras);
        // Not loaded yet: the listener just added is told 100006 at once; availability later only
        // triggers a broadcast.
        listeners.dispatchLoad(this);
        listeners.dispatchError(this, 100006);

    }

    @Override
    public void show(final AdRequest2 request, final AdListener2<Ad2> listener) {

        AdCallbackRegistry<Ad2> listeners = getListenerSet();
        listeners.setParams(request != null ? request.getParams() : null);
        listeners.setCallback(listener);
        // Without a loaded ad, the failure goes to the registry with 100008 and showAd is never
        // called.
        if (!AdRegistry.isAdLoaded(adUnitId)) {
            listeners.dispatchFailure(this, 100008);
            return;
        }
        AdRegistry.showAd(adUnitId);
        listeners.dispatchShow(this);
    }

    @Override
    public boolean isReady() {
        return AdRegistry.isAdLoaded(adUnitId);
    }

}
