package net.valmedex;

/**
 * Names whose hidden text is not in the source: each holds its own identifier.
 */
public class AdConstants {
    public static final String BANNER_LOG_TAG = "BANNER_LOG_TAG";
    public static final String KEY_ADAPTER_INFO = "KEY_ADAPTER_INFO";
    public static final String KEY_INTERSTITIAL_TIMESTAMP = "KEY_INTERSTITIAL_TIMESTAMP";
}
