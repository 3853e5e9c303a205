/*
 * Translates FbAdapter rewarded-video callbacks into the owner's registry: clicks, closes, leaving
 * the app and rewards are forwarded, and load success sets owner.loaded. Load results carry the
 * milliseconds since owner.startTime, or -1 when load has not recorded it yet. Initialization,
 * opening, video start and end, and zzc callbacks do nothing.
 */
package net.valmedex;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

class FacebookRewardedVideoListener implements MediationRewardedVideoAdListener {
    final FacebookRewardedVideoAdapter owner;

    FacebookRewardedVideoListener(FacebookRewardedVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(MediationRewardedVideoAdAdapter adapter) {
        owner.listeners.notifyAdClicked(owner);
    }

    @Override
    public void onAdClosed(MediationRewardedVideoAdAdapter adapter) {
        owner.listeners.notifyAdClosed(owner);
    }

    @Override
    public void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode) {
        // Example: a startTime of 8000 and a failure at 8600 report 600; a failure before
        // startTime is set reports -1.
        owner.listeners.notifyAdFailed(owner, errorCode, owner.startTime != null ? SystemClock.elapsedRealtime() - owner.startTime : -1L);
    }

    @Override
    public void onAdLeftApplication(MediationRewardedVideoAdAdapter adapter) {
        owner.listeners.notifyAdLeftApplication(owner);
    }

    @Override
    public void onAdLoaded(MediationRewardedVideoAdAdapter adapter) {
        // loaded is set before the notification, so isReady is already true for listeners that
        // react to it.
        owner.loaded = true;
        owner.listeners.notifyAdLoaded(owner, owner.startTime != null ? SystemClock.elapsedRealtime() - owner.startTime : -1L);
    }

    @Override
    public void onAdOpened(MediationRewardedVideoAdAdapter adapter) {

    }

    @Override
    public void onInitializationFailed(MediationRewardedVideoAdAdapter adapter, int errorCode) {

    }

    @Override
    public void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter) {

    }

    @Override
    public void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem) {
        // The SDK's RewardItem is passed on unchanged, with the owner as the ad.
        owner.listeners.notifyReward(owner, rewardItem);
    }

    @Override
    public void onVideoCompleted(MediationRewardedVideoAdAdapter adapter) {

    }

    @Override
    public void onVideoStarted(MediationRewardedVideoAdAdapter adapter) {

    }

    @Override
    public void zzc(Bundle bundle) {

    }
}
