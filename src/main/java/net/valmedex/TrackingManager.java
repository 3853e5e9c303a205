/*
 * Entry point the game calls for billing requests and result events. init stores the application
 * context, maps the JSON config onto PurchaseRecord and starts tracking the resumed activity; when
 * auto-renew is on, it also builds billingClient with MessageCallback and connects it. Each track
 * method creates a random request id, logs a start event through EventBuilder, posts a task to the
 * main thread and returns the id. Results come back through sendEvent, which logs them to
 * analytics and forwards them to Unity. init must run first: isEnabled returns false without
 * config, and ReportTask needs billingClient.
 */
package net.valmedex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackingManager {

    private static Context appContext;

    /**
     * Config mapped in init; it is null before that, which isEnabled treats as disabled.
     */
    private static PurchaseRecord config;
    /**
     * Built only in init when auto-renew is on; package-visible so tasks such as ReportTask can
     * use it.
     */
    static ServiceBuilder billingClient;

    /**
     * Held weakly so a finished activity can still be collected; get() may then return null.
     */
    static WeakReference<Activity> foregroundActivity = null;
    private static final Logger LOG = LoggerFactory.getLogger(ResponseKeys.UNITY_OBJECT);
    /**
     * One listener instance reused for every connection attempt ensureConnected makes.
     */
    private static final Handler2 connectionListener = new SessionTokenHolder();


    /**
     * billingClient must already be built, which happens only when auto-renew is on, or this throws.
     */
    private static void ensureConnected() {
        if (billingClient.isReady()) {
            return;
        }
        billingClient.startConnection(connectionListener);
    }

    /**
     * Null entries are skipped, and each remaining item's JSON text is parsed before it is
     * appended.
     */
    private static JSONArray purchasesToJsonArray(List<MessageItem> messages) {
        if (messages == null) {
            return null;
        }
        JSONArray arr = new JSONArray();
        for (MessageItem m : messages) {
            if (m == null) {
                continue;
            }
            JsonUtils.appendToArray(arr, JsonUtils.parseJsonOrNull(m.getJson()));
        }
        return arr;
    }

    static JSONArray productsToJsonArray(List<SampleItem> products) {
        if (products == null) {
            return null;
        }
        JSONArray arr = new JSONArray();
        for (SampleItem p : products) {
            if (p == null) {
                continue;
            }
            JsonUtils.appendToArray(arr, JsonUtils.parseJsonOrNull(p.getJson()));
        }
        return arr;
    }

    /**
     * A null record leaves root unchanged; otherwise its code and messages are added as in
     * fillPayload.
     */
    static JSONObject putRecord(JSONObject root, RecordItem data) {
        if (data == null) {
            return root;
        }
        int code = data.getCode();
        List<MessageItem> messages = data.getMessages();
        return fillPayload(root, code, messages);
    }

    static JSONObject buildPayload(int code, List<MessageItem> messages) {
        JSONObject root = new JSONObject();
        fillPayload(root, code, messages);
        return root;
    }

    /**
     * The code is always written, but the items array only when messages is non-null, so an empty
     * list gives an empty array while null gives no items key.
     */
    static JSONObject fillPayload(JSONObject root, int code, List<MessageItem> messages) {
        JsonUtils.putValue(root, ResponseKeys.KEY_CODE, code);
        if (messages == null) {
            return root;
        }
        JSONArray arr = purchasesToJsonArray(messages);
        JsonUtils.putValue(root, ResponseKeys.KEY_ITEMS, arr);
        return root;
    }

    /**
     * Starts each result payload with the request id the matching track call returned and the
     * result code.
     */
    static JSONObject createResult(String requestId, int code) {
        JSONObject payload = new JSONObject();
        JsonUtils.putValue(payload, ResponseKeys.KEY_REQUEST_ID, requestId);
        JsonUtils.putValue(payload, ResponseKeys.KEY_CODE, code);
        return payload;
    }

    /**
     * Each result goes to two places: to analytics, with the name converted by
     * EventBuilder.toSnakeCase, and to Unity, through an EventUploadTask posted to the main thread
     * with the original name.
     */
    static void sendEvent(String event, JSONObject data) {
        EventBuilder.sendEvent(event, data);
        ThreadUtils.runOnMainThread(new EventUploadTask(event, data));
    }


    /**
     * Runs the check on the main thread, with false as the fallback value.
     */
    public static boolean isReady() {
        return ThreadUtils.callOnMainThread(new SubscriptionsSupportedTask(), false);
    }


    /**
     * The returned UUID is the same id logged in the start event and handed to the task, so result
     * events built with createResult can be matched to this call.
     */
    public static String trackPair(String type, String productId) {
        String requestId = UUID.randomUUID().toString();
        EventBuilder.logKeyedEvent(requestId, type, productId);
        ThreadUtils.runOnMainThread(new SubscribeTask(type, productId, requestId));
        return requestId;
    }
    public static String trackWithId(String type) {
        String requestId = UUID.randomUUID().toString();
        EventBuilder.logBasicEvent(requestId, type);
        ThreadUtils.runOnMainThread(new PageFetchTask(type, requestId));

        return requestId;
    }
    public static String trackTriple(String type, String productId, String purchaseToken) {
        String requestId = UUID.randomUUID().toString();
        EventBuilder.logFullEvent(requestId, type, productId, purchaseToken);
        ThreadUtils.runOnMainThread(new ReportTask(purchaseToken, requestId, type, productId));
        return requestId;
    }
    public static String trackWithData(String type, String productId) {
        String requestId = UUID.randomUUID().toString();
        EventBuilder.logEventWithExtra(requestId, type, productId);
        ThreadUtils.runOnMainThread(new ProductQueryTask(type, productId, requestId));
        return requestId;
    }
    public static String trackSimple(String type) {
        String requestId = UUID.randomUUID().toString();
        EventBuilder.logSimpleEvent(requestId, type);
        ThreadUtils.runOnMainThread(new CacheLoadTask(type, requestId));
        return requestId;
    }

    /**
     * The context must be an Application context, since it is cast. billingClient stays null unless
     * auto-renew is set.
     */
    public static void init(Context context, JSONObject configNode) {
        // The steps run in order: the cast below requires an Application context, and config must
        // be mapped before isAutoRenew is read.
        appContext = context.getApplicationContext();

        config = JsonMapper.fromJson(configNode, PurchaseRecord.class);// load additional configuration from json


        ((Application)appContext).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        // The game calls init from its resumed activity, which gets no resume callback now.
        if (context instanceof Activity) {
            foregroundActivity = new WeakReference<Activity>((Activity) context);
        }
        if (config.isAutoRenew()) {
            billingClient = ServiceBuilder.newBuilder(appContext)
                    .setListener(new MessageCallback())
                    .build();
            // Called right after the build, since ensureConnected needs a non-null billingClient.
            ensureConnected();
        }
    }


    /**
     * Returns false before init or with auto-renew off, and only otherwise posts the flag check to
     * the main thread.
     */
    public static boolean isEnabled() {
        if (config == null) {
            return false;
        }
        if (!config.isAutoRenew()) {
            return false;
        }
        return ThreadUtils.callOnMainThread(new FlagCheckTask(), false);
    }

    /**
     * Keeps the activity last resumed; the purchase flow starts from it.
     */
    static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume replaces the reference, so it points at the most recently resumed
            // activity, or at the one passed to init until another activity resumes.
            foregroundActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
