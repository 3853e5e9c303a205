package net.valmedex;

/**
 * Refreshes a TimedValue with the placement's queued ad count and stamps when that happened.
 */
final class StoreTimedValueTask implements Runnable {
    final String key;
    final TimedValue target;

    StoreTimedValueTask(String key, TimedValue target) {
        this.key = key;
        this.target = target;
    }

    @Override
    public void run() {
        int value = AdManager.getInstance(AdsManager.appContext).getQueuedCount(key);
        // The timestamp is taken after the lookup, so updatedAt marks when the value was read.
        long now = System.currentTimeMillis();
        target.value = value;
        target.updatedAt = now;
    }
}
