/*
 * Reports a failed load with code 0 and the milliseconds since the listener's start time, read
 * from elapsedRealtime.
 */
package net.valmedex;

import android.os.SystemClock;

class LoadErrorRunnable implements Runnable {

    final VungleLoadListener listener;

    LoadErrorRunnable(VungleLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.callbacks.notifyLoadError(listener.adapter, 0, SystemClock.elapsedRealtime() - listener.startTime);
    }
}
