/*
 * Main-thread task from TrackingManager.trackTriple that consumes a purchase token through
 * billingClient. The ReportCallback it creates reads the request id, product type and product id
 * back from its fields.
 */
package net.valmedex;

final class ReportTask implements Runnable {
    final String purchaseToken;
    final String productType;
    final String requestId;
    final String productId;

    /**
     * The parameters come in a different order from the fields: token, request id, type, then
     * product id.
     */
    ReportTask(
            String purchaseToken,
            String requestId,
            String productType,
            String productId) {
        this.purchaseToken = purchaseToken;
        this.requestId = requestId;
        this.productType = productType;
        this.productId = productId;
    }

    @Override
    public void run() {
        ReportListener cb = new ReportCallback(this);
        // Needs TrackingManager.billingClient, which is non-null only after init with auto-renew on.
        TrackingManager.billingClient.consume(purchaseToken, cb);
    }
}
