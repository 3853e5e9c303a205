/*
 * Loads and shows MoPub rewarded videos, keeping one adapter per ad unit id in a static map.
 * Callback registries are also kept per ad unit id in listenerMap, because the single static
 * MoPubRewardedListener receives SDK events by ad unit id only and looks up both maps to reach the
 * right registry and owner. load() must run before show(): it initializes the SDK, installs the
 * listener and starts the request, and show() then plays the video only if the SDK reports one
 * cached. The load start time and application context are static, so all ad units share them.
 */
package net.valmedex;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.HashMap;
import java.util.Map;

public class MoPubRewardedAdapter implements RewardedAd, AdLifecycle {

    private final static Logger logger = LoggerFactory.getLogger(StringConstants.LOGGER_NAME);

    /**
     * Filled by getInstance and read by the listener to find the adapter that owns an event.
     */
    static final Map<String, MoPubRewardedAdapter> instances = new HashMap<String, MoPubRewardedAdapter>();
    static final Map<String, AdCallbackRegistry<Ad2>> listenerMap = new HashMap<String, AdCallbackRegistry<Ad2>>();
    static Context appContext;
    /**
     * Set by each load that reaches the request, so a later load on another unit overwrites it and
     * elapsed times are measured from the most recent request.
     */
    static Long loadStartTime;

    private final String adUnitId;
    private Long expiry;
    private static final MoPubRewardedVideoListener rewardListener = new MoPubRewardedListener();

    private MoPubRewardedAdapter(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            throw new IllegalArgumentException();
        }
        this.adUnitId = adUnitId;
    }

    /**
     * Creates the registry on first use; destroy() clears it but leaves it in the map, so later
     * loads reuse the same registry.
     */
    private AdCallbackRegistry<Ad2> getListeners() {
        AdCallbackRegistry<Ad2> listeners = listenerMap.get(adUnitId);
        if (listeners == null) {
            listeners = new AdCallbackRegistry<Ad2>();
            listenerMap.put(adUnitId, listeners);
        }
        return listeners;
    }

    private static SdkInitializationListener createInitListener() {
        return new MoPubInitListener();
    }

    /**
     * Maps no-fill to the no-fill code, invalid state and timeout to the network error code, and
     * everything else to the internal error code.
     */
    static int toAdError(MoPubErrorCode errorCode) {
        if (MoPubErrorCode.NO_FILL == errorCode) {
            return AdRequest.ERROR_CODE_NO_FILL;
        }
        if (MoPubErrorCode.NETWORK_NO_FILL == errorCode) {
            return AdRequest.ERROR_CODE_NO_FILL;
        }
        if (MoPubErrorCode.NETWORK_INVALID_STATE == errorCode) {
            return AdRequest.ERROR_CODE_NETWORK_ERROR;
        }
        if (MoPubErrorCode.NETWORK_TIMEOUT == errorCode) {
            return AdRequest.ERROR_CODE_NETWORK_ERROR;
        }
        if (MoPubErrorCode.UNSPECIFIED == errorCode) {
            return AdRequest.ERROR_CODE_INTERNAL_ERROR;
        }
        return AdRequest.ERROR_CODE_INTERNAL_ERROR;
    }

    /**
     * Returns null for a null or empty id instead of throwing; otherwise the same instance comes
     * back for the same id, so repeated calls share its state.
     */
    public static synchronized MoPubRewardedAdapter getInstance(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return null;
        }
        MoPubRewardedAdapter result = instances.get(adUnitId);
        if (result != null) {
            return result;
        }
        result = new MoPubRewardedAdapter(adUnitId);
        instances.put(adUnitId, result);
        return result;
    }

    private static void initSdk(Context context, String adUnitId) {
        if (!MoPub.isSdkInitialized()) {
            // The ad unit id of the first load seeds the SDK configuration, and later units reuse
            // the already initialized SDK.
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId)
                    .build();
            MoPub.initializeSdk(context, sdkConfiguration, createInitListener());
        }
    }

    @Override
    public void destroy() {
        getListeners().clear();
    }

    @Override
    public Object getExtra(String key) {
        if (StringConstants.KEY_EXPIRY.equals(key)) {
            return expiry;
        }
        return null;
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> params, AdListener2<Ad2> listener) {
        AdUnitConfig config = AdRequestUtils.getAdResponse(params);
        expiry = config.getDuration();
        AdCallbackRegistry<Ad2> listeners = getListeners();
        listeners.setRequest(params);
        // The configured description must name this adapter's ad unit; a mismatch fails the load
        // before the SDK is touched.
        if (!adUnitId.equals(config.getDescription())) {
            listener.onAdFailed(this, 100001);
            return;
        }
        initSdk(context, adUnitId);
        // Saved for the broadcast the listener sends when a load succeeds.
        appContext = context.getApplicationContext();
        // The listener is a single static object, so installing it again on every load is
        // harmless.
        MoPubRewardedVideos.setRewardedVideoListener(rewardListener);
        if (MoPubRewardedVideos.hasRewardedVideo(adUnitId)) {
            listener.onAdClicked(this);
            return;
        }
        listeners.addListener(listener);
        listeners.setParams(params);
        listeners.setOwner(this);
        loadStartTime = SystemClock.elapsedRealtime();
        MoPubRewardedVideos.loadRewardedVideo(adUnitId);
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> handler) {
        AdCallbackRegistry<Ad2> listeners = getListeners();
        listeners.setRequest((request != null) ? request.getParams() : null);
        listeners.setListener(handler);
        // Without a cached video the error goes through the registry, which now holds the handler,
        // and nothing is shown.
        if (!MoPubRewardedVideos.hasRewardedVideo(adUnitId)) {
            listeners.notifyError(this, 100008);
            return;
        }
        MoPubRewardedVideos.showRewardedVideo(adUnitId);
        listeners.notifyShown(this);
    }

    @Override
    public boolean isReady() {
        return MoPubRewardedVideos.hasRewardedVideo(adUnitId);
    }
}
