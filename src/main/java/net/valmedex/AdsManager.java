/*
 * Bridges a Unity game to the ad SDK: initialize configures and starts the SDK from a JSON
 * message, hooks activity lifecycle callbacks and registers a broadcast receiver. The show, hide
 * and send calls return at once and post Runnable tasks to the main-thread handler, and those
 * tasks find or inflate ad containers inside the UnityPlayer held through a weak reference. The
 * query methods post a lookup task and then block the calling thread on a holder until woken, so
 * they must not be called on the main thread, where the posted task could not run while the caller
 * waits. getThrottled keeps a per-slot TimedValue map that it hands to StoreTimedValueTask.
 */
package net.valmedex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/** Unity-facing proxy to the underlying SDK. */
public class AdsManager {

    static final Logger logger = LoggerFactory.getLogger(AdEventType.categoryAd);
    /**
     * Every view task is posted to this handler because Android views may only be touched on the
     * UI thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The reference is weak, so the bridge does not keep the Unity view alive; once it is cleared,
     * the container getters return null and the show tasks log and stop.
     */
    private static WeakReference<UnityPlayer> playerRef;
    /**
     * Set by initialize; every other method passes it to AdManager.getInstance, so initialize has
     * to run before any of them.
     */
    static Context appContext;
    /**
     * Throttle state per slot name; lookups and inserts are done while synchronized on the map
     * itself.
     */
    private static final HashMap<String, TimedValue> placementStates = new HashMap<>();

    /**
     * The application context of ctx must be an Application, because it is cast for
     * registerActivityLifecycleCallbacks below.
     */
    public static void initialize(Context ctx, JSONObject params) {
        appContext = ctx.getApplicationContext();

        // App id and key are copied unconditionally; user id, test device id and debug flag are
        // set only when the message has them.
        AdEventMessage msg = JsonMapper.fromJson(params, AdEventMessage.class);

        AdConfigBuilder builder = new AdConfigBuilder();
        builder.setEventListener(new AdEventForwarder());
        builder.setAppId(msg.getAppId());
        builder.setAppKey(msg.getAppKey());

        if (msg.hasUserId()) {
            builder.setUserId(msg.getUserId());
        }
        if (msg.hasTestDeviceId()) {
            builder.setTestDeviceId(msg.getTestDeviceId());
        }
        if (msg.hasDebug()) {
            builder.setDebugEnabled(msg.getDebug());
        }

        // Preloading is switched on whatever the message contains.
        builder.setPreloadEnabled(true);

        // 初始化 adsdk
        AdManager.getInstance(appContext).init(builder.build());

        // From here on, this one controller receives the lifecycle callbacks for every activity of
        // the application.
        AdActivityController controller = new AdActivityController();
        ((Application) appContext).registerActivityLifecycleCallbacks(controller);
        // The game starts the ads from its resumed activity, which gets no resume callback now.
        if (ctx instanceof Activity) controller.onActivityResumed((Activity) ctx);

        // 动态注册网络变化等广播接收器
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // The filter also receives the adapters' own two broadcasts (AdRequestUtils) in addition
        // to connectivity changes. The receiver is never unregistered.
        filter.addAction(AdEventType.customActionPrimary);
        filter.addAction(AdEventType.customActionSecondary);
        // Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
        // two-argument registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the system and this app send them, so the receiver is not exported.
            appContext.registerReceiver(new ConnectivityReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(new ConnectivityReceiver(), filter);
        }
    }

    // ========== Unity Player Reference ==========

    public static void setPlayer(UnityPlayer player) {
        // A null player is ignored, so an earlier reference stays in place.
        if (player == null) return;
        playerRef = new WeakReference<>(player);
    }

    // Takes the UnityPlayer held by the activity, if any.
    static void attachPlayer(Activity activity) {
        UnityPlayer player = UnityMessageQueue.findUnityPlayer(activity);
        if (player == null) return;
        setPlayer(player);
    }

    public static void setUserProperty(String name, String value) {
        AdManager.getInstance(appContext).preload(name, value);
    }

    public static String getSessionId() {
        return AdManager.getInstance(appContext).getConfigId();
    }

    /**
     * The id is random and returned before the banner exists; ShowBannerTask uses it only in its
     * log message.
     */
    public static String showBanner(String slotName) {
        String uid = UUID.randomUUID().toString();
        mainHandler.post(new ShowBannerTask(uid, slotName));
        return uid;
    }

    /**
     * The centre coordinates are passed to ShowRecommendTask unchanged.
     */
    public static String showRecommend(String slotName, int centerX, int centerY) {
        String uid = UUID.randomUUID().toString();
        mainHandler.post(new ShowRecommendTask(uid, slotName, centerX, centerY));
        return uid;
    }

    /**
     * This is posted like the show calls, so a hide issued right after a show runs after it, in
     * posting order.
     */
    public static void hideRecommend() {
        mainHandler.post(new HideRecommendTask());
    }

    public static void hideBanner() {
        mainHandler.post(new HideBannerTask());
    }

    // ========== Event Sending ==========

    public static String sendEvent(String slotName, Long cutoffMs, Long timeoutMs, String reason) {
        // The id is returned before LoadRewardTask runs and is also handed to that task.
        String uid = UUID.randomUUID().toString();
        mainHandler.post(new LoadRewardTask(slotName, cutoffMs, timeoutMs, uid, reason));
        return uid;
    }

