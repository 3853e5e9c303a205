package net.valmedex;

import java.util.Arrays;

/**
 * Same single-product query as SubscribeTask, but the callback goes on to launch the product flow.
 */
final class ProductQueryTask implements Runnable {
    final String requestId;
    final String productKey;
    final String orderId;

    ProductQueryTask(String orderId, String productKey, String requestId) {
        this.orderId = orderId;
        this.productKey = productKey;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Query type comes from orderId and the list holds only productKey.
        TrackingManager.billingClient.queryProducts(
                QueryBuilder.newBuilder().setType(orderId)
                        .setProductIds(Arrays.asList(productKey))
                        .build(),
                new ProductQueryCallback(this));
    }
}
