/*
 * Turns system broadcasts into Unity messages. A connectivity change that leaves an active
 * connected network sends the network-connected event. A broadcast whose action equals one of the
 * two custom action names sends the matching custom event. Every message carries an event JSON
 * built from empty strings and code 0.
 */
package net.valmedex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Captured when the receiver object is built, so the one-second quiet window counts from
     * construction.
     */
    final long createdAt = System.currentTimeMillis();

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null intent or action, every equals test below is false and nothing is sent.
        String action = (intent != null) ? intent.getAction() : null;
        try {
            // Connectivity broadcasts within the first second after registration are ignored
            boolean recent = (System.currentTimeMillis() - createdAt) < 1000L;
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && !recent) {
                // getSystemService can return null; the resulting exception is swallowed by the
                // catch below, along with any other failure.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    // A recent connectivity broadcast skips this branch and moves on to the
                    // custom-action comparisons.
                    UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventNetworkConnected,
                            AdsManager.buildEventJson("", "", "", 0));
                }
            } else if (AdEventType.customActionPrimary.equals(action)) {
                UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventCustomActionPrimary,
                        AdsManager.buildEventJson("", "", "", 0));
            } else if (AdEventType.customActionSecondary.equals(action)) {
                UnityMessageQueue.sendMessage(AdEventType.messageTarget, AdEventType.eventCustomActionSecondary,
                        AdsManager.buildEventJson("", "", "", 0));
            }
        } catch (Exception ignored) {
        }
    }
}
