/*
 * Wraps Notification.Builder so one call sequence works on every API level: the constructor picks
 * the builder form, each setter forwards one value and returns this for chaining, and build()
 * makes the Notification from everything set so far.
 */
package net.valmedex;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Builds the scheduled notification on the platform builder; the channel id is used from API 26.
 */
public class NotificationBuilder {

	/**
	 * Created once in the constructor and changed by every setter, so one instance builds one
	 * notification.
	 */
	private final Notification.Builder builder;

	public NotificationBuilder(Context context, String channelId) {
		// Older builders take no channel id, so below API 26 channelId is ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(context, channelId);
		} else {
			builder = new Notification.Builder(context);
		}
	}

	public NotificationBuilder setContentTitle(CharSequence title) {
		builder.setContentTitle(title);
		return this;
	}

	public NotificationBuilder setContentText(CharSequence text) {
		builder.setContentText(text);
		return this;
	}

	public NotificationBuilder setAutoCancel(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
		return this;
	}

	public NotificationBuilder setSmallIcon(int icon) {
		builder.setSmallIcon(icon);
		return this;
	}

	public NotificationBuilder setContentIntent(PendingIntent intent) {
		builder.setContentIntent(intent);
		return this;
	}

	public NotificationBuilder setDeleteIntent(PendingIntent intent) {
		builder.setDeleteIntent(intent);
		return this;
	}

	public Notification build() {
		return builder.build();
	}
}
