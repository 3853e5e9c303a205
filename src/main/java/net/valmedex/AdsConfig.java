package net.valmedex;

/**
 * The start-up settings AdConfigBuilder fills for AdManager.init.
 */
public final class AdsConfig {
    EventListener eventListener;
    String appId;
    String appKey;
    String userId;
    String testDeviceId;
    boolean debugEnabled;
    boolean preloadEnabled;

    public AdsConfig() {
    }
}
