/*
 * Handles a tap on a notification. Each resume reports the click, brings the app's launcher
 * activity to the front, passes the tapping intent to Unity as JSON through intentToJson, and
 * finishes this activity.
 */
package com.symenix.unity.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import net.valmedex.ActionNames;
import net.valmedex.Logger;
import net.valmedex.LoggerFactory;
import net.valmedex.NotificationEvents;
import net.valmedex.NotificationScheduler;
import net.valmedex.UnityMessageQueue;

import org.json.JSONObject;

public class NotificationReceiverActivity extends Activity {

    private static final Logger LOG = LoggerFactory.getLogger(ActionNames.ACTION_INIT);

    static String intentToJson(Intent lastIntent) {

        // A null intent and any failure while filling the object both give "{}", so the caller
        // still receives a JSON object.
        if (lastIntent == null) {
            return "{}";
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // Missing extras become -1 for the id and 0 for the long, while null strings remove
            // their key from the object.
            jsonObject.put(ActionNames.KEY_ID, lastIntent.getIntExtra(NotificationScheduler.KEY_ID, -1));
            jsonObject.put(ActionNames.KEY_BODY, lastIntent.getStringExtra(NotificationScheduler.KEY_TITLE));
            jsonObject.put(ActionNames.KEY_TIME, lastIntent.getStringExtra(NotificationScheduler.KEY_BODY));
            jsonObject.put(ActionNames.KEY_EXTRA, lastIntent.getLongExtra(NotificationScheduler.KEY_TIME, 0));
            jsonObject.put(ActionNames.KEY_SESSION, lastIntent.getStringExtra(NotificationScheduler.KEY_EXTRA));
            return jsonObject.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {

        super.onResume();

        Intent lastIntent = getIntent();

        int id = 0;
        if (lastIntent != null) {
            id = lastIntent.getIntExtra(NotificationScheduler.KEY_ID, -1);
        }

        if (lastIntent == null) {
            return;
        }

        NotificationEvents.sendClicked(id, lastIntent);

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        Intent appIntent = new Intent();
        // Only the launcher component is copied, not the launch intent's flags, so
        // BROUGHT_TO_FRONT is the flag added here.
        appIntent.setComponent(launchIntent.getComponent());

        appIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(appIntent);
        UnityMessageQueue.sendMessage(ActionNames.ACTION_INIT, ActionNames.ACTION_CONFIG, NotificationReceiverActivity.intentToJson(lastIntent));

        // Finishing right after the launch keeps this activity off the back stack once the app is
        // in front.
        finish();
    }
}
