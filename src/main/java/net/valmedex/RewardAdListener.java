/*
 * Receives the ad callbacks for one reward request made by LoadRewardTask. Each callback sends a
 * single Unity message whose event name matches that callback, with JSON built by
 * AdsManager.buildEventJson.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

class RewardAdListener extends AdListener2<Ad2> {
    final LoadRewardTask request;

    RewardAdListener(LoadRewardTask request) {
        this.request = request;
    }

    @Override
    public void onAdLoaded(Ad2 ad) {
        // Every event carries the same uid, ad unit id and reason from the originating
        // request, so the receiver can match events to requests.
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdLoaded, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, 0));
    }

    @Override
    public void onAdOpened(Ad2 ad) {
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdOpened, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, 0));
    }

    @Override
    public void onAdClicked(Ad2 ad) {
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdClicked, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, 0));
    }

    @Override
    public void onAdClosed(Ad2 ad) {
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdClosed, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, 0));
    }

    @Override
    public void onAdStarted(Ad2 ad) {
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdStarted, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, 0));
    }

    @Override
    public void onAdFailed(Ad2 ad, int errorCode) {
        // Only the failure callback passes a real error code; every other callback sends 0.
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdFailed, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, errorCode));
    }

    @Override
    public void onAdLeftApplication(Ad2 ad) {
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdLeftApplication, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, 0));
    }

    @Override
    public void onAdCompleted(Ad2 ad) {
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdCompleted, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, 0));
    }

    @Override
    public void onReward(Ad2 ad, RewardItem reward) {
        // The RewardItem is not included in the message; only the event name signals that the
        // reward was granted.
        UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventAdRewarded, AdsManager.buildEventJson(request.uid, request.adUnitId, request.reason, 0));
    }
}
