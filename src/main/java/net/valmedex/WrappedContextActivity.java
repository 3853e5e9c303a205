/*
 * Delegates system service lookups, window manager access and activity launches to a wrapped
 * context.
 */
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

/**
 * Activity facade over a plain context, for SDK calls that require an Activity.
 */
final class WrappedContextActivity
extends Activity {
    final Context baseContext;

    WrappedContextActivity(Context context) {
        this.baseContext = context;
        // attachBaseContext is called in the constructor so that inherited Context methods resolve
        // against the given context.
        this.attachBaseContext(this.baseContext);
    }

    @Override
    public Object getSystemService(String name) {
        return this.baseContext.getSystemService(name);
    }

    @Override
    public WindowManager getWindowManager() {
        return (WindowManager)this.baseContext.getSystemService(WINDOW_SERVICE);
    }

    @Override
    public void startActivity(Intent intent) {
        // NEW_TASK is added because a context that is not an Activity cannot start an activity
        // without it; this flag is added to the caller's own Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.baseContext.startActivity(intent);
    }
}
