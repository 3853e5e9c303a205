// Stand-in for AppLovin SDK 8.1.x's display listener (com.applovin.sdk, not served).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
