/*
 * Static entry points that start the ad SDK once and forward activity pause and resume to it.
 * initialize needs a non-empty app key, turns the configured format names into AdFormat values,
 * and calls both init and initDemandOnly on AdRegistry with an Activity, wrapping a plain context
 * when needed. Every method catches any Throwable, so no failure reaches the caller, and an
 * initialize that fails before the flag is set can be retried.
 */
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IronSourceLifecycleHelper {
    private static final Logger logger;
    /**
     * Set only after both init calls have returned.
     */
    private static boolean initialized;

    static {
        logger = LoggerFactory.getLogger(StringConstants.LOGGER_NAME);
        initialized = false;
    }

    public static void initialize(Context context, AdOptions adOptions) {
        try {
            if (initialized) {
                return;
            }
            // A missing or empty key returns without setting the flag, so a later call that has a
            // key can still initialize.
            if (TextUtils.isEmpty(adOptions.getIronSourceAppKey())) {
                return;
            }
            // toActivity and toAdFormats are evaluated separately for each of the two calls, so a
            // plain context produces two distinct wrapper activities.
            AdRegistry.init(IronSourceLifecycleHelper.toActivity(context), adOptions.getIronSourceAppKey(), IronSourceLifecycleHelper.toAdFormats(adOptions.getIronSourceAdFormats()));
            AdRegistry.initDemandOnly(IronSourceLifecycleHelper.toActivity(context), adOptions.getIronSourceAppKey(), IronSourceLifecycleHelper.toAdFormats(adOptions.getIronSourceAdFormats()));
            initialized = true;
            // The flag is set before tracking is enabled: if setTracking throws, the flag stays
            // true and initialize will not run again.
            AdRegistry.setTracking(context.getApplicationContext(), true);
            return;
        }
        catch (Throwable e) {
            // The error is printed, not rethrown.
            e.printStackTrace();
            return;
        }
    }

    public static void onPause(Activity activity) {
        try {
            // The SDK's own activities are not forwarded
            if (activity instanceof ControllerActivity || activity instanceof OpenUrlActivity) {
                return;
            }
            AdRegistry.onPause(activity);
            return;
        }
        catch (Throwable e) {
            // Any failure from the SDK is dropped without logging.
            return;
        }
    }

    public static void onResume(Activity activity) {
        try {
            // As in onPause, the SDK's own activities are not forwarded.
            if (activity instanceof ControllerActivity || activity instanceof OpenUrlActivity) {
                return;
            }
            AdRegistry.onResume(activity);
            return;
        }
        catch (Throwable e) {
            return;
        }
    }

    /**
     * Returns the context itself when it is an Activity; otherwise a WrappedContextActivity stands
     * in for it.
     */
    private static Activity toActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity)context;
        }
        return new WrappedContextActivity(context);
    }

    /**
     * Maps each name to an AdFormat by comparing it with each constant's toString. Unknown names
     * are skipped and duplicates are kept: a list with the interstitial name twice and one unknown
     * name yields two INTERSTITIAL entries. A null or empty list yields an empty array.
     */
    public static AdFormat[] toAdFormats(List<String> names) {
        if (names == null) return new AdFormat[0];
        if (names.size() <= 0) {
            return new AdFormat[0];
        }
        ArrayList<AdFormat> formats = new ArrayList<AdFormat>();
        Iterator<String> iterator = names.iterator();
        do {
            // The only way out of the loop: once the iterator is exhausted, the matches are copied
            // into an array of exact size.
            if (!iterator.hasNext()) {
                AdFormat[] result = new AdFormat[formats.size()];
                formats.toArray(result);
                return result;
            }
            // A null element matches none of the checks, since equals on a constant string returns
            // false for null.
            String name = iterator.next();
            if (AdFormat.REWARDED_VIDEO.toString().equals(name)) {
                formats.add(AdFormat.REWARDED_VIDEO);
            }
            if (AdFormat.INTERSTITIAL.toString().equals(name)) {
                formats.add(AdFormat.INTERSTITIAL);
            }
            if (AdFormat.OFFERWALL.toString().equals(name)) {
                formats.add(AdFormat.OFFERWALL);
            }
            // In a do-while, continue jumps to the while(true) test, so the loop carries on with
            // the next name.
            if (!AdFormat.BANNER.toString().equals(name)) continue;
            formats.add(AdFormat.BANNER);
        } while (true);
    }
}
