// Stand-in for AppLovin SDK 8.1.x's reward listener (com.applovin.sdk, not served): told when a
// played ad's reward is granted.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);
}
