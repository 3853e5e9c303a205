// Stand-in for Facebook Audience Network 5.x (part of the stand-in, no SDK class): posts an ad's
// callbacks on the main looper; a load fills when the placement id is non-empty, else no fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

final class AdDelivery {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdDelivery() {
    }

    static void post(Runnable... steps) {
        for (Runnable step : steps) {
            MAIN.post(step);
        }
    }

    /** Reports loaded or no fill; returns whether the request fills. */
    static boolean load(final Ad ad, String placementId, final AdListener listener) {
        final boolean fill = !TextUtils.isEmpty(placementId);
        if (listener != null) {
            post(() -> {
                if (fill) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, AdError.NO_FILL);
                }
            });
        }
        return fill;
    }
}
