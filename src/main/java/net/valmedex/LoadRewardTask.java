package net.valmedex;

/**
 * Builds and shows a reward ad request; placement and extra travel only into the event messages.
 */
final class LoadRewardTask implements Runnable {
    final String adUnitId;
    final Long startTime;
    final Long endTime;
    final String placement;
    final String extra;

    LoadRewardTask(String adUnitId, Long startTime, Long endTime, String placement, String extra) {
        this.adUnitId = adUnitId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.placement = placement;
        this.extra = extra;
    }

    @Override
    public void run() {
        AdRequestBuilder builder = new AdRequestBuilder(AdsManager.appContext, adUnitId)
                .withMediationEnabled(true);
        // A null start or end time leaves that bound unset on the builder instead of sending zero.
        if (startTime != null) builder.withRefreshInterval(startTime.longValue());
        if (endTime != null) builder.withTimeout(endTime.longValue());
        // The listener keeps this task so that every event can report the placement, ad unit and
        // extra of the request.
        AdManager.getInstance(AdsManager.appContext).showAd(AdsManager.appContext, builder.build(), new RewardAdListener(this));
    }
}
