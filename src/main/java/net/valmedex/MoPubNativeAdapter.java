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
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

import java.util.Map;

/**
 * Wraps the mediation native adapter so a native ad is fetched by load() and attached to a
 * container by show(); isReady() is true once a load callback has stored nativeAd.
 */
public class MoPubNativeAdapter implements NativeFormatAd {

    private final static Logger logger = LoggerFactory.getLogger(StringConstants.LOGGER_NAME);

    private final MediationNativeAdapter adapter;
    private String link;
    private AdSize adSize;
    /**
     * Set by MoPubNativeListener on success; holds a NativeAdMapper, UnifiedNativeAdMapper or
     * NativeCustomTemplateAd, and is cleared by destroy().
     */
    Object nativeAd;
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<>();

    private boolean childDirected = false;

    public MoPubNativeAdapter() {
        adapter = new MoPubAdapter();
    }

    @Override
    public void destroy() {
        // The wrapped adapter is released before nativeAd and the listeners are dropped, so later
        // callbacks find an empty registry.
        adapter.onDestroy();
        nativeAd = null;
        listeners.clear();
    }

    @Override
    public Object getExtra(String key) {
        if (StringConstants.KEY_AD_KEY.equals(key)) {
            return link;
        }
        return null;
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> params, AdListener2<Ad2> listener) {
        PlacementConfig config = AdRequestUtils.getAdConfig(params);
        AdUnitConfig adConfig = AdRequestUtils.getAdResponse(params);
        Bundle serverParams = new Bundle();
        // The config's ad unit id goes to the mediation adapter, while link below stores the
        // ad key returned by getExtra.
        serverParams.putString("adUnitId", adConfig.getDescription());
        childDirected = config.isActive();
        link = adConfig.getLink();
        // Falls back to MEDIUM_RECTANGLE when the size string cannot be parsed; used only to build
        // a default binder in show().
        adSize = AdRequestUtils.parseAdSize(adConfig.getUrl(), AdSize.MEDIUM_RECTANGLE);
        listeners.addListener(listener);
        listeners.setParams(params);
        listeners.setOwner(this);
        // Captured before the request so the listener can report elapsed load time in
        // milliseconds.
        long startTime = SystemClock.elapsedRealtime();
        adapter.requestNativeAd(context, new MoPubNativeListener(this, startTime), serverParams, AdRequestUtils.createNativeRequest(AdRequestUtils.isDebugEnabled(params)), new Bundle());
    }

    @Override
    public boolean isReady() {
        return nativeAd != null;
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> handler) {
        // Nothing is rendered until an ad has loaded; every early return here leaves the handler
        // unregistered.
        if (nativeAd == null || request == null) {
            return;
        }
        ViewGroup container = request.getContainer();
        if (container == null) {
            return;
        }
        // A binder on the request wins over the default one sized from adSize.
        NativeViewHolderFactory binder = (request.getBuilder() != null) ? request.getBuilder() : AdRequest2.createBuilderForSize(container.getContext(), adSize);
        if (binder == null) {
            return;
        }

        listeners.setListener(handler);

        View view = null;
        NativeAdRenderer adRenderer = new NativeAdRenderer();
        if (nativeAd instanceof NativeAdMapper) {
            view = adRenderer.render(binder, container, (NativeAdMapper) nativeAd);
        } else if (nativeAd instanceof UnifiedNativeAdMapper) {
            view = adRenderer.renderUnified(binder, container, (UnifiedNativeAdMapper) nativeAd);
        } else if (nativeAd instanceof NativeCustomTemplateAd) {
            view = adRenderer.renderCustomTemplate(binder, container, (NativeCustomTemplateAd) nativeAd);
        }
        // The unified and custom template renderers return null, so those ad types stop here
        // without notifying.
        if (view == null) {
            return;
        }
        listeners.notifyAttached(this);
        if (request.isShouldShow()) {
            container.setVisibility(View.VISIBLE);
        }
        if (request.isAutoShow()) {
            ViewUtils.showIn(container, view);
        }
        // If the renderer already placed the view in the container, the attach listener and
        // addView are skipped to avoid adding it twice.
        if (view.getParent() == container) {
            return;
        }
        // A non-null override on the request replaces the child-directed flag taken from the ad
        // settings in load().
        boolean forChildren = request.getChildDirected() != null ? request.getChildDirected() : childDirected;
        AdRequestUtils.addAttachListener(logger, mainHandler, view, this, listeners, forChildren, null);
        ViewUtils.removeFromParent(view);
        container.addView(view);
    }
}
