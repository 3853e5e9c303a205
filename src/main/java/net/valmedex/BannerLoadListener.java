/*
 * Listener that ShowBannerTask creates for one banner request. Only a click does work: it removes
 * every other view from the banner container, keeping this banner, and then passes the ad, the
 * request and this listener to AdManager.showServedAd. Start, failure and close are ignored.
 */
package net.valmedex;

import android.view.ViewGroup;

class BannerLoadListener extends AdListener2<Ad2> {
    final ShowBannerTask outerTask;
    final ViewGroup container;
    final ViewGroup bannerView;
    final AdRequest2 layoutRequest;

    BannerLoadListener(ShowBannerTask owner,
                ViewGroup container,
                ViewGroup bannerView,
                AdRequest2 layoutRequest) {
        this.outerTask = owner;
        this.container = container;
        this.bannerView = bannerView;
        this.layoutRequest = layoutRequest;
    }

    @Override
    public void onAdStarted(Ad2 ad) {}

    @Override
    public void onAdFailed(Ad2 ad, int errorCode) {}

    @Override
    public void onAdClicked(Ad2 ad) {
        AdsManager.removeViewFromContainer(container, bannerView);
        AdManager.showServedAd(AdsManager.appContext, ad, layoutRequest, this);
    }

    @Override
    public void onAdClosed(Ad2 ad) {}
}
