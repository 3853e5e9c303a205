package net.valmedex;

/** View ids of the ad containers. */
public final class BannerContainerIds {

    /**
     * These are view ids, hard-coded as resource integers. They must match the ids inside the
     * inflated container layouts, or a new container is inflated on every call.
     */
    public static final int recommendContainerId;
    public static final int bannerContainerId;

    static {
        recommendContainerId = 2131165395;
        bannerContainerId = 2131165393;
    }
}
