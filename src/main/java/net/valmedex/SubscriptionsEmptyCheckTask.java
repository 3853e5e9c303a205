package net.valmedex;

import java.util.concurrent.Callable;

/**
 * Reports true only when the "subscriptions" feature check returns exactly 0.
 */
final class SubscriptionsEmptyCheckTask implements Callable<Boolean> {
    @Override
    public Boolean call() {
        return isSubscriptionsEmpty();
    }

    public Boolean isSubscriptionsEmpty() {
        // Any nonzero code, error or otherwise, yields false.
        return TrackingManager.tracker.checkFeature("subscriptions") == 0;
    }
}
