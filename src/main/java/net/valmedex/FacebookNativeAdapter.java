/*
 * Loads a native ad through FbAdapter and renders it into a request's container. load stores the
 * child-directed default, link, a fallback size and the clickable keys, then requests the ad;
 * FacebookNativeListener stores the delivered object in nativeAd. show picks a view holder
 * factory, has NativeAdViewBuilder build a view for that object's type, reports attachment and
 * places the view in the container.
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
import com.norbenix.fb.FbAdapter;

import java.util.Map;

/**
 * Native ad exposed through NativeFormatAd. nativeAd holds whichever object FacebookNativeListener
 * delivered, and its presence alone means ready.
 */
public class FacebookNativeAdapter implements NativeFormatAd {

    private static final Logger LOG = LoggerFactory.getLogger(StringConstants.LOGGER_NAME);

    private final MediationNativeAdapter adapter = new FbAdapter();
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<>();
    private String link;
    /**
     * The placement config's token, parsed by NativeAdViewBuilder into the keys that decide which
     * asset views are clickable.
     */
    private String clickableKeys;
    /**
     * Used only when the request supplies no view holder factory, to create one for this size.
     */
    private AdSize adSize;
    private boolean childDirected = false;
    Object nativeAd;

    @Override
    public void destroy() {
        adapter.onDestroy();
        nativeAd = null;
        listeners.clear();
    }

    @Override
    public Object getExtra(String s) {
        if (StringConstants.KEY_LINK.equals(s)) {
            return link;
        }

        return null;
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> requestMap, AdListener2<Ad2> listener) {
        PlacementConfig record = AdRequestUtils.getAdConfig(requestMap);
        AdUnitConfig response = AdRequestUtils.getAdResponse(requestMap);
        Bundle serviceExtras = new Bundle();
        serviceExtras.putString("pubid", response.getDescription());

        childDirected = record.isActive();
        link = response.getLink();
        // Parsed from the ad unit URL, with AdSize.MEDIUM_RECTANGLE passed as the default.
        adSize = AdRequestUtils.parseAdSize(response.getUrl(), AdSize.MEDIUM_RECTANGLE);
        clickableKeys = record.getToken();

        listeners.addListener(listener);
        listeners.setRequestMap(requestMap);
        listeners.setAd(this);
        long now = SystemClock.elapsedRealtime();
        adapter.requestNativeAd(context, new FacebookNativeListener(this, now), serviceExtras, AdRequestUtils.createNativeRequest(false), new Bundle());
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        // A show before any ad arrived, or after destroy, returns without touching the listener.
        if (nativeAd == null || request == null) {
            return;
        }

        ViewGroup container = request.getPrimaryContainer();
        if (container == null) {
            return;
        }

        // A factory on the request wins; otherwise one is created for the container's context and
        // adSize, and a null result ends show.
        NativeViewHolderFactory builder = request.getBuilder() != null ? request.getBuilder() : AdRequest2.createBuilderForSize(container.getContext(), adSize);
        if (builder == null) {
            return;
        }

        // The listener is set only after show has a container and builder.
        listeners.setListener(listener);
        NativeAdViewBuilder viewBuilder = new NativeAdViewBuilder(clickableKeys);
        View adView = null;
        // The branch follows the runtime type FacebookNativeListener stored: a mapper from one of
        // the two onAdLoaded overloads, or a NativeCustomTemplateAd from zza.
        if (nativeAd instanceof NativeAdMapper) {
            adView = viewBuilder.buildView(builder, container, (NativeAdMapper) nativeAd);
        } else if (nativeAd instanceof UnifiedNativeAdMapper) {
            adView = viewBuilder.buildUnifiedView(builder, container, (UnifiedNativeAdMapper) nativeAd);
        } else if (nativeAd instanceof NativeCustomTemplateAd) {
            adView = viewBuilder.buildCustomTemplateView(builder, container, (NativeCustomTemplateAd) nativeAd);
        }

        if (adView == null) {
            // When no view is built, nothing is attached or reported.
            return;
        }

        listeners.notifyAttached(this);
        if (request.isShouldShow()) {
            container.setVisibility(View.VISIBLE);
        }

        if (request.isAutoShow()) {
            ViewUtils.showIn(container, adView);
        }

        // If auto-show already put the view in the container, the child-directed value and attach
        // listener are not applied.
        if (adView.getParent() == container) {
            return;
        }

        boolean forChildren = request.getChildDirected() != null ? request.getChildDirected() : this.childDirected;
        AdRequestUtils.addAttachListener(LOG, mainHandler, adView, this, listeners, forChildren, null);
        ViewUtils.removeFromParent(adView);
        container.addView(adView);
    }

    @Override
    public boolean isReady() {
        return nativeAd != null;
    }
}
