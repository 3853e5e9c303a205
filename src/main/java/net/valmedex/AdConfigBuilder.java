package net.valmedex;

/**
 * Builds the AdsConfig that AdManager.init takes.
 */
public class AdConfigBuilder {
    /**
     * build returns this same object without copying, so setter calls made after build still
     * change the config already handed out.
     */
    private final AdsConfig config = new AdsConfig();

    public AdConfigBuilder setEventListener(EventListener eventListener) {
        config.eventListener = eventListener;
        return this;
    }

    /**
     * The app id, app key and user id were for the ad service, which is not rebuilt: nothing here
     * reads them, so they are not kept.
     */
    public AdConfigBuilder setAppId(String appId) {
        // The argument is dropped, so calling this has no effect on the built config.
        return this;
    }

    public AdConfigBuilder setAppKey(String appKey) {
        return this;
    }

    public AdConfigBuilder setUserId(String userId) {
        return this;
    }

    public AdConfigBuilder setTestDeviceId(String testDeviceId) {
        config.testDeviceId = testDeviceId;
        return this;
    }

    public AdConfigBuilder setDebugEnabled(boolean debugEnabled) {
        config.debugEnabled = debugEnabled;
        return this;
    }

    public AdConfigBuilder setPreloadEnabled(boolean preloadEnabled) {
        config.preloadEnabled = preloadEnabled;
        return this;
    }

    public AdsConfig build() {
        return config;
    }
}
