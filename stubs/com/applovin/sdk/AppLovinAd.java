// Stand-in for AppLovin SDK 8.1.x's ad handle (com.applovin.sdk, not served): the code only
// passes it on.
package com.applovin.sdk;

public interface AppLovinAd {
}
