package net.valmedex;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers for the adapters that put an ad view into a request's container.
 */
class ViewUtils {
    /** Leaves the ad view as the container's only child; other children are removed. */
    static void showIn(ViewGroup container, View adView) {
        AdsManager.removeViewFromContainer(container, adView);
    }

    /** Takes the view out of its parent, so it can be added to a container. */
    static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
