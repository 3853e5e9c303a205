package net.valmedex;

import java.util.Arrays;

/**
 * Queries a single product of productType; the outcome is reported by
 * SubscribeCallback.
 */
final class SubscribeTask implements Runnable {
    final String requestId;
    final String productId;
    final String productType;

    SubscribeTask(String productType, String productId, String requestId) {
        this.productType = productType;
        this.productId = productId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The product list always holds exactly one id, the productId.
        TrackingManager.billingClient.queryProducts(
                QueryBuilder.newBuilder().setType(productType)
                        .setProductIds(Arrays.asList(productId))
                        .build(),
                new SubscribeCallback(this));
    }
}
