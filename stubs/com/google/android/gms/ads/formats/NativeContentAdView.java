// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the frame that an app
// registers a content native ad's asset views with.
package com.google.android.gms.ads.formats;

import android.content.Context;

public final class NativeContentAdView extends NativeAdView {

    public NativeContentAdView(Context context) {
        super(context);
    }
}
