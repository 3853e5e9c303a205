/*
 * Runs the notification flow against Robolectric shadows. It schedules every entry of a JSON array
 * through NotificationScheduler, advances the clock to the earliest alarm and fires it, then reads
 * what the shadow NotificationManager posted. Leftover alarms are cancelled by their PendingIntent
 * request codes, and the first posted notification's content intent is replayed into
 * NotificationReceiverActivity. The analytics event count taken before scheduling marks where this
 * flow's events begin in the FirebaseAnalytics list.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.symenix.unity.notification.NotificationReceiverActivity;

import net.valmedex.NotificationScheduler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Local notifications: schedules each notification of example/notifications.json, fires the first
 * due alarm, shows what was posted, cancels the rest, taps the posted notification, and prints the
 * notification events logged through analytics (AnalyticsTracker was initialised by the game).
 */
class NotificationsExample {

    /**
     * Prints each pending alarm's request code and the seconds until it fires, rounded to the
     * nearest second. For example, an alarm 59,600 ms after now prints (59600 + 500) / 1000 = 60
     * s.
     */
    static void printAlarms(ShadowAlarmManager alarms, long now) {
        System.out.println("alarms set: " + alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // The request code is the only id read back from an alarm; the cancel loop in play
            // passes the same value to cancelAlarm.
            System.out.println("  id " + shadowOf(a.operation).getRequestCode() + " in "
                    + (a.triggerAtTime - now + 500) / 1000 + " s");
        }
    }

    static void play(ActivityController<UnityPlayerActivity> game) throws Exception {
        System.out.println("== notifications");
        Application app = RuntimeEnvironment.getApplication();
        JSONArray in = new JSONArray(new String(
                Files.readAllBytes(Paths.get("example/notifications.json")), StandardCharsets.UTF_8));
        // init runs before any scheduleNotification call and is given an empty JSON object.
        NotificationScheduler.init(app, new JSONObject());
        // Baseline index into the shared event list, so only events logged from here on are
        // printed at the end.
        int logged = FirebaseAnalytics.getInstance(app).events.size();
        // Captured once, so the delays printed and the idle time computed below share the same
        // base.
        long now = System.currentTimeMillis();
        for (int i = 0; i < in.length(); i++) {
            JSONObject n = in.getJSONObject(i);
            // Each entry needs id, title, body, time and extra; org.json's getters throw
            // JSONException when a key is missing or of the wrong type.
            NotificationScheduler.scheduleNotification(n.getInt("id"), n.getString("title"),
                    n.getString("body"), n.getLong("time"), n.getString("extra"));
        }
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        printAlarms(alarms, now);

        // The player leaves the game; the first alarm comes due and fires.
        game.pause().stop();
        // The earliest pending alarm.
        ShadowAlarmManager.ScheduledAlarm due = alarms.peekNextScheduledAlarm();
        // Advances exactly to its trigger time: an alarm set 30,000 ms after now means idling
        // 30,000 ms.
        Example.idle(due.triggerAtTime - now);
        alarms.fireAlarm(due);
        Example.idle(0);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        StatusBarNotification[] shown = shadowOf(nm).getActiveNotifications();
        System.out.println("notifications shown: " + shown.length);
        for (StatusBarNotification s : shown) {
            Notification n = s.getNotification();
            System.out.println("  id " + s.getId() + " [" + n.getChannelId() + "] "
                    + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }

        // Loops over a copy, since each cancel can remove alarms from the list being read.
        for (ShadowAlarmManager.ScheduledAlarm a : new ArrayList<>(alarms.getScheduledAlarms())) {
            int id = shadowOf(a.operation).getRequestCode();
            System.out.println("cancelAlarm(" + id + ")");
            NotificationScheduler.cancelAlarm(id);
        }
        printAlarms(alarms, now);

        // The player taps the notification.
        Intent tap = shadowOf(shown[0].getNotification().contentIntent).getSavedIntent();
        System.out.println("tap opens " + tap.getComponent().getShortClassName());
        // setup takes the activity through create, start and resume; the activity it launches is
        // then read from the shadow application.
        Robolectric.buildActivity(NotificationReceiverActivity.class, tap).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("started " + started.getComponent().getClassName());
        // Brings the game back to the foreground before the analytics events are read.
        game.restart().resume();
        Example.idle(0);
        System.out.println("notification events logged (Firebase):");
        List<Object[]> events = FirebaseAnalytics.getInstance(app).events;
        // Prints the first element of each event logged since the baseline.
        for (Object[] e : events.subList(logged, events.size())) System.out.println("  " + e[0]);
    }
}
