/*
 * Process-wide static holder. initialize() stores the application context, replaces the settings,
 * and then starts the MobileAds SDK when the settings carry an AdMob app id.
 */
package net.valmedex;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;

/**
 * Static holder for the application context and current settings; settings start as a default
 * AdOptions.
 */
public class AdSdkHolder {
    private static final Logger logger = LoggerFactory.getLogger(StringConstants.stringConstant107);
    private static Context appContext;
    private static AdOptions settings = new AdOptions();

    public static AdOptions getSettings() {
        return settings;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void initialize(Context context, AdOptions settings) {
        // The application context is kept instead of the caller's own context, so this static
        // field does not pin an activity.
        appContext = context.getApplicationContext();
        setSettings(settings);
        try {
            if (!TextUtils.isEmpty(settings.getAdMobAppId())) {
                MobileAds.initialize(appContext, settings.getAdMobAppId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSettings(AdOptions settings) {
        if (settings == null) return;
        AdSdkHolder.settings = settings;
    }
}
