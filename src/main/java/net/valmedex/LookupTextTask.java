package net.valmedex;

/**
 * Fetches the description of the placement's cached ads into a StringHolder and wakes waiters on the holder's monitor.
 */
final class LookupTextTask implements Runnable {
    final StringHolder holder;
    final String key;

    LookupTextTask(StringHolder holder, String key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void run() {
        // Waiters can tell the result arrived because the value replaces the holder's "null" text
        // default.
        synchronized (holder) {
            holder.value = AdManager.getInstance(AdsManager.appContext).describeCachedAds(key);
            holder.notifyAll();
        }
    }
}
