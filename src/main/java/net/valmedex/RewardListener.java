/*
 * Forwards rewarded video callbacks for a RewardedAdapter to its dispatcher. On both load and
 * failure it resets the adapter's throttle fields, so the next load() is not refused. A successful
 * load also sends a broadcast through the application context passed in by load().
 */
package net.valmedex;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardListener implements RewardedVideoAdListener {
    final RewardedAdapter owner;
    final long requestStartTime;
    final Context appContext;

    RewardListener(RewardedAdapter owner, long requestStartTime, Context appContext) {
        this.owner = owner;
        this.requestStartTime = requestStartTime;
        this.appContext = appContext;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        owner.eventDispatcher.notifyReward(owner, rewardItem);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        owner.eventDispatcher.notifyClosed(owner);

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // lastRequestTime 0 with interval -1 lets the throttle check in load() pass, because the
        // elapsed time is never below -1.
        owner.lastRequestTime = 0;
        owner.minRetryInterval = -1;
        owner.eventDispatcher.notifyFailed(owner, errorCode,
                SystemClock.elapsedRealtime() - requestStartTime);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        owner.eventDispatcher.notifyClicked(owner);
        owner.eventDispatcher.notifyLeftApplication(owner);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        owner.lastRequestTime = 0;
        owner.minRetryInterval = -1;
        owner.eventDispatcher.notifyLoaded(owner,
                SystemClock.elapsedRealtime() - requestStartTime);
        // The broadcast is sent only after listeners have been told of the load.
        AdRequestUtils.sendSimpleBroadcast(appContext);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }
}
