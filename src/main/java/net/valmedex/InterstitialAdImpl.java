package net.valmedex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.norbenix.vast.activity.VASTActivity;

import java.util.Map;

/**
 * House interstitial: the video at the unit's display URL, played in VASTActivity. The unit's link
 * is the click URL and its description the tracking URL, to which each event's name is appended.
 */
public class InterstitialAdImpl implements InterstitialAd {
    /**
     * Each load adds its listener here, so earlier listeners keep receiving events until destroy
     * clears them.
     */
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<>();
    private Context context;
    private String video;
    private String clickUrl;
    private String trackingUrl;
    /**
     * True from a load that found a video until the next show or destroy. show consumes it, so
     * each load plays at most once.
     */
    boolean loaded = false;

    public void load(Context context, AdRequest2 request, Map<String, Object> params, AdListener2<Ad2> listener) {
        AdUnitConfig unit = AdRequestUtils.getAdResponse(params);
        // elapsed is taken inside the posted task, so it includes the time the task waited in the
        // queue.
        final long startTime = SystemClock.elapsedRealtime();
        this.context = context.getApplicationContext();
        video = AdRequestUtils.getDisplayUrl(params);
        // A later load overwrites these even if the earlier ad was never shown.
        clickUrl = unit.getLink();
        trackingUrl = unit.getDescription();
        listeners.addListener(listener);
        listeners.setRequestParams(params);
        listeners.setOwner(this);
        loaded = !TextUtils.isEmpty(video);
        // Reported after load() returns, as the networks' SDKs do; a unit without a video is no fill.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                if (loaded) listeners.onAdLoaded(InterstitialAdImpl.this, elapsed);
                else listeners.onAdFailed(InterstitialAdImpl.this, 100001, elapsed);
            }
        });
    }

    /** Before a load, or a second time, it sends error 100008 instead of playing. */
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        // The display listener is set before the check, so even the not-loaded error reaches it.
        listeners.setListener(listener);
        if (!loaded) {
            listeners.notifyAdError(this, 100008);
            return;
        }
        // Cleared before the player starts, so a second show during playback fails instead of
        // playing again.
        loaded = false;
        // FLAG_ACTIVITY_NEW_TASK is required because the application context, not an activity,
        // starts the player.
        Intent intent = new Intent(context, VASTActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(VASTActivity.VIDEO_URL_EXTRA, video)
                .putExtra(VASTActivity.CLICK_URL_EXTRA, clickUrl)
                .putExtra(VASTActivity.RECEIVER_EXTRA, new ResultReceiver(mainHandler) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        onVideoResult(resultCode);
                    }
                });
        // With tracking URL T, the error URL is T + "error" and each event's URL is T plus the
        // enum name. Without T, no tracking URLs are passed.
        if (!TextUtils.isEmpty(trackingUrl)) {
            intent.putExtra(VASTActivity.ERROR_URL_EXTRA, trackingUrl + "error");
            for (TrackingEvent event : TrackingEvent.values()) {
                intent.putExtra(event.name(), trackingUrl + event.name());
            }
        }
        context.startActivity(intent);
    }

    /** Turns the player's result codes into the display listener's events. */
    void onVideoResult(int resultCode) {
        // Unknown codes are ignored. A player error reports 100008, the same code as a show before
        // load.
        if (resultCode == VASTActivity.RESULT_STARTED) listeners.notifyStarted(this);
        else if (resultCode == VASTActivity.RESULT_CLICKED) listeners.notifyClicked(this);
        else if (resultCode == VASTActivity.RESULT_COMPLETED) listeners.onAdCompleted(this);
        else if (resultCode == VASTActivity.RESULT_ERROR) listeners.notifyError(this, 100008);
        else if (resultCode == VASTActivity.RESULT_CLOSED) listeners.notifyClosed(this);
    }

    public boolean isReady() {
        return loaded;
    }

    public void destroy() {
        // A new load is required before the next show.
        loaded = false;
        listeners.clear();
    }

    /**
     * No extras are exposed, so every key returns null.
     */
    public Object getExtra(String key) {
        return null;
    }
}
