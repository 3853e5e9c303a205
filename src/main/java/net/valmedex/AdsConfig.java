package net.valmedex;

/**
 * The start-up settings AdConfigBuilder fills for AdManager.init.
 */
public final class AdsConfig {
    EventListener eventListener;
    String testDeviceId;
    boolean debugEnabled;
    boolean preloadEnabled;

    public AdsConfig() {
    }
}
