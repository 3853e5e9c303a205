package net.valmedex;

/**
 * Marker type for native ads.
 */
public interface NativeAd2 extends Ad2 {
}
