/*
 * Runnable that DeviceUtils posts to the main thread so loadUserAgent runs there and wakes the
 * waiting caller.
 */
package net.valmedex;

import android.content.Context;

final class UserAgentTask implements Runnable {
    final Context context;

    UserAgentTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        DeviceUtils.loadUserAgent(context);
    }
}
