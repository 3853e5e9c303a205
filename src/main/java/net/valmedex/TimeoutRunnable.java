/*
 * Timeout task that WaterfallRunner posts for each request; when it fires, it ends that request
 * through onRequestDone, just as a load callback would.
 */
package net.valmedex;

class TimeoutRunnable implements Runnable {
    final WaterfallRunner waterfall;
    final int stage;
    final String requestId;

    TimeoutRunnable(WaterfallRunner waterfall, int stage, String requestId) {
        this.waterfall = waterfall;
        this.stage = stage;
        this.requestId = requestId;
    }

    public void run() {
        this.waterfall.onRequestDone(this.stage, this.requestId);
    }
}
