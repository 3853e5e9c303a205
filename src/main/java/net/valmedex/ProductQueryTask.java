/*
 * Queries the billing client for one product id of one product type and hands the result to
 * ProductQueryCallback, which may launch its flow.
 */
package net.valmedex;

import java.util.Arrays;

final class ProductQueryTask implements Runnable {
    final String requestId;
    final String productId;
    final String productType;

    /**
     * The arguments come in the order productType, productId, requestId, which differs from the
     * field order, so callers must follow this signature.
     */
    ProductQueryTask(String productType, String productId, String requestId) {
        this.productType = productType;
        this.productId = productId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The query is for productType, and the list holds only productId.
        TrackingManager.billingClient.queryProducts(
                QueryBuilder.newBuilder().setType(productType)
                        .setProductIds(Arrays.asList(productId))
                        .build(),
                new ProductQueryCallback(this));
    }
}
