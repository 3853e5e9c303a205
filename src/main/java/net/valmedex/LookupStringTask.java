package net.valmedex;

/**
 * Fetches a placement value and wakes threads waiting on the holder's monitor.
 */
final class LookupStringTask implements Runnable {
    final IntHolder holder;
    final String key;

    LookupStringTask(IntHolder holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void run() {
        // The write and notifyAll share one lock, so a waiter that checks the value under the same
        // lock cannot miss the wake-up.
        synchronized (holder) {
            holder.value = AdManager.getInstance(AdsManager.appContext).getPlacementValue(key);
            holder.notifyAll();
        }
    }
}
