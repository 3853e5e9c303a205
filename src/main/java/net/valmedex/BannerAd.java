/*
 * Marker subtype of Ad2 for banners, adding no methods.
 */
package net.valmedex;

public interface BannerAd extends Ad2 {
}
