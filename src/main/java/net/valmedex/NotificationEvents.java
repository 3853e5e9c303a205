/*
 * Logs notification lifecycle events to AnalyticsTracker, each named PREFIX + id + "_" + an
 * ACTION_ constant, so a click on notification 3 is logged as PREFIX + "3_" + ACTION_CLICK.
 * Intent-based events take their parameters from the intent's extras through intentToMap, the
 * payload event takes them from JSON through jsonToMap, and the cancel event sends none.
 */
package net.valmedex;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotificationEvents {

	static void sendReceived(int id, Intent intent) {
		Map<String, Object> details = intentToMap(intent);
		AnalyticsTracker.logEventWithParams(ActionNames.PREFIX+id+"_"+ActionNames.ACTION_RECEIVED, details);
	}

	public static void sendShown(int id, Intent intent) {
		Map<String, Object> details = intentToMap(intent);
		AnalyticsTracker.logEventWithParams(ActionNames.PREFIX+id+"_"+ActionNames.ACTION_SHOW, details);
	}

	public static void sendDismissed(int id, Intent intent) {
		Map<String, Object> details = intentToMap(intent);
		AnalyticsTracker.logEventWithParams(ActionNames.PREFIX+id+"_"+ActionNames.ACTION_DISMISS, details);
	}

	public static void sendClicked(int id, Intent intent) {
		Map<String, Object> details = intentToMap(intent);
		AnalyticsTracker.logEventWithParams(ActionNames.PREFIX+id+"_"+ActionNames.ACTION_CLICK, details);
	}

	static void sendCancelled(int id) {
		AnalyticsTracker.logEventWithParams(ActionNames.PREFIX+id+"_"+ActionNames.ACTION_CANCEL, null);
	}

	static void sendPayload(int id, JSONObject payload) {
		Map<String, Object> details = jsonToMap(payload);
		AnalyticsTracker.logEventWithParams(ActionNames.PREFIX+id+"_"+ActionNames.ACTION_PAYLOAD, details);
	}

	/**
	 * A null intent gives null, so the event is logged without parameters. Because
	 * NotificationScheduler's extra keys map ActionNames keys crosswise, each parameter is stored
	 * under the same name as the extra it comes from. A missing id reads as -1 and a missing time
	 * reads as 0.
	 */
	static Map<String, Object> intentToMap(Intent intent) {
		if (intent == null) return null;
		Map<String, Object> params = new HashMap<>();
		params.put(ActionNames.KEY_ID, intent.getIntExtra(NotificationScheduler.KEY_ID, -1));
		params.put(ActionNames.KEY_BODY, intent.getStringExtra(NotificationScheduler.KEY_TITLE));
		params.put(ActionNames.KEY_TIME, intent.getStringExtra(NotificationScheduler.KEY_BODY));
		params.put(ActionNames.KEY_EXTRA, intent.getLongExtra(NotificationScheduler.KEY_TIME, 0));
		params.put(ActionNames.KEY_SESSION, intent.getStringExtra(NotificationScheduler.KEY_EXTRA));
		return params;
	}

	/**
	 * Works like intentToMap for JSON: missing keys give -1 for the id, 0 for the time and empty
	 * strings for the text fields. A null object gives null.
	 */
	static Map<String, Object> jsonToMap(JSONObject json) {
		if (json == null) return null;
		Map<String, Object> params = new HashMap<>();
		params.put(ActionNames.KEY_ID, json.optInt(NotificationScheduler.KEY_ID, -1));
		params.put(ActionNames.KEY_BODY, json.optString(NotificationScheduler.KEY_TITLE));
		params.put(ActionNames.KEY_TIME, json.optString(NotificationScheduler.KEY_BODY));
		params.put(ActionNames.KEY_EXTRA, json.optLong(NotificationScheduler.KEY_TIME,0));
		params.put(ActionNames.KEY_SESSION, json.optString(NotificationScheduler.KEY_EXTRA));
		return params;
	}

}
