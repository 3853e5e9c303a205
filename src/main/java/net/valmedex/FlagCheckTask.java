package net.valmedex;

import java.util.concurrent.Callable;

/**
 * Lets the billing client's readiness be read as a Boolean result from an executor.
 */
final class FlagCheckTask implements Callable<Boolean> {
    @Override
    public Boolean call() {
        return isClientReady();
    }

    public Boolean isClientReady() {
        return TrackingManager.billingClient.isReady();
    }
}
