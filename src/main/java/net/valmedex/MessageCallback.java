/*
 * Billing listener set in TrackingManager.init; it packs each code and message list into a payload
 * and sends it as EVENT_MESSAGES.
 */
package net.valmedex;

import java.util.List;

import org.json.JSONObject;

final class MessageCallback implements MessageListener {

    @Override
    public void onMessages(int code, List<MessageItem> messages) {
        JSONObject data = TrackingManager.buildPayload(code, messages);
        TrackingManager.sendEvent(ResponseKeys.EVENT_MESSAGES, data);
    }
}
