package net.valmedex;

/**
 * Lets the wrapped ad still pass NativeAd2 type checks.
 */
class RewardedAdWrapper extends AdWrapper implements NativeAd2 {
    RewardedAdWrapper(NativeAd2 ad, AdCallbackRegistry<Ad2> listeners) {
        super(ad, listeners);
    }
}
