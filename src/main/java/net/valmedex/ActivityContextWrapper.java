/*
 * Adapts a plain Context to the Activity type by attaching it as the base context and forwarding
 * system services, the window manager and activity starts to it.
 */
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

final class ActivityContextWrapper extends Activity {
    final Context baseContext;

    ActivityContextWrapper(Context context) {
        this.baseContext = context;
        this.attachBaseContext(baseContext);
    }

    @Override
    public Object getSystemService(String name) {
        return baseContext.getSystemService(name);
    }

    @Override
    public WindowManager getWindowManager() {
        return (WindowManager) baseContext.getSystemService(WINDOW_SERVICE);
    }

    @Override
    public void startActivity(Intent intent) {
        // A context that is not an activity can only start an activity in a new task, so the flag
        // is added on every call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        baseContext.startActivity(intent);
    }
}
