/*
 * Tests scheduling a notification, cancelling alarms, and tapping the posted notification. setUp
 * initialises the analytics tracker and the scheduler with empty configs, and clears Unity's
 * messages. scheduleAndFire schedules notification 7, fires its alarm through the shadow
 * AlarmManager, and reads what NotificationManager posted. The tap test then replays the
 * notification's content intent into NotificationReceiverActivity. It checks the message sent to
 * Unity and that the launcher activity is started.
 */
package net.valmedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.symenix.unity.notification.NotificationReceiverActivity;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {

    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Messages are static and kept between tests, so they are cleared before each test.
        UnityPlayer.messages.clear();
        AnalyticsTracker.init(app, new JSONObject());
        NotificationScheduler.init(app, new JSONObject());
    }

    /** Schedules one notification and fires its alarm; returns the posted notification. */
    private Notification scheduleAndFire() {
        NotificationScheduler.scheduleNotification(7, "Title", "Body", 60000, "extra");
        // The alarm is fired directly rather than by moving the clock. Idling the main looper then
        // lets the receiver's posted work post the notification.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // The notification is looked up by the id passed to scheduleNotification, 7.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
    }

    @Test
    public void cancelRemovesOnlyThatAlarm() {
        NotificationScheduler.scheduleNotification(1, "a", "b", 1000, "x");
        NotificationScheduler.scheduleNotification(2, "c", "d", 2000, "y");
        // Cancelling id 1 leaves id 2's alarm in place.
        NotificationScheduler.cancelAlarm(1);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The remaining alarm's PendingIntent request code is 2, the notification id, which is
        // what lets cancelAlarm tell the two alarms apart.
        assertEquals(2, shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode());
        NotificationScheduler.cancelAlarm(2);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void tapSendsTheNotificationToUnityAndStartsTheLauncher() throws Exception {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        Notification shown = scheduleAndFire();
        assertEquals("Title", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The PendingIntent's saved intent is what a tap would deliver, so building the receiver
        // activity from it simulates the tap.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        NotificationReceiverActivity activity =
                Robolectric.buildActivity(NotificationReceiverActivity.class, tap).setup().get();

        // The tap's report is the last message recorded.
        String[] last = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        assertEquals(ActionNames.ACTION_INIT, last[0]);
        assertEquals(ActionNames.ACTION_CONFIG, last[1]);
        // The JSON keys carry the crossed ActionNames labels: KEY_BODY holds the title, and so on.
        JSONObject json = new JSONObject(last[2]);
        assertEquals(7, json.getInt(ActionNames.KEY_ID));
        assertEquals("Title", json.getString(ActionNames.KEY_BODY));
        assertEquals("Body", json.getString(ActionNames.KEY_TIME));
        // The 60000 ms delay passed to scheduleNotification comes back as a long.
        assertEquals(60000, json.getLong(ActionNames.KEY_EXTRA));
        assertEquals("extra", json.getString(ActionNames.KEY_SESSION));
        // The receiver starts UnityPlayerActivity and finishes itself.
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
