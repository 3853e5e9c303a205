package net.valmedex;

/**
 * Fetches the placement's queued ad count and wakes threads waiting on the holder's monitor.
 */
final class LookupQueuedCountTask implements Runnable {
    final IntHolder holder;
    final String key;

    LookupQueuedCountTask(IntHolder holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void run() {
        // The write and notifyAll share one lock, so a waiter that checks the value under the same
        // lock cannot miss the wake-up.
        synchronized (holder) {
            // The lookup runs while holding holder's lock, so other threads locking holder block
            // until it returns.
            holder.value = AdManager.getInstance(AdsManager.appContext).getQueuedCount(key);
            holder.notifyAll();
        }
    }
}
