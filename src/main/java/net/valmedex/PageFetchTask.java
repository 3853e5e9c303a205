/*
 * Starts a fetch for one product type; PageFetchCallback later reports the answer using this
 * task's ids.
 */
package net.valmedex;

final class PageFetchTask implements Runnable {
    final String productType;
    final String requestId;

    PageFetchTask(String productType, String requestId) {
        this.productType = productType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        TrackingManager.billingClient.fetch(productType, new PageFetchCallback(this));
    }
}
