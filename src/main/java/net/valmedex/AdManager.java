package net.valmedex;

import android.app.Activity;
import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK behind AdsManager. It reads the ad settings (an AdSettings2 as plain JSON in the
 * asset SETTINGS_ASSET), builds one AdLoader per placement over one shared cache and one provider
 * registry, and shows each placement's ads through its loader.
 */
public class AdManager {
    private static final Logger logger = LoggerFactory.getLogger(AdEventType.categoryAd);
    /** The ad settings: an AdSettings2 written by its writeJson. */
    static final String SETTINGS_ASSET = "ads.json";

    /** The network names the settings' units carry (AdUnitConfig.getName()). */
    public static final String NETWORK_ADMOB = "NETWORK_ADMOB";
    public static final String NETWORK_FACEBOOK = "NETWORK_FACEBOOK";
    public static final String NETWORK_MOPUB = "NETWORK_MOPUB";
    public static final String NETWORK_UNITY = "NETWORK_UNITY";
    public static final String NETWORK_VUNGLE = "NETWORK_VUNGLE";
    public static final String NETWORK_APPLOVIN = "NETWORK_APPLOVIN";
    public static final String NETWORK_IRONSOURCE = "NETWORK_IRONSOURCE";
    public static final String NETWORK_HOUSE = "NETWORK_HOUSE";

    private static AdManager instance;

    private final Context context;
    final AdProviderRegistry registry = new AdProviderRegistry();
    final ExpiringListMap<String> cache = new ExpiringListMap<>();
    final Map<String, AdLoader> loaders = new HashMap<>();
    private AdSettings2 settings = new AdSettings2();
    private EventListener eventListener;

    private AdManager(Context context) {
        // The singleton keeps the application context, so the first caller's Activity is not
        // retained.
        this.context = context.getApplicationContext();
        // Providers are registered once at construction, before init, and init never re-registers
        // them.
        registerProviders(registry);
    }

    /**
     * Synchronized so concurrent first calls create only one manager. Only the first caller's
     * context is used; later contexts are ignored.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Each network's factory, under the name its units carry in the settings; one line a network.
     */
    static void registerProviders(AdProviderRegistry registry) {
        registry.register(NETWORK_ADMOB, new AdMobAdapterFactory());
        registry.register(NETWORK_HOUSE, new AdapterFactory());
        registry.register(NETWORK_FACEBOOK, new FacebookAdapterFactory());
        registry.register(NETWORK_MOPUB, new MoPubAdapterFactory());
        registry.register(NETWORK_UNITY, new UnityAdapterFactory());
        registry.register(NETWORK_VUNGLE, new VungleAdapterFactory());
        registry.register(NETWORK_APPLOVIN, new AdapterFactory());
        registry.register(NETWORK_IRONSOURCE, new AdProviderImpl());
    }

    /**
     * Reads the settings and builds the placements' loaders. The test device id and the debug flag
     * go into every request's params; with preload on, each placement starts filling its cache.
     */
    public void init(AdsConfig config) {
        eventListener = config.eventListener;
        // The tracker is set up before anything below that may emit events.
        AdEventTracker.init(context);
        settings = readSettings(context);
        AdOptions policy = settings.getPolicy();
        AdSdkHolder.initialize(context, policy);
        IronSourceLifecycleHelper.initialize(context, policy);

        // This one map is passed to every loader.
        Map<String, Object> extras = new HashMap<>();
        AdRequestUtils.setTestDeviceId(extras, config.testDeviceId);
        AdRequestUtils.setDebugEnabled(extras, config.debugEnabled);
        // A repeated init replaces all loaders. The shared cache is not cleared, so entries from
        // an earlier init stay in it.
        loaders.clear();
        for (Map.Entry<String, PlacementConfig> placement : settings.getPlacements().entrySet()) {
            loaders.put(placement.getKey(), new AdLoader(context, registry, cache, placement.getKey(),
                    policy, placement.getValue(), extras));
        }
        // Preloading starts only after every placement's loader exists, and always uses the
        // PLACEMENT_DEFAULT trigger.
        if (config.preloadEnabled) {
            for (AdLoader loader : loaders.values()) {
                loader.preload(context, StringConstants.PLACEMENT_DEFAULT);
            }
        }
    }

