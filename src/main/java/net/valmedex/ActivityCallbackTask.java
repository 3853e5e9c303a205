/*
 * Runnable that, when run, passes the stored Activity to AdsManager.attachPlayer; the controller
 * reference is kept but never read here.
 */
package net.valmedex;

import android.app.Activity;

class ActivityCallbackTask implements Runnable {
    final AdActivityController outer;
    final Activity activity;

    ActivityCallbackTask(AdActivityController outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void run() {
        AdsManager.attachPlayer(activity);
    }
}
