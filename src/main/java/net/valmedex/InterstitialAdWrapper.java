/*
 * Interstitial form of AdWrapper, so wrapped interstitials still pass InterstitialAd type checks.
 */
package net.valmedex;

class InterstitialAdWrapper extends AdWrapper implements InterstitialAd {
    InterstitialAdWrapper(InterstitialAd ad, AdCallbackRegistry<Ad2> listeners) {
        super(ad, listeners);
    }
}
