/*
 * Receives MoPub rewarded video events for every ad unit and routes each one to the registry and
 * adapter stored under that ad unit id in MoPubRewardedAdapter's static maps. Events for an id
 * with no registry are dropped, and the owner can still be null if getInstance was never called
 * for that id. Start and playback error events are ignored.
 */
package net.valmedex;

import android.os.SystemClock;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

final class MoPubRewardedListener implements MoPubRewardedVideoListener {
    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        // ignore
    }

    @Override
    public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
        // ignore
    }

    @Override
    public void onRewardedVideoClicked(String adUnitId) {
        final AdCallbackRegistry<Ad2> listeners = MoPubRewardedAdapter.listenerMap.get(adUnitId);
        final MoPubRewardedAdapter owner = MoPubRewardedAdapter.instances.get(adUnitId);
        if (listeners != null) {
            listeners.notifyClicked(owner);
        }
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        final AdCallbackRegistry<Ad2> listeners = MoPubRewardedAdapter.listenerMap.get(adUnitId);
        final MoPubRewardedAdapter owner = MoPubRewardedAdapter.instances.get(adUnitId);
        if (listeners != null) {
            listeners.notifyClosed(owner);
        }
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
        // A single completion can cover several ad units, and each unit that has a registry gets
        // its own reward item of amount 1.
        for (String adUnitId : adUnitIds) {
            final AdCallbackRegistry<Ad2> listeners = MoPubRewardedAdapter.listenerMap.get(adUnitId);
            final MoPubRewardedAdapter owner = MoPubRewardedAdapter.instances.get(adUnitId);
            if (listeners != null) {
                listeners.notifyReward(owner, new MoPubRewardItem(this));
            }
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        final AdCallbackRegistry<Ad2> listeners = MoPubRewardedAdapter.listenerMap.get(adUnitId);
        final MoPubRewardedAdapter owner = MoPubRewardedAdapter.instances.get(adUnitId);
        if (listeners != null) {
            // Reports -1 ms when no load was started.
            listeners.notifyFailedWithTime(owner, MoPubRewardedAdapter.toAdError(errorCode), MoPubRewardedAdapter.loadStartTime != null? SystemClock.elapsedRealtime()-MoPubRewardedAdapter.loadStartTime: -1);
        }
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        final AdCallbackRegistry<Ad2> listeners = MoPubRewardedAdapter.listenerMap.get(adUnitId);
        final MoPubRewardedAdapter owner = MoPubRewardedAdapter.instances.get(adUnitId);
        if (listeners != null) {
            // Elapsed time comes from the shared static start, e.g. a load at 12000 after a start
            // at 11500 reports 500, and with no start it reports -1.
            listeners.notifyLoaded(owner, MoPubRewardedAdapter.loadStartTime != null? SystemClock.elapsedRealtime()-MoPubRewardedAdapter.loadStartTime: -1);
        }
        // The broadcast is sent even when no registry exists for the id.
        AdRequestUtils.sendSimpleBroadcast(MoPubRewardedAdapter.appContext);
    }
}
