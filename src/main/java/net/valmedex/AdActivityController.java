package net.valmedex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity in the foreground for the ads that need one, and hands each resumed
 * activity's UnityPlayer to AdsManager. The hand-over is posted, so it runs after the activity
 * has finished its own set-up.
 */
class AdActivityController implements Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly so a paused or destroyed activity can still be collected.
     */
    private static WeakReference<Activity> currentActivity;

    static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        // IronSource is told of every resume and pause, not just those of the current activity.
        IronSourceLifecycleHelper.onResume(activity);
        AdsManager.mainHandler.post(new ActivityCallbackTask(this, activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only if the paused activity is still the current one, so a later resumed
        // activity is not dropped.
        if (getCurrentActivity() == activity) currentActivity = null;
        IronSourceLifecycleHelper.onPause(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
