/*
 * Load callback for one waterfall request. The first onAdClicked or onAdFailed cancels the
 * request's timeout and ends the request through onRequestDone. A click first caches the ad, and a
 * failure first destroys it unless the ad is an AdLifecycle.
 */
package net.valmedex;

class WaterfallCallback extends AdListener2<Ad2> {
    final WaterfallRunner waterfall;
    final Runnable timeoutTask;
    final int stage;
    final String requestId;
    final long timeoutMs;
    boolean finished = false;

    WaterfallCallback(WaterfallRunner waterfall, Runnable timeoutTask,
                      int stage, String requestId, long timeoutMs) {
        this.waterfall = waterfall;
        this.timeoutTask = timeoutTask;
        this.stage = stage;
        this.requestId = requestId;
        this.timeoutMs = timeoutMs;
    }

    public void onAdClicked(Ad2 ad) {
        AdLoader.handler.removeCallbacks(this.timeoutTask);
        // Stops a second event from caching the ad again or ending the request twice.
        if (finished) return;
        finished = true;
        this.waterfall.loader.cache.add(requestId, ad, timeoutMs);
        this.waterfall.onRequestDone(stage, requestId);
    }

    public void onAdFailed(Ad2 adapter, int errorCode) {
        AdLoader.handler.removeCallbacks(this.timeoutTask);
        if (finished) return;
        finished = true;
        // AdLifecycle ads are left alive, because WaterfallRunner already put them in the cache
        // before load().
        if (!(adapter instanceof AdLifecycle)) {
            adapter.destroy();
        }
        this.waterfall.onRequestDone(stage, requestId);
    }
}
