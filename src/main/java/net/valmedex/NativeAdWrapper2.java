package net.valmedex;

/**
 * Lets the wrapped ad still pass RewardVideoAd type checks.
 */
class NativeAdWrapper2 extends AdWrapper implements RewardVideoAd {
    NativeAdWrapper2(RewardVideoAd ad, AdCallbackRegistry<Ad2> listeners) {
        super(ad, listeners);
    }
}
