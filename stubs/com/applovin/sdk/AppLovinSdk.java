// Stand-in for AppLovin SDK 8.1.x (com.applovin.sdk, not served): one instance per SDK key, holding
// the plugin version and mediation provider it is told; no network.
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppLovinSdk {

    private static final Map<String, AppLovinSdk> instances = new HashMap<>();

    final String sdkKey;
    final AppLovinSdkSettings settings;
    String pluginVersion;
    String mediationProvider;

    private AppLovinSdk(String sdkKey, AppLovinSdkSettings settings) {
        this.sdkKey = sdkKey;
        this.settings = settings;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        String key = sdkKey == null ? "" : sdkKey;
        AppLovinSdk sdk = instances.get(key);
        if (sdk == null) {
            sdk = new AppLovinSdk(key, settings);
            instances.put(key, sdk);
        }
        return sdk;
    }

    public static AppLovinSdk getInstance(Context context) {
        return getInstance("", new AppLovinSdkSettings(), context);
    }

    public void setPluginVersion(String version) {
        pluginVersion = version;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }
}
