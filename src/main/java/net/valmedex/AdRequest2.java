/*
 * Immutable description of one ad request: the unit id, where to put the ad, a native view-holder
 * factory, the show flags, an optional child-directed flag and an optional timeout and cutoff. In
 * the shown code AdRequestBuilder is the constructor's caller, and ads read the container and
 * flags when they show. The static helpers build a view-holder factory for a native layout chosen
 * by ad size.
 */
package net.valmedex;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AdRequest2 {
    private final String adUnitId;
    /**
     * Containers are held weakly, so a request kept after its screen is gone does not pin the
     * views; once they are collected, the getters return null.
     */
    private final WeakReference<ViewGroup> container;
    private final WeakReference<ViewGroup> fallbackContainer;
    /**
     * Unlike the containers, the context is held strongly for as long as the request lives.
     */
    private final Context context;
    private final NativeViewHolderFactory builder;
    /**
     * Null means unset, and AdbBannerAd then uses the placement config's active flag instead; an
     * explicit true or false overrides that flag.
     */
    private final Boolean childDirected;
    private final Long cutoff;
    private final Long timeout;
    private final boolean mediationEnabled;
    private final boolean shouldShow;
    private final boolean autoShow;
    private final boolean testMode;

    public AdRequest2(Context context, String adUnitId, ViewGroup container, ViewGroup fallbackContainer,
                      NativeViewHolderFactory builder,
                      boolean mediationEnabled, boolean shouldShow, boolean autoShow,
                      Boolean childDirected, boolean testMode,
                      Long timeout, Long cutoff) {
        this.context = context;
        this.adUnitId = adUnitId;
        // A null container is stored as a null reference, not as a WeakReference to null;
        // getPrimaryContainer handles both cases.
        this.container = container != null ? new WeakReference<>(container) : null;
        this.fallbackContainer = fallbackContainer != null ? new WeakReference<>(fallbackContainer) : null;
        this.builder = builder;
        this.mediationEnabled = mediationEnabled;
        this.shouldShow = shouldShow;
        this.autoShow = autoShow;
        this.childDirected = childDirected;
        this.testMode = testMode;
        this.timeout = timeout;
        this.cutoff = cutoff;
    }

    /**
     * Binds each native view field to a fixed DimenIds resource for the given layout id.
     */
    public static NativeViewHolderFactory createBuilder(Context context, int layoutId) {
        NativeLayoutHolderFactory builder = new NativeLayoutHolderFactory(context, layoutId);
        return builder
                .setStoreId(DimenIds.adStore)
                .setCallToActionId(DimenIds.adCallToAction)
                .setPriceId(DimenIds.adPrice)
                .setHeadlineId(DimenIds.adHeadline)
                .setMediaContainerId(DimenIds.adMedia)
                .setIconViewId(DimenIds.adIcon)
                .setAdChoicesId(DimenIds.adChoices);
    }

    public static NativeViewHolderFactory createBuilderForSize(Context context, AdSize adSize) {
        int layoutId;
        // Only an AdSize equal to BANNER picks the banner layout; every other size, for example
        // MEDIUM_RECTANGLE, gets the large layout.
        if (AdSize.BANNER.equals(adSize)) {
            layoutId = AdSizeIds.nativeBannerLayoutId;
        } else {
            layoutId = AdSizeIds.nativeLargeLayoutId;
        }
        return createBuilder(context, layoutId);
    }

    public NativeViewHolderFactory getBuilder() {
        return builder;
    }

    public Long getCutoff() {
        return cutoff;
    }

    public boolean isShouldShow() {
        return shouldShow;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public Boolean getChildDirected() {
        return childDirected;
    }

    // Prefers the primary container and falls back to the fallback one.
    public ViewGroup getContainer() {
        // The primary container wins whenever it is still reachable.
        ViewGroup fallback = fallbackContainer != null ? fallbackContainer.get() : null;
        ViewGroup primary = getPrimaryContainer();
        return primary != null ? primary : fallback;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isMediationEnabled() {
        return mediationEnabled;
    }

    /**
     * A request carries no params map of its own, so an adapter that keeps one from the display
     * request keeps none.
     */
    public Map<String, Object> getParams() {
        return null;
    }

    public Long getTimeout() {
        return timeout;
    }

    /**
     * Null either when no container was given or when the view has since been garbage collected.
     */
    public ViewGroup getPrimaryContainer() {
        return container != null ? container.get() : null;
    }
}
