/*
 * One tick of a PollingTimer: checks the condition and, unless it returns true, reposts itself
 * after the owner's retryDelayMs, updating the owner's running flag to match.
 */
package net.valmedex;

class PollingTask implements Runnable {
    final PollingTimer owner;

    PollingTask(PollingTimer owner) {
        this.owner = owner;
    }


    public void run() {
        boolean flag = true;
        try {
            // A null condition counts as done, so the task runs once and stops.
            if (this.owner.condition != null) {
                flag = this.owner.condition.check();
            }
        } catch (Throwable e) {
            // If check throws, the next attempt is still scheduled and the timer stays running
            // before the exception propagates.
            this.owner.handler.postDelayed(this, this.owner.retryDelayMs);
            this.owner.running = true;
            throw e;
        }
        // keep polling until the condition reports completion
        if (!flag) {
            this.owner.handler.postDelayed(this, this.owner.retryDelayMs);
        }
        this.owner.running = !flag;
    }
}
