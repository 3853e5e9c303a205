package net.valmedex;

/**
 * Fetches the placement's cached ad count into the holder and wakes any thread waiting on it.
 */
final class LookupValueTask implements Runnable {
    final IntHolder holder;
    final String key;

    LookupValueTask(IntHolder holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void run() {
        // The value is stored before notifyAll inside one lock, so waiters never see a stale
        // value.
        synchronized (holder) {
            holder.value = AdManager.getInstance(AdsManager.appContext).getCachedCount(key);
            holder.notifyAll();
        }
    }
}
