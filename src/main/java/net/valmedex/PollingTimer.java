/*
 * Runs a PollCondition on a Handler. start schedules the first check after delayMs, and
 * PollingTask then repeats every retryDelayMs until the condition returns true or stop is called.
 * running is shared with the task, which updates it on every tick.
 */
package net.valmedex;

import android.os.Handler;

public class PollingTimer {
    final Handler handler;
    final PollCondition condition;
    long delayMs;
    long retryDelayMs;
    boolean running = false;
    final Runnable task;

    public PollingTimer(Handler handler, PollCondition condition, long delayMs, long retryDelayMs) {
        task =  new PollingTask(this);
        this.handler = handler;
        this.condition = condition;
        this.delayMs = delayMs;
        this.retryDelayMs = retryDelayMs;
    }

    public void stop() {
        this.handler.removeCallbacks(task);
        this.running = false;
    }

    public void setRetryDelay(long retryDelayMs) {
        // Takes effect at the next reschedule; an already posted tick keeps its delay.
        this.retryDelayMs = retryDelayMs;
    }

    public void start() {
        this.handler.removeCallbacks(task);
        // Removing callbacks first means a restart replaces a pending tick instead of starting a
        // second chain; negative delays become 0.
        this.handler.postDelayed(task, this.delayMs > 0 ? this.delayMs : 0);
        this.running = true;
    }

    public void setDelay(long delayMs) {
        this.delayMs = delayMs;
    }
}
