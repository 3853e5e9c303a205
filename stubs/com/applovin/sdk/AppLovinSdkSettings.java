// Stand-in for AppLovin SDK 8.1.x's settings (com.applovin.sdk, not served): the code sets nothing
// on it.
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
