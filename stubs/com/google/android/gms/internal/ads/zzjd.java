// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the SDK's internal ad click
// listener.
package com.google.android.gms.internal.ads;

public interface zzjd {
    void onAdClicked();
}
