/*
 * Runnable that checks its timer's condition and re-posts itself after the retry delay until the
 * condition holds, keeping the timer's running flag in step.
 */
package net.valmedex;

class PollingTask2 implements Runnable {
    final PollingTimer2 owner;

    PollingTask2(PollingTimer2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A timer with no condition counts as satisfied, so the task stops after one run.
        boolean permitted = true;
        try {
            if (owner.condition != null) {
                permitted = owner.condition.isSatisfied();
            }
        } catch (Throwable e) {
            // If the condition throws, a retry is still scheduled and running is set to true
            // before the error is rethrown.
            owner.handler.postDelayed(this, owner.retryDelayMillis);
            owner.running = true;
            throw e;
        }
        if (!permitted) {
            owner.handler.postDelayed(this, owner.retryDelayMillis);
        }
        // After a normal run, running is true exactly when a retry has been posted.
        owner.running = !permitted;
    }
}
