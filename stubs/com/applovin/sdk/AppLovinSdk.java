// Stand-in for AppLovin SDK 8.1.x (com.applovin.sdk, not served): one instance per SDK key; no network.
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppLovinSdk {

    private static final Map<String, AppLovinSdk> instances = new HashMap<>();

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        String key = sdkKey == null ? "" : sdkKey;
        AppLovinSdk sdk = instances.get(key);
        if (sdk == null) {
            sdk = new AppLovinSdk();
            instances.put(key, sdk);
        }
        return sdk;
    }

    public static AppLovinSdk getInstance(Context context) {
        // The stub uses an empty key here, where the SDK reads its key from the app's manifest.
        return getInstance("", new AppLovinSdkSettings(), context);
    }

    public void setPluginVersion(String version) {
    }

    public void setMediationProvider(String provider) {
    }
}
