package net.valmedex;

/**
 * Resource ids picked by ad size in AdRequest2.createBuilderForSize.
 */
public final class AdSizeIds {
    public static final int bannerAdSize = 2131296284;
    public static final int largeAdSize = 2131296283;
    public static final int smallAdSize = 2131296282;
}
