/*
 * Wraps a plain Context as an Activity so that calls demanding an Activity can run from any
 * context. System services and the window manager come from the wrapped context, and startActivity
 * adds FLAG_ACTIVITY_NEW_TASK before delegating.
 */
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

final class ContextActivity extends Activity {

    final Context baseContext;

    ContextActivity(Context context) {
        super();
        this.baseContext = context;
        attachBaseContext(baseContext);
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        baseContext.startActivity(intent);
    }

}
