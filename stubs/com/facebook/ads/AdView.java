// Stand-in for Facebook Audience Network 5.x: a banner view of its size's height that fills when
// its placement id is non-empty.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(66, 103, 178));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdDelivery.load(this, placementId, listener);
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
