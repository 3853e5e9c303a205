package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.norbenix.adb.AdbAdapter;

import java.util.Map;

/**
 * Banner backed by a mediation banner adapter: load() starts the request, show() attaches the
 * resulting view. loaded turns true only when the adapter reports a load.
 */
public class AdbBannerAd implements BannerAd {
    private static final Logger logger = LoggerFactory.getLogger(StringConstants.stringConstant107);
    final AdCallbackRegistry<Ad2> adapterListeners = new AdCallbackRegistry<>();
    private final MediationBannerAdapter adapter = new AdbAdapter();
    private String link;
    private boolean childDirected = false;
    boolean loaded = false;

    public void destroy() {
        this.adapter.onDestroy();
        this.loaded = false;
        this.adapterListeners.clear();
    }

    public Object getExtra(String str) {
        // Only stringConstant132 is answered, with the slot link from the last load(); other keys
        // give null.
        if (StringConstants.stringConstant132.equals(str)) {
            return this.link;
        }
        return null;
    }

    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdListener2<Ad2> listener) {
        PlacementConfig config = AdRequestUtils.getAdConfig(extras);
        AdUnitConfig slot = AdRequestUtils.getAdResponse(extras);
        Bundle extrasBundle = new Bundle();
        extrasBundle.putString("pubid", slot.getDescription());
        extrasBundle.putString(AdbAdapter.SUB_TYPE, slot.getLabel());
        // The size passed in is 320x250 for the native-express sub type, medium rectangle
        // otherwise.
        AdSize adSize = AdRequestUtils.parseAdSize(AdRequestUtils.getDisplayUrl(extras),
                AdbAdapter.SUB_TYPE_NATIVE_EXPRESS.equals(slot.getLabel()) ? new AdSize(320, 250) : AdSize.MEDIUM_RECTANGLE);
        this.childDirected = config.isActive();
        this.link = slot.getLink();
        this.adapterListeners.addListener(listener);
        this.adapterListeners.setRequestParams(extras);
        this.adapterListeners.setOwner(this);
        // Taken just before the request so BannerListener can report load and failure latency.
        long startTime = SystemClock.elapsedRealtime();
        MediationAdRequest mediationRequest = AdRequestUtils.createMediationRequest(
                AdRequestUtils.matchesPackageName(context, AdRequestUtils.getTestDeviceId(extras)));
        this.adapter.requestBannerAd(context, new BannerListener(this, startTime),
                extrasBundle, adSize, mediationRequest, new Bundle());
    }

    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        ViewGroup viewGroup = request.getContainer();
        // Without a container nothing is attached and the listener is left unset.
        if (viewGroup == null) return;
        this.adapterListeners.setListener(listener);
        View adView = this.adapter.getBannerView();
        if (request.isShouldShow()) viewGroup.setVisibility(View.VISIBLE);
        if (request.isAutoShow()) ViewUtils.showIn(viewGroup, adView);
        // A view already in this container is left alone, so repeated show() calls don't add it or
        // its attach listener twice.
        if (adView.getParent() == viewGroup) return;
        // An explicit child-directed flag in the request wins over the config's active flag
        // captured in load().
        boolean forChildren = request.getChildDirected() != null
                ? request.getChildDirected()
                : this.childDirected;
        AdRequestUtils.addAttachListener(logger, mainHandler, adView, this, this.adapterListeners, forChildren, null);
        ViewUtils.removeFromParent(adView);
        viewGroup.addView(adView);
    }

    public boolean isReady() {
        return this.loaded;
    }
}
