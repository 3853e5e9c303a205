package net.valmedex;

/**
 * Empty holder with only a public no-argument constructor.
 */
public final class AdsConfig {
    public AdsConfig() {
    }
}
