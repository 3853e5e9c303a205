/*
 * Shows a banner through FbAdapter used as a MediationBannerAdapter. load reads the placement and
 * ad unit configs from the request map, stores the child-directed default and link, and requests a
 * banner; FacebookBannerListener sets loaded and reports results with the load duration. show
 * places the adapter's banner view in the request's container, adding the attach listener only
 * when the view is not already there.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.norbenix.fb.FbAdapter;

import java.util.Map;

public class FacebookBannerAdapter implements BannerAd {

    private static final Logger LOG = LoggerFactory.getLogger(StringConstants.LOGGER_NAME);

    private final MediationBannerAdapter adapter = new FbAdapter();
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<>();
    /**
     * Set true by FacebookBannerListener.onAdLoaded and cleared by destroy; isReady returns it.
     */
    boolean loaded = false;
    private boolean childDirected = false;
    private String link;

    @Override
    public void destroy() {
        adapter.onDestroy();
        loaded = false;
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
        // Size parsed from the display URL in the request map, with AdSize.BANNER passed as the
        // default.
        final AdSize adSize = AdRequestUtils.parseAdSize(AdRequestUtils.getDisplayUrl(requestMap), AdSize.BANNER);
        // The config's active flag is the default, used when the request gives no child-directed
        // value.
        childDirected = record.isActive();
        link = response.getLink();

        listeners.addListener(listener);
        listeners.setRequestMap(requestMap);
        listeners.setAd(this);
        long now = SystemClock.elapsedRealtime();
        adapter.requestBannerAd(context, new FacebookBannerListener(this, now), serviceExtras, adSize, AdRequestUtils.createMediationRequest(false), new Bundle());
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        final ViewGroup container = request.getContainer();
        if (container == null) {
            // With no container there is nothing to place, and the listener passed to this call is
            // not registered.
            return;
        }

        listeners.setListener(listener);
        View adView = adapter.getBannerView();
        if (request.isShouldShow()) {
            container.setVisibility(View.VISIBLE);
        }

        if (request.isAutoShow()) {
            ViewUtils.showIn(container, adView);
        }

        // When auto-show already put the view in this container, the attach listener and re-adding
        // are skipped.
        if (adView.getParent() == container) {
            return;
        }

        // A child-directed value on the request overrides the stored one.
        boolean forChildren = request.getChildDirected() != null ? request.getChildDirected() : this.childDirected;
        // For example, a request with no child-directed value and an active config gives
        // forChildren true.
        AdRequestUtils.addAttachListener(LOG, mainHandler, adView, this, listeners, forChildren, null);
        // Detaching from any earlier parent first lets addView accept a view that was shown
        // elsewhere, since Android rejects a child that still has a parent.
        ViewUtils.removeFromParent(adView);
        container.addView(adView);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }
}