    /** A missing or unreadable asset leaves the default settings, which have no placements. */
    static AdSettings2 readSettings(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(SETTINGS_ASSET);
            AdSettings2 read = JsonMapper.fromJsonString(FileTextUtils.readStream(in, "UTF-8"), AdSettings2.class);
            // A null parse result falls through to the empty defaults, just like an exception.
            if (read != null) {
                return read;
            }
        } catch (Exception e) {
            logger.error("no ad settings", e);
        } finally {
            IoUtils.closeQuietly(in);
        }
        return new AdSettings2();
    }

    /**
     * Loads an ad of the placement named by the request's ad unit id. A served ad reaches the
     * listener wrapped: if the request shows ads itself (auto-show), as onAdLoaded and then shown;
     * else as onAdClicked, for the listener to show it. A failed load ends in onAdFailed.
     */
    public void showAd(Context context, AdRequest2 request, AdListener2<Ad2> listener) {
        // The ad unit id is used as the placement name, matching the keys of
        // settings.getPlacements().
        AdLoader loader = loaders.get(request.getAdUnitId());
        if (loader == null) {
            // 100001, as for a placement without active units.
            if (listener != null) listener.onAdFailed(null, 100001);
            return;
        }
        loader.load(context, request, new ServedListener(context, request, listener));
    }

    /** Shows a served ad with the request; its events go to the listener. */
    public static void showServedAd(Context context, Ad2 ad, AdRequest2 request, AdListener2<Ad2> listener) {
        ad.show(request, listener);
    }

    public String describeCachedAds(String placementId) {
        AdLoader loader = loaders.get(placementId);
        // For an unknown placement this returns the text "null", not a null reference.
        return loader != null ? loader.describe() : "null";
    }

    public int getCachedCount(String placementId) {
        AdLoader loader = loaders.get(placementId);
        // An unknown placement gives 0, the same as an empty cache.
        return loader != null ? loader.getTotalCount() : 0;
    }

    public int getCachedCountAtOrAbove(String placementId, int minPriority) {
        AdLoader loader = loaders.get(placementId);
        return loader != null ? loader.getCountAtOrAbove(minPriority) : 0;
    }

    public int getQueuedCount(String placementId) {
        AdLoader loader = loaders.get(placementId);
        return loader != null ? loader.countQueued() : 0;
    }

    public String getConfigId() {
        return settings.getSettingsId();
    }

    /** Tells a placement of a trigger: it fills its cache if its settings list that trigger. */
    public void preload(String placementId, String trigger) {
        AdLoader loader = loaders.get(placementId);
        if (loader != null) loader.preload(context, trigger);
    }

    public void dispatchEvent(String name, Map<String, Object> params) {
        if (eventListener != null) eventListener.onEvent(name, params);
    }

    public Activity getCurrentActivity() {
        return AdActivityController.getCurrentActivity();
    }

    /**
     * Listens to a placement's load for showAd: onAdClosed(null) marks the start, onAdClicked a
     * served ad, onAdFailed a failed load.
     */
    static class ServedListener extends AdListener2<Ad2> {
        final Context context;
        final AdRequest2 request;
        final AdListener2<Ad2> listener;

        ServedListener(Context context, AdRequest2 request, AdListener2<Ad2> listener) {
            this.context = context;
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onAdClicked(Ad2 ad) {
            // With no listener, a served ad is neither wrapped nor shown.
            if (listener == null) return;
            // Each served ad gets its own fresh callback registry.
            Ad2 wrapped = AdWrapper.wrap(ad, new AdCallbackRegistry<Ad2>());
            if (request.isAutoShow()) {
                // onAdLoaded comes before show, so the listener holds the ad before any of its
                // show events.
                listener.onAdLoaded(wrapped);
                showServedAd(context, wrapped, request, listener);
            } else {
                listener.onAdClicked(wrapped);
            }
        }

        @Override
        public void onAdFailed(Ad2 ad, int code) {
            if (listener != null) listener.onAdFailed(ad, code);
        }
    }
}
