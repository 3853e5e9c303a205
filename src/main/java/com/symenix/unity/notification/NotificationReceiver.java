/*
 * Reacts to notification broadcasts by action: a show action posts the Notification carried in the
 * intent and reports it as shown, a dismiss action only reports the dismissal, and other actions
 * are ignored.
 */
package com.symenix.unity.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.valmedex.ActionNames;
import net.valmedex.LoggerFactory;
import net.valmedex.Logger;
import net.valmedex.NotificationEvents;
import net.valmedex.NotificationScheduler;

/**
 * Handles scheduled notification broadcasts by action: show posts the notification, dismiss only
 * reports an event.
 */
public class NotificationReceiver extends BroadcastReceiver {

    private static final Logger LOG = LoggerFactory.getLogger(ActionNames.ACTION_INIT);

    @Override
    public void onReceive(Context context, Intent intent) {

        int id = 0;
        if (intent != null) {
            // The id is -1 when the intent has no id extra; a null intent returns below before the
            // id is used.
            id = intent.getIntExtra(NotificationScheduler.KEY_ID, -1);
        }

        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (ActionNames.ACTION_SHOW.equals(action)) {
            Notification notification = intent.getParcelableExtra(NotificationScheduler.KEY_NOTIFICATION);
            NotificationManager notificationMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The same id is passed to notify, so posting again with an id already shown replaces
            // that notification.
            notificationMgr.notify(id, notification);
            NotificationEvents.sendShown(id, intent);
        } else if (ActionNames.ACTION_DISMISS.equals(action)) {
            NotificationEvents.sendDismissed(id, intent);
        }
    }
}
