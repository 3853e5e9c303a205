package net.valmedex;

import java.util.Arrays;

/**
 * Queries a single product, whose type comes from orderId; the outcome is reported by
 * SubscribeCallback.
 */
final class SubscribeTask implements Runnable {
    final String requestId;
    final String productKey;
    final String orderId;

    SubscribeTask(String orderId, String productKey, String requestId) {
        this.orderId = orderId;
        this.productKey = productKey;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The product list always holds exactly one id, the productKey.
        TrackingManager.billingClient.queryProducts(
                QueryBuilder.newBuilder().setType(orderId)
                        .setProductIds(Arrays.asList(productKey))
                        .build(),
                new SubscribeCallback(this));
    }
}
