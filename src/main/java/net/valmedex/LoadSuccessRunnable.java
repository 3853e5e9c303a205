/*
 * Reports a successful load with the milliseconds since the listener's start time, using the same
 * elapsedRealtime clock.
 */
package net.valmedex;

import android.os.SystemClock;

class LoadSuccessRunnable implements Runnable {

    final VungleLoadListener listener;

    LoadSuccessRunnable(VungleLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        listener.callbacks.notifyLoaded(listener.adapter, SystemClock.elapsedRealtime() - listener.startTime);
    }
}
