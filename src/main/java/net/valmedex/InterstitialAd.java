package net.valmedex;

/**
 * Marker subtype of Ad2 for interstitials, adding no methods.
 */
public interface InterstitialAd extends Ad2 {
}
