/*
 * Banner form of AdWrapper, so wrapped banners still pass BannerAd type checks.
 */
package net.valmedex;

class BannerAdWrapper extends AdWrapper implements BannerAd {
    BannerAdWrapper(BannerAd ad, AdCallbackRegistry<Ad2> listeners) {
        super(ad, listeners);
    }
}
