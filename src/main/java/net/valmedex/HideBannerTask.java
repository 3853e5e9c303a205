/*
 * Runs on the main thread and removes every view from the banner container; when no player is set
 * it only logs.
 */
package net.valmedex;

import android.view.ViewGroup;

final class HideBannerTask implements Runnable {
    @Override
    public void run() {
        ViewGroup adBannerContainer = AdsManager.getBannerContainer();
        if (adBannerContainer == null) {
            AdsManager.logger.m("hideBanner no adBannerContainer");
            return;
        }

        adBannerContainer.removeAllViews();
    }
}
