// Stand-in for AppLovin SDK 8.1.x's load listener (com.applovin.sdk, not served).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
