/*
 * Loads a native ad through a fixed mediation adapter and keeps the loaded object until show()
 * renders it. The NativeAdWrapperListener built in load() writes nativeAd and reports events
 * through eventDispatcher, so isReady() and show() depend on a load callback having arrived.
 * show() chooses a binder and then dispatches on the runtime type of nativeAd to build the view.
 * It reports the ad as shown and attaches the view to the request's container. destroy() clears
 * both the stored ad and the listeners.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.norbenix.adb.AdbAdapter;

import java.util.Map;

/**
 * Wraps a mediation native adapter: load() requests the ad, the listener stores the loaded object
 * in nativeAd, and show() renders it into the request's container.
 */
public class NativeAdWrapper implements NativeFormatAd {

    private static final Logger logger = LoggerFactory.getLogger(StringConstant.nativeLoggerName);
    /**
     * Shared with NativeAdWrapperListener, which reports load, failure, click, impression and
     * close events through it.
     */
    final AdCallbackRegistry<Ad2> eventDispatcher = new AdCallbackRegistry<>();
    private final MediationNativeAdapter adapter;
    /**
     * Holds whichever object the last load callback stored: a NativeAdMapper, a
     * UnifiedNativeAdMapper or a NativeCustomTemplateAd; null means there is nothing to show.
     */
    Object nativeAd;
    private String adUnitId;
    private AdSize adSize;
    private boolean childDirected = false;

    public NativeAdWrapper() {
        this.adapter = new AdbAdapter();
    }

    @Override
    public void destroy() {
        // The adapter is released first, then the stored ad is dropped so isReady() turns false,
        // and then every listener is removed.
        adapter.onDestroy();
        nativeAd = null;
        eventDispatcher.clear();
    }

    @Override
    public Object getExtra(String key) {
        // Only the placement id key returns a value, which is the ad unit id captured by the last
        // load(); before any load it is null.
        if (StringConstant.placementIdKey.equals(key))
            return adUnitId;
        return null;
    }

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> customData, AdListener2<Ad2> adListener) {
        PlacementConfig config = AdRequestUtils.getAdConfig(customData);
        AdUnitConfig unitConfig = AdRequestUtils.getAdResponse(customData);
        long requestTime;
        Bundle serverParameters = new Bundle();

        // The unit description is used both as the "pubid" server parameter and as the ad unit id
        // that getExtra reports.
        serverParameters.putString("pubid", unitConfig.getDescription());
        // The child-directed flag comes from the config's active state and is used in show() only
        // when the request gives no child-directed value.
        childDirected = config.isActive();
        adUnitId = unitConfig.getDescription();
        // Falls back to a medium rectangle when the configured size can't be parsed; the size only
        // matters when show() has to build a default binder.
        adSize = AdRequestUtils.parseAdSize(unitConfig.getUrl(), AdSize.MEDIUM_RECTANGLE);
        // Listener and options are registered before the request starts, so any callback from
        // requestNativeAd finds them in place.
        eventDispatcher.addListener(adListener);
        eventDispatcher.setRequestOptions(customData);
        eventDispatcher.attach(this);

        // elapsedRealtime does not change with wall-clock adjustments, so the load and failure
        // durations the listener computes from it stay consistent.
        requestTime = SystemClock.elapsedRealtime();

        // The request flag comes from matchesPackageName applied to the test device id from the
        // custom data; the trailing empty Bundle passes no mediation extras.
        adapter.requestNativeAd(context, new NativeAdWrapperListener(this, requestTime),
                serverParameters,
                AdRequestUtils.createNativeRequest(
                        AdRequestUtils.matchesPackageName(context, AdRequestUtils.getTestDeviceId(customData))),
                new Bundle());

    }

    @Override
    public void show(AdRequest2 adRequest, AdListener2<Ad2> listener) {
        // With no loaded ad or no request, show() returns without telling the listener anything.
        if (nativeAd == null || adRequest == null) {
            return;
        }

        ViewGroup container = adRequest.getContainer();
        if (container == null) {
            return;
        }

        // A builder on the request is used first; otherwise a default binder is made for the
        // container's context at the size parsed in load(), and a null result ends the show.
        NativeViewHolderFactory binder = adRequest.getBuilder() != null ?
                adRequest.getBuilder() : AdRequest2.createBuilderForSize(container.getContext(), adSize);
        if (binder == null) {
            return;
        }

        eventDispatcher.setCurrentListener(listener);

        View adView = null;

        // A NativeAdMapper that is neither app-install nor content makes the binder return null,
        // as does any other object type, and the show then ends silently.
        if (nativeAd instanceof NativeAdMapper) {
            adView = new NativeViewBinder().createNativeAdView(binder, container, (NativeAdMapper) nativeAd);
        } else if (nativeAd instanceof UnifiedNativeAdMapper) {
            adView = new NativeViewBinder().createUnifiedAdView(binder, container, (UnifiedNativeAdMapper) nativeAd);
        } else if (nativeAd instanceof NativeCustomTemplateAd) {
            adView = new NativeViewBinder().createCustomTemplateView(binder, container, (NativeCustomTemplateAd) nativeAd);

        }
        if (adView == null) {
            return;
        }

        // Shown is reported as soon as a view exists, before visibility and attachment are
        // handled.
        eventDispatcher.notifyShown(this);
        if (adRequest.isShouldShow()) {
            container.setVisibility(View.VISIBLE);
        }
        // When auto-show already places the view in the container, the parent check below returns
        // early and no attach listener is added.
        if (adRequest.isAutoShow()) {
            ViewUtils.showIn(container, adView);
        }
        if (adView.getParent() == container) {
            return;
        }
        boolean forChildren = adRequest.getChildDirected() != null ?
                adRequest.getChildDirected() : childDirected;
        AdRequestUtils.addAttachListener(
                logger, mainHandler, adView, this, eventDispatcher, forChildren, null);

        // Detaching first stops addView from throwing when the view still has another parent.
        ViewUtils.removeFromParent(adView);
        container.addView(adView);

    }

    @Override
    public boolean isReady() {
        // Ready only means a load callback stored an ad; showing the ad does not clear it.
        return nativeAd != null;
    }
}
