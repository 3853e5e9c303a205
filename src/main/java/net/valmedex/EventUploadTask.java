/*
 * Runnable that passes an event to the Unity object ResponseKeys.UNITY_OBJECT, with the event name
 * as method and the data's JSON text, or null, as argument.
 */
package net.valmedex;

import org.json.JSONObject;

final class EventUploadTask implements Runnable {
    final String eventName;
    final JSONObject data;

    EventUploadTask(String eventName, JSONObject data) {
        this.eventName = eventName;
        this.data = data;
    }

    @Override
    public void run() {
        String jsonString = this.data != null ? this.data.toString() : null;
        UnityMessageQueue.sendMessage(ResponseKeys.UNITY_OBJECT, eventName, jsonString);
    }
}
