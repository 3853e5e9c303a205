// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the standard banner view.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
