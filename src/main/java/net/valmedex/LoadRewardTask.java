package net.valmedex;

/**
 * Builds and shows a reward ad request; uid and reason travel only into the event messages.
 */
final class LoadRewardTask implements Runnable {
    final String adUnitId;
    final Long cutoffMs;
    final Long timeoutMs;
    final String uid;
    final String reason;

    LoadRewardTask(String adUnitId, Long cutoffMs, Long timeoutMs, String uid, String reason) {
        this.adUnitId = adUnitId;
        this.cutoffMs = cutoffMs;
        this.timeoutMs = timeoutMs;
        this.uid = uid;
        this.reason = reason;
    }

    @Override
    public void run() {
        AdRequestBuilder builder = new AdRequestBuilder(AdsManager.appContext, adUnitId)
                .withMediationEnabled(true);
        // A null cutoff or timeout leaves that bound unset on the builder instead of sending zero.
        if (cutoffMs != null) builder.withCutoff(cutoffMs);
        if (timeoutMs != null) builder.withTimeout(timeoutMs);
        // The listener keeps this task so that every event can report the uid, ad unit and
        // reason of the request.
        AdManager.getInstance(AdsManager.appContext).showAd(AdsManager.appContext, builder.build(), new RewardAdListener(this));
    }
}
