package net.valmedex;

/**
 * Names whose hidden text is not in the source: each holds its own identifier.
 */
public class StringConstant {
    public static final String adTimeoutKey = "adTimeoutKey";
    public static final String nativeLoggerName = "nativeLoggerName";
    public static final String placementIdKey = "placementIdKey";
    public static final String rewardedAdFactoryMethod = "rewardedAdFactoryMethod";
}
