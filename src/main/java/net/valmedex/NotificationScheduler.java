/*
 * Schedules local notifications with AlarmManager and reports them to analytics. init must run
 * first, since the other methods use the stored application context. scheduleNotification builds
 * the notification with a tap intent and a dismiss broadcast, then sets an alarm whose broadcast
 * to NotificationReceiver carries the built notification. cancelAlarm and scheduleFromJson log
 * cancel and payload events through NotificationEvents.
 */
package net.valmedex;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.symenix.unity.notification.NotificationReceiver;
import com.symenix.unity.notification.NotificationReceiverActivity;

import org.json.JSONObject;

public class NotificationScheduler {

	static final String KEY_TYPE = ActionNames.KEY_TITLE;

	public static final String KEY_NOTIFICATION = ActionNames.KEY_TYPE;
	public static final String KEY_TIME = ActionNames.KEY_EXTRA;
	public static final String KEY_BODY = ActionNames.KEY_TIME;
	public static final String KEY_TITLE = ActionNames.KEY_BODY;
	public static final String KEY_ID = ActionNames.KEY_ID;
	public static final String KEY_EXTRA = ActionNames.KEY_SESSION;

	private static Context appContext;
	private static final Logger LOG = LoggerFactory.getLogger(ActionNames.LOG_TAG);

	/**
	 * Keeps the application context rather than the context passed in, for the scheduling methods
	 * to use.
	 */
	public static void init(Context context, JSONObject configNode) {
		appContext = context.getApplicationContext();

		JsonMapper.fromJson(configNode, EmptyMessage.class);// load additional configuration from json

	}

	public static void scheduleNotification(int id, String title, String body, long time, String extra) {
		Context context = NotificationScheduler.appContext;
		// Notification channels exist only from Android O; the "default" channel is created once
		// and reused, and the builder below posts to it by that id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			String channelid = "default";
			if (notificationManager.getNotificationChannel(channelid) == null) {
				NotificationChannel notificationChannel = new NotificationChannel(channelid,
						channelid,
						NotificationManager.IMPORTANCE_DEFAULT);
				notificationChannel.enableLights(true);
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}
		NotificationBuilder builder = new NotificationBuilder(context, "default")
				.setContentTitle(title)
				.setContentText(body)
				.setAutoCancel(true)
				.setSmallIcon(context.getApplicationInfo().icon);
		final Intent receiverIntent = new Intent(context, NotificationReceiverActivity.class);
		receiverIntent.putExtra(KEY_ID, id);
		receiverIntent.putExtra(KEY_TITLE, title);
		receiverIntent.putExtra(KEY_BODY, body);
		receiverIntent.putExtra(KEY_TIME, time);
		receiverIntent.putExtra(KEY_EXTRA, extra);
		// All three PendingIntents use id as request code with FLAG_CANCEL_CURRENT, so scheduling
		// the same id again cancels the earlier intents and replaces them.
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, receiverIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		builder.setContentIntent(contentIntent);
		// The delete intent: swiping the notification away reports its dismissal.
		final Intent deleteIntent = new Intent(context, NotificationReceiver.class);
		// The dismiss broadcast uses ACTION_DISMISS and the show broadcast ACTION_SHOW; since
		// intent matching compares actions, the two broadcast PendingIntents sharing one id stay
		// apart.
		deleteIntent.setAction(ActionNames.ACTION_DISMISS);
		deleteIntent.putExtra(KEY_TYPE, ActionNames.ACTION_DISMISS);
		deleteIntent.putExtra(KEY_ID, id);
		deleteIntent.putExtra(KEY_NOTIFICATION, ActionNames.KEY_TYPE);
		deleteIntent.putExtra(KEY_TITLE, title);
		deleteIntent.putExtra(KEY_BODY, body);
		deleteIntent.putExtra(KEY_TIME, time);
		deleteIntent.putExtra(KEY_EXTRA, extra);
		final PendingIntent broadcastDeleteIntent = PendingIntent.getBroadcast(context, id, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		builder.setDeleteIntent(broadcastDeleteIntent);
		Notification notification = builder.build();
		Intent notificationIntent = new Intent(context, NotificationReceiver.class);
		notificationIntent.setAction(ActionNames.ACTION_SHOW);
		notificationIntent.putExtra(KEY_TYPE, ActionNames.ACTION_SHOW);
		notificationIntent.putExtra(KEY_ID, id);
		// Here KEY_NOTIFICATION holds the built Notification itself, while the dismiss intent puts
		// a string under the same key.
		notificationIntent.putExtra(KEY_NOTIFICATION, notification);
		notificationIntent.putExtra(KEY_TITLE, title);
		notificationIntent.putExtra(KEY_BODY, body);
		notificationIntent.putExtra(KEY_TIME, time);
		notificationIntent.putExtra(KEY_EXTRA, extra);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// time is added to the current wall-clock milliseconds, so it is a delay from now: 60000
		// fires the alarm one minute after the call.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, pendingIntent);
		// The received event is logged when the alarm is set, not when it fires, with the tap
		// intent's extras as parameters.
		NotificationEvents.sendReceived(id, receiverIntent);
	}

	/**
	 * Builds a broadcast intent with the same component, action and request code as the show
	 * broadcast, then cancels the alarm and logs a cancel event; extras are left out because
	 * intent matching ignores them.
	 */
	public static void cancelAlarm(int id) {
		Context context = NotificationScheduler.appContext;
		Intent intent = new Intent(context, NotificationReceiver.class);
		intent.setAction(ActionNames.ACTION_SHOW);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarm.cancel(pendingIntent);
		NotificationEvents.sendCancelled(id);
	}

	/**
	 * If parsing fails, id stays -1 and payload stays null, so the payload event is logged without
	 * parameters; a missing id also gives -1.
	 */
	public static void scheduleFromJson(String notifString) {
		int id = -1;
		JSONObject payload = null;
		try {
			payload = new JSONObject(notifString);
			id = payload.optInt(ActionNames.KEY_ID, -1);
		} catch (Exception e) {
		}
		NotificationEvents.sendPayload(id, payload);
	}
}
