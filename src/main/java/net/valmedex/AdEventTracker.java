/*
 * Builds analytics event keys and parameter maps for ad placements and forwards them to
 * AdManager's dispatchEvent using a stored application context. Keys are either placement-wide,
 * with the default marker in the middle, or tied to one ad unit's translated network name and tag.
 * Per-unit events attach a map built from the unit config plus the caller's ad id, index, total
 * and reason. init has to run before tracking, and trackLoad also stamps last-load times into the
 * same preferences file AdLoader reads frequency rules from.
 */
package net.valmedex;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AdEventTracker {
    /**
     * Set by init; recordSent dereferences it directly, so trackLoad before init throws, and send
     * passes it as given to AdManager.getInstance.
     */
    private static Context appContext;
    private static final Logger logger = LoggerFactory.getLogger(StringConstants.LOG_TAG);


    /**
     * Placement-wide events use buildKey and send no parameters; the other trackDefault methods
     * follow the same pattern with their own event constant.
     */
    static void trackDefaultImpression(String placementId) {
        send(buildKey(placementId, StringConstants.EVENT_IMPRESSION), null);
    }

    /**
     * Unit-level events call buildKeyFor, which reads the item's name and tag, so item must be
     * non-null even though buildParams alone would just return null for it.
     */
    public static void trackImpression(String placementId, AdUnitConfig item, String adId, int index, int total, String reason) {
        send(buildKeyFor(placementId, item, StringConstants.EVENT_REQUEST),
                buildParams(placementId, item, adId, index, total, reason));
    }

    static void trackDefaultRequest(String placementId) {
        send(buildKey(placementId, StringConstants.EVENT_REQUEST), null);
    }

    public static void trackRequest(String placementId, AdUnitConfig item, String adId, int index, int total, String reason) {
        send(buildKeyFor(placementId, item, StringConstants.EVENT_FILL),
                buildParams(placementId, item, adId, index, total, reason));
    }

    static void trackDefaultFill(String placementId) {
        send(buildKey(placementId, StringConstants.EVENT_FILL), null);
    }

    public static void trackFill(String placementId, AdUnitConfig item, String adId, int index, int total, String reason) {
        send(buildKeyFor(placementId, item, StringConstants.EVENT_CLOSE),
                buildParams(placementId, item, adId, index, total, reason));
    }

    /**
     * Returns null when placementId is empty or item is null; otherwise a fresh map whose network,
     * type and unit id come from the item's name, tag and description, and where adId and reason
     * may be null because HashMap accepts null values.
     */
    private static Map<String, Object> buildParams(String placementId, AdUnitConfig item, String adId, int index, int total, String reason) {
        if (TextUtils.isEmpty(placementId) || item == null) {
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(StringConstants.PARAM_PLACEMENT, placementId);
        params.put(StringConstants.PARAM_REASON, reason);
        params.put(StringConstants.PARAM_NETWORK, item.getName());
        params.put(StringConstants.PARAM_TYPE, item.getTag());
        params.put(StringConstants.PARAM_UNIT_ID, item.getDescription());
        params.put(StringConstants.PARAM_AD_ID, adId);
        params.put(StringConstants.PARAM_INDEX, index);
        params.put(StringConstants.PARAM_TOTAL, total);
        params.put(StringConstants.PARAM_PRIORITY, item.getPriority());
        return params;
    }

    static void trackDefaultClose(String placementId) {
        send(buildKey(placementId, StringConstants.EVENT_CLOSE), null);
    }

    /**
     * Same null rule as buildParams, but holds only placement, network, type and unit id, with no
     * ad id, position or priority.
     */
    private static Map<String, Object> buildBaseParams(String placementId, AdUnitConfig item) {
        if (TextUtils.isEmpty(placementId) || item == null) {
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(StringConstants.PARAM_PLACEMENT, placementId);
        params.put(StringConstants.PARAM_NETWORK, item.getName());
        params.put(StringConstants.PARAM_TYPE, item.getTag());
        params.put(StringConstants.PARAM_UNIT_ID, item.getDescription());
        return params;
    }

    static void trackDefaultError(String placementId) {
        send(buildKey(placementId, StringConstants.EVENT_ERROR), null);
    }

    /**
     * The timestamps are written before the event goes out, so a frequency check made right after
     * this call already counts this load.
     */
    public static void trackLoad(String placementId, AdUnitConfig item, String adId, int index, int total, String reason) {
        recordSent(placementId, item);
        send(buildKeyFor(placementId, item, StringConstants.EVENT_CLICK),
                buildParams(placementId, item, adId, index, total, reason));
    }

    static void trackDefaultClick(String placementId) {
        send(buildKey(placementId, StringConstants.EVENT_CLICK), null);
    }

    public static void trackClick(String placementId, AdUnitConfig item, String adId, int index, int total, String reason) {
        send(buildKeyFor(placementId, item, StringConstants.EVENT_IMPRESSION),
                buildParams(placementId, item, adId, index, total, reason));
    }

    static void trackDefaultView(String placementId) {
        send(buildKey(placementId, StringConstants.EVENT_VIEW), null);
    }

    public static void trackView(String placementId, AdUnitConfig item, String adId, int index, int total, String reason) {
        send(buildKeyFor(placementId, item, StringConstants.EVENT_VIEW),
                buildParams(placementId, item, adId, index, total, reason));
    }

    /**
     * Example: placementId home and action A give EVENT_PREFIX_home_KEY_DEFAULT_A with the
     * constants substituted; a null placementId is written as the text null by string
     * concatenation.
     */
    private static String buildKey(String placementId, String action) {
        return StringConstants.EVENT_PREFIX + "_" + placementId + "_" + StringConstants.KEY_DEFAULT + "_" + action;
    }

    /**
     * Differs from buildKey only by putting the translated network name and tag where the default
     * marker would be; item must be non-null.
     */
    private static String buildKeyFor(String placementId, AdUnitConfig item, String action) {
        return StringConstants.EVENT_PREFIX + "_" + placementId + "_" + 
                AdRequestUtils.translateKey(item.getName()) + "_" + AdRequestUtils.translateValue(item.getTag()) + "_" + action;
    }

    /**
     * Keeps the application context rather than the caller's, so the static field does not hold on
     * to an Activity.
     */
    static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    static void trackDefaultStart(String placementId) {
        send(buildKey(placementId, StringConstants.EVENT_START), null);
    }

    /**
     * The count travels under PARAM_CODE, the same key trackDuration uses for its code.
     */
    static void trackCount(String placementId, int count) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringConstants.PARAM_CODE, count);
        send(buildKey(placementId, StringConstants.EVENT_COUNT), params);
    }

    /**
     * A negative duration is left out of the map instead of being sent; the code is included in
     * every case.
     */
    static void trackDuration(String placementId, int code, long duration) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringConstants.PARAM_CODE, code);
        if (duration >= 0) {
            params.put(StringConstants.PARAM_DURATION, duration);
        }
        send(buildKey(placementId, StringConstants.EVENT_DURATION), params);
    }

    /**
     * Every event, per-unit or placement-wide, passes through this one call to AdManager's
     * dispatchEvent.
     */
    private static void send(String key, Map<String, Object> value) {
        AdManager.getInstance(appContext).dispatchEvent(key, value);
    }

    /**
     * Only interstitial and native units are stamped; any other tag, or a null item, returns
     * before the preferences are opened.
     */
    private static void recordSent(String placementId, AdUnitConfig item) {
        if (item == null) {
            return;
        }

        if (!StringConstants.TYPE_INTERSTITIAL.equals(item.getTag()) && !StringConstants.TYPE_NATIVE.equals(item.getTag())) {
            return;
        }

        long time = System.currentTimeMillis();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(StringConstants.PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (StringConstants.TYPE_INTERSTITIAL.equals(item.getTag()) || StringConstants.TYPE_NATIVE.equals(item.getTag())) {
            // The same current time goes under six keys: the tag alone, network with tag and
            // placement with tag, then those three again with TYPE_ALL in place of the tag, so a
            // frequency rule can name any of these scopes.
            String placementKey = String.format(StringConstants.FORMAT_TYPE_TIME, item.getTag());
            String placementAdUnitKey = String.format(StringConstants.FORMAT_NETWORK_TYPE_TIME, item.getName(), item.getTag());
            String placementAdUnitPriorityKey = String.format(StringConstants.FORMAT_PLACEMENT_TYPE_TIME, placementId, item.getTag());
            String placementKeyAll = String.format(StringConstants.FORMAT_TYPE_TIME, StringConstants.TYPE_ALL);
            String placementAdUnitKeyAll = String.format(StringConstants.FORMAT_NETWORK_TYPE_TIME, item.getName(), StringConstants.TYPE_ALL);
            String placementAdUnitPriorityKeyAll = String.format(StringConstants.FORMAT_PLACEMENT_TYPE_TIME, placementId, StringConstants.TYPE_ALL);
            editor.putLong(placementKey, time);
            editor.putLong(placementAdUnitKey, time);
            editor.putLong(placementAdUnitPriorityKey, time);
            editor.putLong(placementKeyAll, time);
            editor.putLong(placementAdUnitKeyAll, time);
            editor.putLong(placementAdUnitPriorityKeyAll, time);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // readers in this process see the new times immediately.
        editor.apply();
    }

    /**
     * Uses the placement-wide key but attaches the unit's base parameters; buildBaseParams returns
     * null for an empty placementId or null item, so both must be set whenever delay is
     * non-negative and a put follows.
     */
    static void trackDelay(String placementId, AdUnitConfig item, long delay) {
        Map<String, Object> params = buildBaseParams(placementId, item);
        if (delay >= 0) {
            params.put(StringConstants.PARAM_DURATION, delay);
        }
        send(buildKey(placementId, StringConstants.EVENT_DELAY), params);
    }

    public static void trackEventBasic(String placementId, AdUnitConfig item, String adId, int index, int total) {
        send(buildKeyFor(placementId, item, StringConstants.EVENT_START),
                buildParams(placementId, item, adId, index, total, null));
    }

    /**
     * Starts from buildParams with a null reason, then adds count under PARAM_CODE and the delay
     * under PARAM_DURATION only when it is non-negative; the map is written to directly, so
     * placementId must be non-empty and item non-null.
     */
    public static void trackEventWithCount(String placementId, AdUnitConfig item, String adId, int index, int total, int count, long delay) {
        Map<String, Object> baseParams = buildParams(placementId, item, adId, index, total, null);
        baseParams.put(StringConstants.PARAM_CODE, count);
        if (delay >= 0) {
            baseParams.put(StringConstants.PARAM_DURATION, delay);
        }
        send(buildKeyFor(placementId, item, StringConstants.EVENT_DURATION), baseParams);
    }

    /**
     * Same as trackEventWithCount without the count: a negative delay is dropped from the
     * parameters.
     */
    public static void trackEventWithDelay(String placementId, AdUnitConfig item, String adId, int index, int total, long delay) {
        Map<String, Object> baseParams = buildParams(placementId, item, adId, index, total, null);
        if (delay >= 0) {
            baseParams.put(StringConstants.PARAM_DURATION, delay);
        }
        send(buildKeyFor(placementId, item, StringConstants.EVENT_DELAY), baseParams);
    }

    /**
     * Sends the caller's reason alongside the unit parameters under the error event key.
     */
    public static void trackEventWithExtra(String placementId, AdUnitConfig item, String adId, int index, int total, String reason) {
        send(buildKeyFor(placementId, item, StringConstants.EVENT_ERROR),
                buildParams(placementId, item, adId, index, total, reason));
    }

    /**
     * Adds the integer code to the full unit parameters; the map has to exist, so placementId must
     * be non-empty.
     */
    public static void trackEventWithCode(String placementId, AdUnitConfig item, String adId, int index, int total, String reason, int code) {
        Map<String, Object> baseParams = buildParams(placementId, item, adId, index, total, reason);
        baseParams.put(StringConstants.PARAM_CODE, code);
        send(buildKeyFor(placementId, item, StringConstants.EVENT_COUNT), baseParams);
    }
}
