// Stand-in for AppLovin SDK 8.1.x's click listener (com.applovin.sdk, not served).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
