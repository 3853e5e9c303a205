// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): receives the app events an ad sends.
package com.google.android.gms.ads.doubleclick;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
