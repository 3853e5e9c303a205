package net.valmedex;

import java.util.concurrent.Callable;

/**
 * Lets the tracker's readiness be read as a Boolean result from an executor.
 */
final class FlagCheckTask implements Callable<Boolean> {
    @Override
    public Boolean call() {
        return checkFlag();
    }

    public Boolean checkFlag() {
        return TrackingManager.tracker.isReady();
    }
}
