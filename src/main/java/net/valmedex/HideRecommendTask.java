/*
 * Clears every child view from AdsManager's recommendation container, or logs and returns when
 * that container is null.
 */
package net.valmedex;

import android.view.ViewGroup;

final class HideRecommendTask implements Runnable {
    @Override
    public void run() {
        ViewGroup container = AdsManager.getRecommendContainer();
        if (container == null) {
            AdsManager.logger.log("hideRecommend no adRecommendContainer");
            return;
        }
        container.removeAllViews();
    }
}
