/*
 * Loads and shows Unity rewarded ads, keeping one adapter and one callback registry per ad unit id
 * in static maps that UnityRewardedListener reads when the SDK reports an event for that id.
 * load() initializes the SDK once with the game id from the ad options and installs the shared
 * listener. show() plays the ad in the current activity only when the SDK reports the placement
 * ready.
 */
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashMap;
import java.util.Map;

public class UnityRewardedAdapter implements RewardedAd, AdLifecycle {

    private final static Logger logger = LoggerFactory.getLogger(StringConstants.LOGGER_NAME);

    static final Map<String, UnityRewardedAdapter> instances = new HashMap<String, UnityRewardedAdapter>();
    static final Map<String, AdCallbackRegistry<Ad2>> listenerMap = new HashMap<String, AdCallbackRegistry<Ad2>>();
    static Context appContext;

    /**
     * Application context saved by load(); show() uses it to look up the current activity, so
     * show() depends on a prior load().
     */
    private Context context;
    private final String adUnitId;
    private Long expiry;
    private static final IUnityAdsExtendedListener rewardListener = new UnityRewardedListener();


    private UnityRewardedAdapter(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            throw new IllegalArgumentException();
        }
        this.adUnitId = adUnitId;
    }

    private AdCallbackRegistry<Ad2> getListeners() {
        AdCallbackRegistry<Ad2> listeners = listenerMap.get(adUnitId);
        if (listeners == null) {
            listeners = new AdCallbackRegistry<Ad2>();
            listenerMap.put(adUnitId, listeners);
        }
        return listeners;
    }

    public static synchronized UnityRewardedAdapter getInstance(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return null;
        }
        UnityRewardedAdapter result = instances.get(adUnitId);
        if (result != null) {
            return result;
        }
        result = new UnityRewardedAdapter(adUnitId);
        instances.put(adUnitId, result);
        return result;
    }

    /**
     * Initialization takes an Activity, so an application context is wrapped to let the SDK reach
     * services and start activities through it.
     */
    private static Activity toActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return new ActivityContextWrapper(context);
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
        AdOptions options = AdRequestUtils.getAdOptions(params);
        AdUnitConfig config = AdRequestUtils.getAdResponse(params);
        expiry = config.getDuration();
        this.context = context.getApplicationContext();
        AdCallbackRegistry<Ad2> listeners = getListeners();
        listeners.setRequest(params);

        // A missing game id fails the load before the SDK is initialized.
        if (TextUtils.isEmpty(options.getUnityGameId())) {
            listener.onAdFailed(this, 100001);
            return;
        }

        appContext = context.getApplicationContext();
        // Skipped when the SDK is already initialized, so the game id of the first initializing
        // load stays in effect.
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(toActivity(this.context), options.getUnityGameId(), rewardListener);
        }
        // The id check comes after initialization, so a mismatched load still starts the SDK.
        if (!adUnitId.equals(config.getDescription())) {
            listener.onAdFailed(this, 100001);
            return;
        }
        UnityAds.setListener(rewardListener);
        if (UnityAds.isReady(adUnitId)) {
            listener.onAdClicked(this);
            return;
        }
        listeners.addListener(listener);
        listeners.setParams(params);
        listeners.setOwner(this);
        listeners.dispatchError(this, 100006);
    }

    @Override
    public boolean isReady() {
        return UnityAds.isReady(adUnitId);
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> handler) {
        AdCallbackRegistry<Ad2> listeners = getListeners();
        listeners.setRequest((request != null) ? request.getParams() : null);
        listeners.setListener(handler);
        // Errors go through the registry, which now holds the handler: one code when no ad is
        // ready, another when there is no current activity.
        if (!UnityAds.isReady(adUnitId)) {
            listeners.notifyError(this, 100008);
            return;
        }
        Activity activity = AdManager.getInstance(context).getCurrentActivity();
        if (activity == null) {
            listeners.notifyError(this, 100009);
            return;
        }
        UnityAds.show(activity, adUnitId);
        listeners.notifyShown(this);
    }
}
