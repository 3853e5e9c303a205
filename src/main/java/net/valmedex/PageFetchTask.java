package net.valmedex;

/**
 * Starts an asynchronous fetch; the result is sent later by PageFetchCallback.
 */
final class PageFetchTask implements Runnable {
    final String productId;
    final String requestId;

    PageFetchTask(String productId, String requestId) {
        this.productId = productId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The callback holds this task to read both ids once the fetch completes.
        TrackingManager.billingClient.fetch(productId, new PageFetchCallback(this));
    }
}
