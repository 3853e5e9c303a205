/*
 * Keeps one billing connection session with a random id and turns its close and status callbacks
 * into events. Every event it sends carries the same session id as its request id.
 */
package net.valmedex;

import java.util.UUID;

import org.json.JSONObject;

final class SessionTokenHolder implements Handler2 {
        final String sessionId;

        SessionTokenHolder() {
            // A new UUID per holder, so events from different holders can be told apart.
            sessionId = UUID.randomUUID().toString();
        }

        @Override
        public void close() {
            // A close is always reported with code 2, before the reconnect starts.
            JSONObject responseData = TrackingManager.createResult(sessionId, 2);
            TrackingManager.sendEvent(ResponseKeys.ACTION_CLOSE, responseData);
            // Passes this holder back to the billing client, so later callbacks reuse the same session
            // id.
            TrackingManager.billingClient.startConnection(this);
        }

        @Override
        public void sendStatus(int status) {
            // The status is passed through unchanged as the response code.
            JSONObject responseData = TrackingManager.createResult(sessionId, status);
            TrackingManager.sendEvent(ResponseKeys.ACTION_SEND_STATUS, responseData);
        }
    }
