package net.valmedex;

/**
 * Refreshes a TimedValue with the current placement value and stamps when that happened.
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
        int value = AdManager.getInstance(AdsManager.appContext).getPlacementValue(key);
        // The timestamp is taken after the lookup, so updatedAt marks when the value was read.
        long now = System.currentTimeMillis();
        target.state = value;
        target.updatedAt = now;
    }
}
