/*
 * Loads and shows a banner through a MoPubAdapter used as a Google Mobile Ads
 * MediationBannerAdapter. load reads the placement and unit config from the options map and sends
 * the unit description as adUnitId, with a size parsed from the display URL. It registers a
 * DfpBannerListener that sets loaded and forwards events to the shared AdCallbackRegistry. show
 * places the adapter's banner view into the request's container, and destroy releases the adapter
 * and clears the listeners and the loaded flag.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

import java.util.Map;

/**
 * Banner ad backed by the MoPub mediation adapter.
 */
public class DfpBannerAdapter implements BannerAd {
    private static final Logger logger = LoggerFactory.getLogger(AdConstants.BANNER_LOG_TAG);

    final AdCallbackRegistry<Ad2> listeners;
    private final MediationBannerAdapter bannerAdapter;
    /**
     * Set to true by DfpBannerListener.onAdLoaded and reset by destroy; package-visible so that
     * listener can write it.
     */
    boolean loaded = false;
    private boolean childDirected = false;
    private String adapterInfo;


    public DfpBannerAdapter() {
        this.listeners = new AdCallbackRegistry<>();
        bannerAdapter = new MoPubAdapter();
    }


    @Override
    public void destroy() {
        bannerAdapter.onDestroy();
        loaded = false;
        listeners.clear();
    }

    @Override
    public Object getExtra(String extraType) {
        if(AdConstants.KEY_ADAPTER_INFO.equals(extraType)){
            return adapterInfo;
        }
        return null;
    }

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> options, AdListener2<Ad2> listener) {
        PlacementConfig record = AdRequestUtils.getAdConfig(options);

        AdUnitConfig adUnitConfig = AdRequestUtils.getAdResponse(options);
        Bundle bundle = new Bundle();
        bundle.putString("adUnitId", adUnitConfig.getDescription());
        // AdSize.MEDIUM_RECTANGLE is handed to parseAdSize as its default size.
        AdSize adSize = AdRequestUtils.parseAdSize(AdRequestUtils.getDisplayUrl(options), AdSize.MEDIUM_RECTANGLE);
        // Remembered for show, where the request's own child-directed value overrides it when
        // non-null.
        childDirected = record.isActive();
        adapterInfo = adUnitConfig.getLink();
        // Listener, options and this ad are registered before the request is sent, so callbacks
        // from the adapter find them in place.
        listeners.addListener(listener);
        listeners.setOptions(options);
        listeners.attach(this);
        // elapsedRealtime is monotonic, so the load time DfpBannerListener reports is unaffected by
        // wall-clock changes.
        long startTime = SystemClock.elapsedRealtime();
        bannerAdapter.requestBannerAd(context, new DfpBannerListener(this, startTime),bundle, adSize, AdRequestUtils.createMediationRequest(AdRequestUtils.isDebugEnabled(options)), new Bundle());
    }

    @Override
    public void show(AdRequest2 adRequest2, AdListener2<Ad2> listener) {
        ViewGroup container = adRequest2.getContainer();
        // Without a container, show returns at once and does not even replace the listener.
        if (container == null) return;
        this.listeners.setListener(listener);
        View view = bannerAdapter.getBannerView();

        if (adRequest2.isShouldShow()) {
            container.setVisibility(View.VISIBLE);
        }

        if (adRequest2.isAutoShow())
            ViewUtils.showIn(container, view);

        // This check runs after the auto-show step. When the view is already a child of container,
        // no attach listener is added and the view is not re-added.
        if (view.getParent() == container) {
            return;
        }
        // For example, a request value of FALSE with a stored true gives false, while a null
        // request value falls back to the stored true.
        boolean forChildren = adRequest2.getChildDirected() != null ? adRequest2.getChildDirected() : childDirected;
        AdRequestUtils.addAttachListener(logger, mainHandler, view, this, this.listeners, forChildren, null);
        // The view is detached from any old parent first because Android's addView throws for a
        // view that already has a parent.
        ViewUtils.removeFromParent(view);
        container.addView(view);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }
}
