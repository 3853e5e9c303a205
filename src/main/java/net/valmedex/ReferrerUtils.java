/*
 * Looks up install referrer strings, giving a JSON file on external storage priority over the
 * usual source. getCachedReferrer falls back to a private SharedPreferences file, and
 * getAppsFlyerReferrer falls back to the AppsFlyer library's stored referrer. Both return null on
 * any failure.
 */
package net.valmedex;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerProperties;

import org.json.JSONObject;

public class ReferrerUtils {
    static final Logger LOG = LoggerFactory.getLogger(ReferrerUtils.class.getSimpleName());

    private static final String prefsName = SdkStrings.referrerPrefsName;

    private static final String referrerKey = SdkStrings.referrerKey;
    private static final String appsFlyerKey = SdkStrings.appsFlyerKey;
    private static final String installReferrerKey = SdkStrings.installReferrerKey;

    private static Integer cachedValue = null;

    public static String getCachedReferrer(Context context) {
        try {
            JSONObject json = DeviceUtils.readConfigJson();
            String ref = JsonUtils.getStringOrNull(json, referrerKey);
            // A blank or missing value in the file, or no file at all, moves on to the stored
            // preference.
            if (!FileTextUtils.isBlank(ref)) {
                return ref;
            }
            SharedPreferences prefs = getPrefs(context);
            // Returns null when nothing was stored under the key.
            return prefs.getString(referrerKey, null);
        } catch (Throwable te) {
            return null;
        }
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static String getAppsFlyerReferrer(Context context) {
        try {
            JSONObject json = DeviceUtils.readConfigJson();
            String ref = JsonUtils.getStringOrNull(json, SdkStrings.appsFlyerReferrerKey);
            if (!FileTextUtils.isBlank(ref)) {
                return ref;
            }
            return AppsFlyerProperties.getInstance().getReferrer(context);
        } catch (Throwable te) {
            // Throwable is caught, so a missing AppsFlyer class also yields null.
            return null;
        }
    }
}
