// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the view that plays a native ad's main image or video.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
