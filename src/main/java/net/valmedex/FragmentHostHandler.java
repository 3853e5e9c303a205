/*
 * Runs deferred work for an ActivityHost on the handler's thread. Message 1 finishes a pending
 * stop, message 2 resumes fragments and runs their pending actions, and any other code goes to the
 * base Handler.
 */
package net.valmedex;

import android.os.Handler;
import android.os.Message;

class FragmentHostHandler
extends Handler {
    final ActivityHost host;

    FragmentHostHandler(ActivityHost activityHost) {
        this.host = activityHost;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default: {
                super.handleMessage(message);
                return;
            }
            case 1: {
                // If mStopped is false by the time the message arrives, the stop is not carried
                // out.
                if (!this.host.mStopped) return;
                this.host.doReallyStop(false);
                return;
            }
            // Case 2 falls out of the switch into the two calls below; the other cases return, so
            // only case 2 reaches them.
            case 2: 
        }
        this.host.onResumeFragments();
        this.host.mFragments.execPendingActions();
    }
}