    /**
     * The parameters are written under keys whose names differ from the parameter names. For
     * example, reason goes under fieldTimestamp, and fieldTitle gets the current time in
     * milliseconds. This returns null if a put fails.
     */
    static String buildEventJson(String uid, String slotName, String reason, int code) {
        try {
            JSONObject data = new JSONObject();
            data.put(AdEventType.fieldAppId, uid);
            data.put(AdEventType.fieldUserId, slotName);
            data.put(AdEventType.fieldTimestamp, reason);
            // code is stored as a number, and fieldTitle below as a long.
            data.put(AdEventType.fieldDuration, code);
            data.put(AdEventType.fieldTitle, System.currentTimeMillis());
            return data.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the slot's stored value, 0 for a slot seen for the first time, and schedules a
     * refresh when both timestamps are more than minIntervalMs old. Example with minIntervalMs
     * 5000: a new slot has createdAt 0 and updatedAt 0, so at current time t both tests pass,
     * createdAt becomes t and a StoreTimedValueTask is posted; a call at t + 2000 fails the
     * createdAt test and only returns the value.
     */
    public static int getThrottled(String slotName, long minIntervalMs) {
        long currentTime = System.currentTimeMillis();
        TimedValue val;
        synchronized (placementStates) {
            val = placementStates.get(slotName);
            if (val == null) {
                val = new TimedValue(0, 0, 0);
                placementStates.put(slotName, val);
            }
        }
        if (currentTime - val.updatedAt > minIntervalMs && currentTime - val.createdAt > minIntervalMs) {
            // createdAt is set before posting, so calls within minIntervalMs of this one do not
            // post another task.
            val.createdAt = currentTime;
            mainHandler.post(new StoreTimedValueTask(slotName, val));
        }
        // This is the value as it stands now, not the one the posted task will store.
        return val.value;
    }

    public static String queryString(String key) {
        StringHolder holder = new StringHolder();
        // The holder's monitor is held while posting and until wait releases it, so a task that
        // synchronizes on the holder to notify cannot do so before the wait has begun.
        synchronized (holder) {
            mainHandler.post(new LookupTextTask(holder, key));
            try {
                holder.wait();
            } catch (Exception e) {
                // An interrupt, or any other failure while waiting, is rethrown as an unchecked
                // exception.
                throw new RuntimeException(e);
            }
        }
        // holder.value is whatever the lookup task left in it.
        return holder.value;
    }

    public static int queryInt(String key) {
        IntHolder holder = new IntHolder();
        synchronized (holder) {
            mainHandler.post(new LookupValueTask(holder, key));
            try {
                holder.wait();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return holder.value;
    }

    /**
     * minPriority is only forwarded to LookupIntTask.
     */
    public static int getIntSyncWithDefault(String key, int minPriority) {
        IntHolder holder = new IntHolder();
        synchronized (holder) {
            mainHandler.post(new LookupIntTask(holder, key, minPriority));
            try {
                holder.wait();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return holder.value;
    }

    public static int getIntSync(String key) {
        IntHolder holder = new IntHolder();
        synchronized (holder) {
            // Uses LookupQueuedCountTask, where queryInt uses LookupValueTask; otherwise the steps
            // are the same.
            mainHandler.post(new LookupQueuedCountTask(holder, key));
            try {
                holder.wait();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return holder.value;
    }

    /**
     * Reuses a container already found in the player's view tree by id, and otherwise inflates one
     * and adds it to the player. The inflated layout's root has to carry
     * BannerContainerIds.recommendContainerId, or each call adds another container. Returns null
     * when no player is set or it has been collected.
     */
    static ViewGroup getRecommendContainer() {
        UnityPlayer player = (playerRef != null) ? playerRef.get() : null;
        if (player == null) return null;

        ViewGroup existing = player.findViewById(BannerContainerIds.recommendContainerId);
        if (existing != null) return existing;

        LayoutInflater inflater = LayoutInflater.from(player.getContext());
        ViewGroup container = (ViewGroup) inflater.inflate(
                AdLayoutIds.recommendContainerLayoutId, player, false);
        player.addView(container);
        return container;
    }

    /**
     * Same find-or-inflate steps as getRecommendContainer, for the banner container id and layout.
     */
    static ViewGroup getBannerContainer() {
        UnityPlayer player = (playerRef != null) ? playerRef.get() : null;
        if (player == null) return null;

        ViewGroup existing = player.findViewById(BannerContainerIds.bannerContainerId);
        if (existing != null) return existing;

        LayoutInflater inflater = LayoutInflater.from(player.getContext());
        ViewGroup container = (ViewGroup) inflater.inflate(
                AdLayoutIds.bannerContainerLayoutId, player, false);
        player.addView(container);
        return container;
    }

    /**
     * Leaves targetView as the only child. Example: for children [a, b, T, c, d] with T at index
     * 2, removeViews(0, 2) leaves [T, c, d], then removeViews(1, 2) leaves [T]. When targetView is
     * not a child, every view is removed.
     */
    static void removeViewFromContainer(ViewGroup container, View targetView) {
        int childIndex = container.indexOfChild(targetView);
        if (childIndex < 0) {
            container.removeAllViews();
            return;
        }
        container.removeViews(0, childIndex);
        container.removeViews(1, container.getChildCount() - 1);
    }
}
