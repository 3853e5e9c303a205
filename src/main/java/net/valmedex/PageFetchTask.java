package net.valmedex;

/**
 * Starts an asynchronous fetch; the result is sent later by PageFetchCallback.
 */
final class PageFetchTask implements Runnable {
    final String skuType;
    final String requestId;

    PageFetchTask(String skuType, String requestId) {
        this.skuType = skuType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The callback holds this task to read both ids once the fetch completes.
        TrackingManager.tracker.fetch(skuType, new PageFetchCallback(this));
    }
}
