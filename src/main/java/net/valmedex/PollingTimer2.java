/*
 * Schedules a PollingTask2 on a Handler after an initial interval. The task then retries every
 * retryDelayMillis until the condition is satisfied. The handler, condition, delays and running
 * flag live here and are read or set by the task.
 */
package net.valmedex;

import android.os.Handler;

public class PollingTimer2 {
    final Handler handler;
    final PollingCondition condition;
    long intervalMillis;
    long retryDelayMillis;
    /**
     * A single task instance, so removeCallbacks in start can cancel a run that is still pending.
     */
    final Runnable task = new PollingTask2(this);
    boolean running = false;

    public PollingTimer2(Handler handler, PollingCondition condition, long intervalMillis, long retryDelayMillis) {
        super();
        this.handler = handler;
        this.condition = condition;
        this.intervalMillis = intervalMillis;
        this.retryDelayMillis = retryDelayMillis;
    }

    public void start() {
        // Cancelling first means a second call to start restarts the wait instead of queuing
        // another task.
        handler.removeCallbacks(task);

        // A negative or zero interval becomes 0, so the first run happens as soon as the handler
        // can take it.
        handler.postDelayed(task, intervalMillis > 0 ? intervalMillis : 0);
        running = true;
    }
}
