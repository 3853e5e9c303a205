/*
 * Provides two static helpers for AppLovin mediation: one turns an AppLovin error code into an
 * AdMob AdRequest error constant, and the other gets an AppLovin SDK instance from the mediation
 * extras and tags it with a plugin version and the "admob" mediation provider.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.ads.AdRequest;

public class AppLovinSdkHelper {

    static int mapErrorCode(int errorCode) {
        // Only 204 and -102 have their own mappings; any other code, such as 500 or 0, falls
        // through to the internal-error constant.
        if (errorCode == 204) {
            return AdRequest.ERROR_CODE_NO_FILL;
        } else if (errorCode == -102) {
            return AdRequest.ERROR_CODE_NETWORK_ERROR;
        }
        return AdRequest.ERROR_CODE_INTERNAL_ERROR;
    }

    static AppLovinSdk getAppLovinSdk(Bundle mediationExtras, Context context) {
        AppLovinSdk sdk;
        String sdkKey = mediationExtras.getString("sdkKey");

        // A missing or empty "sdkKey" extra selects the context-only instance; a non-empty key
        // gets an instance built with fresh default settings.
        if (!TextUtils.isEmpty(sdkKey)) {
            sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(), context);
        } else {
            sdk = AppLovinSdk.getInstance(context);
        }

        final String ALAdMobMediationVersion = "8.1.4.0";
        sdk.setPluginVersion(ALAdMobMediationVersion);
        sdk.setMediationProvider("admob");
        return sdk;
    }

}
