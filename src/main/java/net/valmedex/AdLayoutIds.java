/*
 * Holds the layout resource ids that AdsManager, ShowBannerTask and ShowRecommendTask inflate for
 * the ad containers and the ad views placed in them.
 */
package net.valmedex;

/** Layout ids of the ad containers and ad views. */
public final class AdLayoutIds {

    /**
     * These are assigned in the static block rather than inline, so they are not compile-time
     * constants and other classes read them at run time.
     */
    public static final int recommendAdLayoutId;
    public static final int bannerAdLayoutId;
    public static final int recommendContainerLayoutId;
    public static final int bannerContainerLayoutId;

    static {
        recommendAdLayoutId = 2131296328;
        bannerAdLayoutId = 2131296326;
        recommendContainerLayoutId = 2131296327;
        bannerContainerLayoutId = 2131296325;
    }
}
