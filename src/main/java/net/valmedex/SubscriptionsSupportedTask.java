package net.valmedex;

import java.util.concurrent.Callable;

/**
 * Reports true only when the "subscriptions" feature check returns exactly 0.
 */
final class SubscriptionsSupportedTask implements Callable<Boolean> {
    @Override
    public Boolean call() {
        return isSubscriptionsSupported();
    }

    public Boolean isSubscriptionsSupported() {
        // Any nonzero code, error or otherwise, yields false.
        return TrackingManager.billingClient.checkFeature("subscriptions") == 0;
    }
}
