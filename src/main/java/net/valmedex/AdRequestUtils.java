/*
 * Static helpers around a shared Map<String, Object> that carries per-request state. Each typed
 * getter reads a value under a fixed key and falls back to a default (null, -1, false or a fresh
 * object) when the map is null or the value has the wrong type. The matching setters write only
 * when the map is non-null. Other helpers turn size strings into AdSize values, look up fixed key
 * and value translations, and send broadcasts scoped to the app's own package. The rest post a
 * listener's onAdStarted through a Handler, either directly or whenever a View attaches to a
 * window.
 */
package net.valmedex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.internal.ads.zzamu;
import com.google.android.gms.internal.ads.zzkb;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdRequestUtils {
    final static Random random = new Random();
    /**
     * Filled lazily on the first translateKey call; a non-zero size is the only sign that filling
     * already happened.
     */
    private static final Map<String, String> keyMap = new HashMap();
    /**
     * Filled lazily by translateValue in the same way as keyMap.
     */
    private static final Map<String, String> altKeyMap = new HashMap();

    public static String getRequestId(Map<String, Object> map) {
        // Returns null both for a missing key and for a value of another type stored under it.
        Object o = map != null ? map.get(StringConstants.KEY_REQUEST_ID) : null;
        if (o instanceof String) {
            return (String) o;
        }
        return null;
    }

    public static String getTestDeviceId(Map<String, Object> map) {
        Object o = map != null ? map.get(StringConstants.KEY_TEST_DEVICE_ID) : null;
        if (o instanceof String) {
            return (String) o;
        }
        return null;
    }

    public static int getStage(Map<String, Object> map) {
        // -1 means no stage was set or the stored value is not an Integer; a stored -1 reads the
        // same.
        Object o = map != null ? map.get(StringConstants.KEY_STAGE) : null;
        if (o instanceof Integer) {
            return (Integer) o;
        }
        return -1;
    }

    public static int getPosition(Map<String, Object> map) {
        // As with getStage, -1 covers both a missing key and a non-Integer value.
        Object o = map != null ? map.get(StringConstants.KEY_POSITION) : null;
        if (o instanceof Integer) {
            return (Integer) o;
        }
        return -1;
    }

    public static String getResponseBody(Map<String, Object> map) {
        // Cannot fail on a missing response, because getAdResponse substitutes an empty
        // AdUnitConfig; the result is whatever its getUrl returns.
        return getAdResponse(map).getUrl();
    }

    public static NativeMediationAdRequest createNativeRequest(boolean testing) {
        // Both request factories return NativeAdRequestImpl, whose only caller-controlled answer
        // is isTesting.
        return new NativeAdRequestImpl(testing);
    }

    public static String translateKey(String str) {
        // The first call fills the table and then looks up; later calls only look up. An unknown
        // key gives null.
        if (keyMap.size() > 0) {
            return keyMap.get(str);
        }
        keyMap.put(StringConstants.stringConstant002, StringConstants.stringConstant022);
        keyMap.put(StringConstants.stringConstant003, StringConstants.stringConstant023);
        keyMap.put(StringConstants.stringConstant004, StringConstants.stringConstant024);
        keyMap.put(StringConstants.stringConstant005, StringConstants.stringConstant025);
        keyMap.put(StringConstants.stringConstant006, StringConstants.stringConstant026);
        keyMap.put(StringConstants.stringConstant007, StringConstants.stringConstant027);
        keyMap.put(StringConstants.stringConstant008, StringConstants.stringConstant028);
        keyMap.put(StringConstants.stringConstant009, StringConstants.stringConstant029);
        keyMap.put(StringConstants.stringConstant010, StringConstants.stringConstant030);
        keyMap.put(StringConstants.stringConstant011, StringConstants.stringConstant031);
        keyMap.put(StringConstants.stringConstant012, StringConstants.stringConstant032);
        keyMap.put(StringConstants.stringConstant013, StringConstants.stringConstant033);
        keyMap.put(StringConstants.stringConstant014, StringConstants.stringConstant034);
        keyMap.put(StringConstants.stringConstant015, StringConstants.stringConstant035);
        keyMap.put(StringConstants.stringConstant016, StringConstants.stringConstant036);
        keyMap.put(StringConstants.stringConstant017, StringConstants.stringConstant037);
        keyMap.put(StringConstants.stringConstant018, StringConstants.stringConstant038);
        keyMap.put(StringConstants.stringConstant019, StringConstants.stringConstant039);
        return keyMap.get(str);
    }

    public static PlacementConfig getAdConfig(Map<String, Object> map) {
        Object o = map != null ? map.get(StringConstants.KEY_AD_CONFIG) : null;
        // A missing or mistyped config yields a new default PlacementConfig, so callers can
        // dereference it without a null check. The new object is not stored back into the map.
        return o instanceof PlacementConfig ? (PlacementConfig) o : new PlacementConfig();
    }

    public static void sendBroadcastWithMessage(Context context, String str) {
        // A null context does nothing; otherwise setPackage limits delivery to receivers inside
        // this app's package.
        if (context != null) {
            Intent e = new Intent(AdEventType.customActionSecondary);
            e.setPackage(context.getPackageName());
            e.putExtra(StringConstants.EXTRA_MESSAGE, str);
            context.sendBroadcast(e);
        }
    }

    public static void setPosition(Map<String, Object> map, int position) {
        if (map != null) {
            map.put(StringConstants.KEY_POSITION, position);
        }
    }

    public static void setTrigger(Map<String, Object> map, String trigger) {
        if (map != null) {
            map.put(StringConstants.KEY_TRIGGER, trigger);
        }
    }

    public static String translateValue(String str) {
        // Same lazy scheme as translateKey, over a table of four fixed pairs.
        if (altKeyMap.size() > 0) {
            return altKeyMap.get(str);
        }
        altKeyMap.put(StringConstants.stringConstant043, StringConstants.stringConstant049);
        altKeyMap.put(StringConstants.stringConstant044, StringConstants.stringConstant050);
        altKeyMap.put(StringConstants.stringConstant045, StringConstants.stringConstant051);
        altKeyMap.put(StringConstants.stringConstant046, StringConstants.stringConstant053);
        return altKeyMap.get(str);
    }

    public static AdUnitConfig getAdResponse(Map<String, Object> map) {
        Object o = map != null ? map.get(StringConstants.KEY_AD_RESPONSE) : null;
        // Same default rule as getAdConfig: a fresh AdUnitConfig that is not written back.
        return o instanceof AdUnitConfig ? (AdUnitConfig) o : new AdUnitConfig();
    }

    public static void setTestDeviceId(Map<String, Object> map, String testDeviceId) {
        if (map != null) {
            map.put(StringConstants.KEY_TEST_DEVICE_ID, testDeviceId);
        }
    }

    public static String getTrigger(Map<String, Object> map) {
        Object o = map != null ? map.get(StringConstants.KEY_TRIGGER) : null;
        if (o instanceof String) {
            return (String) o;
        }
        return null;
    }

    public static String getDisplayUrl(Map<String, Object> map) {
        String responseBody = getResponseBody(map);
        // Prefers the response URL; a null or empty one falls back to the image URL, which may
        // itself be null.
        return !TextUtils.isEmpty(responseBody) ? responseBody : getImageUrl(map);
    }

    public static boolean isDebugEnabled(Map<String, Object> map) {
        Object o = map != null ? map.get(StringConstants.KEY_DEBUG_ENABLED) : null;
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        return false;
    }

    public static String getImageUrl(Map<String, Object> map) {
        Object o = map != null ? map.get(StringConstants.KEY_IMAGE_URL) : null;
        if (o instanceof String) {
            return (String) o;
        }
        return null;
    }

    /**
     * Parses "WIDTHxHEIGHT" with an optional "_suffix". For example, "300x250_as" gives (300,
     * 250), and "320.5x50" gives (320, 50) because each part is parsed as a float and then
     * truncated. Null, empty, a string with no "x", or a non-numeric part yields null.
     */
    public static Point parseSizeString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            String[] split = str.split("x");
            return new Point((int) Float.parseFloat(split[0]), (int) Float.parseFloat(split[1].split("_")[0]));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Named formats map to their AdSize constants. Anything else goes through parseSizeString, so
     * "640x480_foo" becomes a 640 by 480 AdSize. Null or unparseable input returns the caller's
     * fallback adSize unchanged.
     */
    public static AdSize parseAdSize(String str, AdSize adSize) {
        if (str == null) {
            return adSize;
        }
        if (str.equals("320x50_mb")) {
            return AdSize.BANNER;
        }
        if (str.equals("468x60_as")) {
            return AdSize.FULL_BANNER;
        }
        if (str.equals("320x100_as")) {
            return AdSize.LARGE_BANNER;
        }
        if (str.equals("728x90_as")) {
            return AdSize.LEADERBOARD;
        }
        if (str.equals("300x250_as")) {
            return AdSize.MEDIUM_RECTANGLE;
        }
        if (str.equals("160x600_as")) {
            return AdSize.WIDE_SKYSCRAPER;
        }
        if (str.equals("smart_banner")) {
            return AdSize.SMART_BANNER;
        }
        if (str.equals("fluid")) {
            return AdSize.FLUID;
        }
        if (str.equals("search_v2")) {
            return AdSize.SEARCH;
        }
        Point parseSizeString = parseSizeString(str);
        return parseSizeString == null ? adSize : new AdSize(parseSizeString.x, parseSizeString.y);
    }

    public static MediationAdRequest createMediationRequest(boolean testing) {
        return new NativeAdRequestImpl(testing);
    }

    public static String getClassName(Object obj) {
        // Throws NullPointerException when obj is null.
        return obj.getClass().getName();
    }

    public static AdOptions getAdOptions(Map<String, Object> map) {
        Object o = map != null ? map.get(StringConstants.KEY_AD_OPTIONS) : null;
        // Same default rule: a fresh AdOptions that is not written back.
        return o instanceof AdOptions ? (AdOptions) o : new AdOptions();
    }

    public static void sendSimpleBroadcast(Context context) {
        if (context != null) {
            // Carries no extras, unlike sendBroadcastWithMessage; delivery is still limited to
            // this package.
            Intent intent = new Intent(AdEventType.customActionPrimary);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static void postCallback(Handler handler, AdListener2 listener, Ad2 ad) {
        // A null listener skips posting. Otherwise handler must be non-null, and onAdStarted runs
        // later on the handler's thread rather than inline.
        if (listener != null) {
            handler.post(new CallbackRunnable(listener, ad));
        }
    }

    public static void setRequestId(Map<String, Object> map, String str) {
        if (map != null) {
            map.put(StringConstants.KEY_REQUEST_ID, str);
        }
    }

    public static void setDebugEnabled(Map<String, Object> map, boolean debugEnabled) {
        if (map != null) {
            map.put(StringConstants.KEY_DEBUG_ENABLED, debugEnabled);
        }
    }

    public static void setAdConfig(Map<String, Object> map, PlacementConfig adConfig) {
        if (map != null) {
            map.put(StringConstants.KEY_AD_CONFIG, adConfig);
        }
    }

    public static void setAdOptions(Map<String, Object> map, AdOptions adOptions) {
        if (map != null) {
            map.put(StringConstants.KEY_AD_OPTIONS, adOptions);
        }
    }

    public static void setAdResponse(Map<String, Object> map, AdUnitConfig adResponse) {
        if (map != null) {
            map.put(StringConstants.KEY_AD_RESPONSE, adResponse);
        }
    }

    public static void setStage(Map<String, Object> map, int stage) {
        if (map != null) {
            map.put(StringConstants.KEY_STAGE, stage);
        }
    }

    public static void addAttachListener(Logger logger, Handler handler, View view, Ad2 ad, AdListener2 listener, boolean destroyOnDetach, View.OnAttachStateChangeListener delegate) {
        // A View reports only attach events that occur after registration. An already attached
        // view (non-null window token) is therefore handed to onViewAttachedToWindow directly, so
        // the callback fires once now and again on each later re-attach.
        View.OnAttachStateChangeListener attachListener = new AttachStateListener(logger, handler, listener, ad, delegate, destroyOnDetach);
        if (view.getWindowToken() != null) {
            attachListener.onViewAttachedToWindow(view);
        }
        view.addOnAttachStateChangeListener(attachListener);
    }

    public static boolean matchesPackageName(Context context, String str) {
        // A null name returns false without touching the context. Otherwise the name must equal
        // the string that zzamu.zzbc returns for this context, after a zzkb.zzif call made first.
        if (str == null) {
            return false;
        }
        zzkb.zzif();
        return str.equals(zzamu.zzbc(context));
    }
}
