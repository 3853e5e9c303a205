package net.valmedex;

/**
 * Marker type for rewarded video ads.
 */
public interface RewardedAd extends Ad2 {
}
