package net.valmedex;

/**
 * Like LookupQueuedCountTask, but it counts the cached ads at or above minPriority
 * (getCachedCountAtOrAbove).
 */
final class LookupIntTask implements Runnable {
    final IntHolder holder;
    final String key;
    final int minPriority;

    LookupIntTask(IntHolder holder, String key, int minPriority) {
        this.holder = holder;
        this.key = key;
        this.minPriority = minPriority;
    }

    @Override
    public void run() {
        // Writing and notifying under the holder's lock lets waiting threads see the new value
        // once they wake.
        synchronized (holder) {
            holder.value = AdManager.getInstance(AdsManager.appContext).getCachedCountAtOrAbove(key, minPriority);
            holder.notifyAll();
        }
    }
}
