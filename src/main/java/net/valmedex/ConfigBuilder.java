package net.valmedex;

/**
 * Collects the analytics client's settings; EventTracker.init takes what build() returns.
 */
public class ConfigBuilder {
    /**
     * Package-visible fields with no getters: readers in the package use them directly.
     */
    String appName;
    String channel;
    String endpoint;
    String appKey;
    boolean quietMode;
    int threadCount;
    long sessionTimeout;
    /**
     * If unset, sampleRate stays 0, which by its setter's rule uploads no sessions; unset strings
     * stay null.
     */
    float sampleRate;
    int limit;
    int maxWidth;

    public ConfigBuilder appName(String appName) {
        this.appName = appName;
        return this;
    }

    public ConfigBuilder channel(String channel) {
        this.channel = channel;
        return this;
    }

    /** The URL each event is posted to. */
    public ConfigBuilder endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public ConfigBuilder appKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /** When on, the client logs nothing about its uploads. */
    public ConfigBuilder quietMode(boolean quietMode) {
        this.quietMode = quietMode;
        return this;
    }

    /** Upload threads; below 1 means one. */
    public ConfigBuilder threadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    /** Idle time in ms after which the next event starts a new session; 0 or less: never. */
    public ConfigBuilder sessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
        return this;
    }

    /** Share of sessions whose events are uploaded, 0 to 1. */
    public ConfigBuilder sampleRate(float sampleRate) {
        // There is no range check here; values outside 0 to 1 are stored as given.
        this.sampleRate = sampleRate;
        return this;
    }

    /** Most events waiting for upload; later ones are dropped. 0 or less: no bound. */
    public ConfigBuilder limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** Widest frame the screen recorder makes; 0 or less: the screen's width. */
    public ConfigBuilder maxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * Returns this builder, not a copy: setter calls after build() change the config already
     * handed out.
     */
    public ConfigBuilder build() {
        return this;
    }
}
