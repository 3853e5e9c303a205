package net.valmedex;

/**
 * Marker subtype of Ad2 for native ads, adding no methods.
 */
public interface NativeFormatAd extends Ad2 {
}
