package net.valmedex;

/**
 * Lets the wrapped ad still pass RewardedAd type checks.
 */
class RewardedAdWrapper extends AdWrapper implements RewardedAd {
    RewardedAdWrapper(RewardedAd ad, AdCallbackRegistry<Ad2> listeners) {
        super(ad, listeners);
    }
}
