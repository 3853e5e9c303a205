package net.valmedex;

import android.os.Bundle;

/**
 * How a failed search is retried: the backoff kind and its initial and maximum delays in seconds.
 * SearchParams stores it as a nested bundle.
 */
public class RetryPolicy {
    public static final int BACKOFF_EXPONENTIAL = 0;

    public static final RetryPolicy DEFAULT = new RetryPolicy(BACKOFF_EXPONENTIAL, 30, 3600);

    private final int backoff;
    private final int initialSeconds;
    private final int maximumSeconds;

    public RetryPolicy(int backoff, int initialSeconds, int maximumSeconds) {
        this.backoff = backoff;
        this.initialSeconds = initialSeconds;
        this.maximumSeconds = maximumSeconds;
    }

    public Bundle toBundle(Bundle bundle) {
        bundle.putInt("backoff", backoff);
        bundle.putInt("initialSeconds", initialSeconds);
        bundle.putInt("maximumSeconds", maximumSeconds);
        return bundle;
    }
}
