/*
 * Runs on the main thread after AdsManager.showBanner. It gets or creates the banner container,
 * inflates a new banner view into it and asks the SDK to show an ad in that view. A
 * BannerLoadListener is bound to the same container, view and request. Without a player it logs
 * the session id and placement and stops.
 */
package net.valmedex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

final class ShowBannerTask implements Runnable {
    final String uid;
    final String placement;

    ShowBannerTask(String uid, String slotName) {
        this.uid = uid;
        this.placement = slotName;
    }

    @Override
    public void run() {
        ViewGroup adBannerContainer = AdsManager.getBannerContainer();
        if (adBannerContainer == null) {
            AdsManager.logger.m("showBanner no adBannerContainer: session:" + uid + " placement:" + placement);
            return;
        }

        Context ctx = adBannerContainer.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        ViewGroup adView =
                (ViewGroup) inflater.inflate(AdLayoutIds.bannerAdLayoutId, adBannerContainer, false);

        // The view is added before the request is made, so earlier banners stay until a click in
        // BannerLoadListener removes the others or hideBanner clears them all.
        adBannerContainer.addView(adView);

        AdRequest2 request =
                new AdRequestBuilder(AdsManager.appContext, placement)
                        .withContainer(adView)
                        .withShouldShow(true)
                        .withAutoShow(false)
                        .build();

        // The listener receives the same request object that is passed to showAd, so a click can
        // hand it on to showServedAd.
        AdManager.getInstance(AdsManager.appContext)
                .showAd(
                        AdsManager.appContext,
                        request,
                        new BannerLoadListener(this, adBannerContainer, adView, request));
    }
}
