/*
 * Forwards rewarded video callbacks for a ReflectiveRewardedAdapter to its dispatcher, with load
 * and failure durations measured from the request start time. Leaving the application counts as
 * both a click and a leave event. Opened, started and completed callbacks are ignored.
 */
package net.valmedex;

import android.os.SystemClock;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class ReflectiveRewardListener implements RewardedVideoAdListener {
    final ReflectiveRewardedAdapter owner;
    final long requestStartTime;

    ReflectiveRewardListener(ReflectiveRewardedAdapter owner, long requestStartTime) {
        this.owner = owner;
        this.requestStartTime = requestStartTime;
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
        owner.eventDispatcher.notifyFailed(owner, errorCode,
                SystemClock.elapsedRealtime() - requestStartTime);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // The click is sent before the leave notification, so listeners see the click first.
        owner.eventDispatcher.notifyClicked(owner);
        owner.eventDispatcher.notifyLeftApplication(owner);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        owner.eventDispatcher.notifyLoaded(owner,
                SystemClock.elapsedRealtime() - requestStartTime);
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
