package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One ad's listener hub (AdWrapper knows it as its listener set). It holds the listener of the
 * running load (the waterfall's), the listener of the running display and the ad's request
 * params; every event names its ad itself. Load results go to the load listener in the core's
 * terms: loaded as onAdClicked, failed as onAdFailed. Display events go to the display listener.
 * The plain AdListener2 callbacks reach both listeners.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdCallbackRegistry<T extends Ad2> extends AdListener2<T> {
    private AdListener2 loadListener;
    private AdListener2 showListener;
    private Map<String, Object> params;
    private Runnable timeout;

    /** Sets the listener of the load that starts now. */
    public void addListener(AdListener2 listener) {
        // Replaces the previous load listener, which gets no further events.
        loadListener = listener;
    }

    public void setLoadListener(AdListener2 listener) {
        addListener(listener);
    }

    /** Sets the listener of the display that starts now. */
    public void setListener(AdListener2 listener) {
        showListener = listener;
    }

    public void setShowListener(AdListener2 listener) {
        setListener(listener);
    }

    public void setCallback(AdListener2 listener) {
        setListener(listener);
    }

    public void setCurrentListener(AdListener2 listener) {
        setListener(listener);
    }

    /** The adapters hand over their ad, but the events name it themselves, so it is not kept. */
    public void setAd(Ad2 ad) {
    }

    public void setOwner(Ad2 ad) {
        setAd(ad);
    }

    public void attach(Ad2 ad) {
        setAd(ad);
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setRequestParams(Map<String, Object> params) {
        setParams(params);
    }

    public void setRequestMap(Map<String, Object> params) {
        setParams(params);
    }

    public void setRequest(Map<String, Object> params) {
        setParams(params);
    }

    public void setOptions(Map<String, Object> params) {
        setParams(params);
    }

    public void setRequestOptions(Map<String, Object> params) {
        setParams(params);
    }

    public void setConfig(Map<String, Object> params) {
        setParams(params);
    }

    public void setLoadConfig(Map<String, Object> params) {
        setParams(params);
    }

    /** Nothing here reads the unit id either. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Drops both listeners and the params, and stops a running timeout. */
    public void clear() {
        cancelTimeout();
        loadListener = null;
        showListener = null;
        params = null;
    }

    public void onAdLoaded(Ad2 ad, long elapsedMs) {
        cancelTimeout();
        // The timeout is cancelled first, so a late timer cannot fail a load that succeeded.
        // elapsedMs is never read.
        if (loadListener != null) loadListener.onAdClicked(ad);
    }

    public void notifyAdLoaded(Ad2 ad, long elapsedMs) {
        onAdLoaded(ad, elapsedMs);
    }

    public void notifyLoaded(Ad2 ad, long elapsedMs) {
        onAdLoaded(ad, elapsedMs);
    }

    /** A load left to the SDK, whose availability comes as a broadcast: nothing is reported. */
    public void dispatchLoad(Ad2 ad) {
    }

    // This three-argument form reaches only the load listener. The two-argument onAdFailed
    // override reaches both listeners.
    public void onAdFailed(Ad2 ad, int code, long elapsedMs) {
        cancelTimeout();
        if (loadListener != null) loadListener.onAdFailed(ad, code);
    }

    public void notifyAdFailed(Ad2 ad, int code, long elapsedMs) {
        onAdFailed(ad, code, elapsedMs);
    }

    public void notifyAdFailedToLoad(Ad2 ad, int code, long elapsedMs) {
        onAdFailed(ad, code, elapsedMs);
    }

    public void notifyFailedWithTime(Ad2 ad, int code, long elapsedMs) {
        onAdFailed(ad, code, elapsedMs);
    }

    public void notifyLoadError(Ad2 ad, int code, long elapsedMs) {
        onAdFailed(ad, code, elapsedMs);
    }

    public void notifyFailed(Ad2 ad, int code, long elapsedMs) {
        onAdFailed(ad, code, elapsedMs);
    }

    public void dispatchError(Ad2 ad, int code) {
        // The elapsed time is unused, so -1 only fills the argument.
        onAdFailed(ad, code, -1);
    }

    /**
     * Fails the load with the code unless it ends first. It waits as long as the waterfall waits
     * for the unit in the params: its timestamp, at least one second.
     */
    public void startTimeout(final Ad2 ad, final int code) {
        // Only one timeout is ever pending; starting a new one drops the old one.
        cancelTimeout();
        timeout = new Runnable() {
            @Override
            public void run() {
                // onAdFailed cancels the timeout, so the fired timeout clears itself.
                onAdFailed(ad, code, -1);
            }
        };
        // For example, a timestamp of 3000 waits 3000 ms, while 200, zero or a negative value
        // waits 1000 ms.
        Ad2.mainHandler.postDelayed(timeout, Math.max(1000L, AdRequestUtils.getAdResponse(params).getTimestamp()));
    }

    private void cancelTimeout() {
        // removeCallbacks does nothing for a timeout that has already run.
        if (timeout != null) Ad2.mainHandler.removeCallbacks(timeout);
        timeout = null;
    }

    public void setCurrentAd(Ad2 ad) {
        notifyStarted(ad);
    }

    public void notifyStarted(Ad2 ad) {
        if (showListener != null) showListener.onAdStarted(ad);
    }

    public void notifyAdStarted(Ad2 ad) {
        notifyStarted(ad);
    }

    public void notifyShown(Ad2 ad) {
        notifyStarted(ad);
    }

    public void dispatchShow(Ad2 ad) {
        notifyStarted(ad);
    }

    public void notifyShowRequested(Ad2 ad) {
        notifyStarted(ad);
    }

    public void notifyAttached(Ad2 ad) {
        notifyStarted(ad);
    }

    /** An impression of an ad already shown. */
    public void notifyAdShown(Ad2 ad) {
        // Reaches only the display listener; an impression is not a load result.
        if (showListener != null) showListener.onAdShown(ad);
    }

    public void notifyImpression(Ad2 ad) {
        notifyAdShown(ad);
    }

    public void notifyError(Ad2 ad, int code) {
        if (showListener != null) showListener.onAdError(ad, code);
    }

    public void notifyAdError(Ad2 ad, int code) {
        notifyError(ad, code);
    }

    public void notifyShowFailed(Ad2 ad, int code) {
        notifyError(ad, code);
    }

    public void dispatchFailure(Ad2 ad, int code) {
        notifyError(ad, code);
    }

    public void notifyFailed(Ad2 ad, int code) {
        notifyError(ad, code);
    }

    public void notifyClicked(Ad2 ad) {
        if (showListener != null) showListener.onAdClicked(ad);
    }

    public void notifyAdClicked(Ad2 ad) {
        notifyClicked(ad);
    }

    public void dispatchClicked(Ad2 ad) {
        notifyClicked(ad);
    }

    public void notifyClosed(Ad2 ad) {
        if (showListener != null) showListener.onAdClosed(ad);
    }

    public void notifyAdClosed(Ad2 ad) {
        notifyClosed(ad);
    }

    public void dispatchClosed(Ad2 ad) {
        notifyClosed(ad);
    }

    public void notifyLeftApplication(Ad2 ad) {
        if (showListener != null) showListener.onAdLeftApplication(ad);
    }

    public void notifyAdLeftApplication(Ad2 ad) {
        notifyLeftApplication(ad);
    }

    public void notifyLeftApp(Ad2 ad) {
        notifyLeftApplication(ad);
    }

    public void notifyReward(Ad2 ad, RewardItem item) {
        if (showListener != null) showListener.onReward(ad, item);
    }

    public void dispatchReward(Ad2 ad, RewardItem item) {
        notifyReward(ad, item);
    }

    // Here the load listener receives onAdLoaded itself, unlike the onAdLoaded(ad, elapsedMs)
    // form, which maps it to onAdClicked.
    @Override
    public void onAdLoaded(T ad) {
        for (AdListener2 l : both()) l.onAdLoaded(ad);
    }

    @Override
    public void onAdOpened(T ad) {
        for (AdListener2 l : both()) l.onAdOpened(ad);
    }

    @Override
    public void onAdClicked(T ad) {
        for (AdListener2 l : both()) l.onAdClicked(ad);
    }

    @Override
    public void onAdClosed(T ad) {
        for (AdListener2 l : both()) l.onAdClosed(ad);
    }

    @Override
    public void onAdFailed(T ad, int code) {
        for (AdListener2 l : both()) l.onAdFailed(ad, code);
    }

    @Override
    public void onAdLeftApplication(T ad) {
        for (AdListener2 l : both()) l.onAdLeftApplication(ad);
    }

    @Override
    public void onAdCompleted(T ad) {
        for (AdListener2 l : both()) l.onAdCompleted(ad);
    }

    @Override
    public void onAdShown(T ad) {
        for (AdListener2 l : both()) l.onAdShown(ad);
    }

    @Override
    public void onAdStarted(T ad) {
        for (AdListener2 l : both()) l.onAdStarted(ad);
    }

    @Override
    public void onAdError(T ad, int code) {
        for (AdListener2 l : both()) l.onAdError(ad, code);
    }

    @Override
    public void onReward(T ad, RewardItem item) {
        for (AdListener2 l : both()) l.onReward(ad, item);
    }

    private List<AdListener2> both() {
        // A new list on each call, so a listener that swaps listeners during dispatch does not
        // change the running loop.
        List<AdListener2> list = new ArrayList<>(2);
        if (loadListener != null) list.add(loadListener);
        // Compared by identity, so a listener set for both load and display is called once.
        if (showListener != null && showListener != loadListener) list.add(showListener);
        return list;
    }
}
