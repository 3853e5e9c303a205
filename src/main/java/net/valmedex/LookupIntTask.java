package net.valmedex;

/**
 * Like LookupStringTask, but it passes position as the fallback for getPlacementValueOrDefault.
 */
final class LookupIntTask implements Runnable {
    final IntHolder holder;
    final String key;
    final int position;

    LookupIntTask(IntHolder holder, String key, int position) {
        this.holder = holder;
        this.key = key;
        this.position = position;
    }

    @Override
    public void run() {
        // Writing and notifying under the holder's lock lets waiting threads see the new value
        // once they wake.
        synchronized (holder) {
            holder.value = AdManager.getInstance(AdsManager.appContext).getPlacementValueOrDefault(key, position);
            holder.notifyAll();
        }
    }
}
