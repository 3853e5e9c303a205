// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the native-express ad view.
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
