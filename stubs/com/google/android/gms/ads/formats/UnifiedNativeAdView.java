// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the frame that an app
// registers a unified native ad's asset views with.
package com.google.android.gms.ads.formats;

import android.content.Context;

public final class UnifiedNativeAdView extends NativeAdView {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }
}
