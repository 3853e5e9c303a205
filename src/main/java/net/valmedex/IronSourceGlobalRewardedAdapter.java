package net.valmedex;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * Unlike IronSourceRewardedAdapter, not keyed by ad unit id: every instance checks and shows the same
 * registry state.
 */
public class IronSourceGlobalRewardedAdapter implements RewardedAd, AdLifecycle {

    /**
     * Listeners are held per instance, while the ad state in AdRegistry is shared by all
     * instances.
     */
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<Ad2>();
    /**
     * Taken from the response on every load, even a failed one. getExtra returns it for
     * stringConstant133.
     */
    private Long duration;

    private static final Logger logger = LoggerFactory
            .getLogger(StringConstants.stringConstant107);
    private Context appContext;

    @Override
    public void destroy() {
        listeners.clear();
    }

    @Override
    public Object getExtra(String key) {
        if (StringConstants.stringConstant133.equals(key))
            return duration;
        return null;
    }

    @Override
    public void load(
            final Context context,
            final AdRequest2 request,
            final Map<String, Object> extras,
            final AdListener2<Ad2> listener) {
        this.appContext = context.getApplicationContext();
        this.duration = AdRequestUtils.getAdResponse(extras).getDuration();
        // Params are stored before the app key check, so even a rejected load replaces them.
        listeners.setParams(extras);
        // An empty options note fails with 100001 before any listener is registered.
        if (TextUtils.isEmpty(AdRequestUtils.getAdOptions(extras).getIronSourceAppKey())) {
            listener.onAdFailed(this, 100001);
            return;
        }
        // A new callback is registered on every load, bound to this instance.
        AdRegistry.registerListener(new RewardedVideoCallback(this, this.appContext));
        // A loaded ad reports onAdClicked and skips load dispatch.
        if (AdRegistry.isAdLoaded()) {
            listener.onAdClicked(this);
            return;
        }
        listeners.addListener(listener);
        listeners.setRequest(extras);
        // Not loaded yet: the listener just added is told 100006 at once; availability later only
        // triggers a broadcast.
        listeners.dispatchLoad(this);
        listeners.dispatchError(this, 100006);
    }

    @Override
    public void show(final AdRequest2 request, final AdListener2<Ad2> listener) {

        // A null request stores null params.
        listeners.setParams(request != null ? request.getParams() : null);
        listeners.setCallback(listener);
        // Fails with 100008 when nothing is loaded; otherwise shows, then dispatches the show
        // event.
        if (!AdRegistry.isAdLoaded()) {
            listeners.dispatchFailure(this, 100008);
            return;
        }
        // Shows from the shared registry, so the ad may have been loaded through another instance.
        AdRegistry.showAd();
        listeners.dispatchShow(this);
    }

    @Override
    public boolean isReady() {
        // Reflects the shared state, so every instance gives the same answer.
        return AdRegistry.isAdLoaded();
    }
}
