package net.valmedex;

/**
 * Native ad layout ids picked by ad size in AdRequest2.createBuilderForSize.
 */
public final class AdSizeIds {
    public static final int nativeBannerLayoutId = 2131296284;
    public static final int nativeLargeLayoutId = 2131296283;
    public static final int nativeSmallLayoutId = 2131296282;
}
