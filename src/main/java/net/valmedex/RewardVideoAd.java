package net.valmedex;

/**
 * Marker type for rewarded video ads.
 */
public interface RewardVideoAd extends Ad2 {
}
