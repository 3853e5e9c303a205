// Stand-in for AppsFlyer's AppsFlyerProperties (the SDK is not used otherwise): the install
// referrer is read from the app's own preferences, where an install-referrer receiver would store it.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerProperties {

    static final String PREFS = "AppsFlyerProperties";
    static final String REFERRER = "referrer";

    private static final AppsFlyerProperties instance = new AppsFlyerProperties();

    public static AppsFlyerProperties getInstance() {
        return instance;
    }

    /** The stored referrer, or null when none was stored. */
    public String getReferrer(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(REFERRER, null);
    }
}
