package net.valmedex;

/**
 * Lets the wrapped ad still pass NativeFormatAd type checks.
 */
class NativeFormatAdWrapper extends AdWrapper implements NativeFormatAd {
    /**
     * The registry is typed on Ad2, the supertype of NativeFormatAd, so it is shared with wrappers
     * of other ad kinds.
     */
    NativeFormatAdWrapper(NativeFormatAd ad, AdCallbackRegistry<Ad2> listeners) {
        super(ad, listeners);
    }
}
