/*
 * DeviceInfo.getUserAgent posts this to the main thread, so computeUserAgent runs there, stores
 * the value and wakes the waiting caller.
 */
package net.valmedex;

import android.content.Context;

final class UserAgentRunnable implements Runnable {
    final Context context;

    UserAgentRunnable(Context context) {
        this.context = context;
    }


    public void run() {
        DeviceInfo.computeUserAgent(context);
    }
}
