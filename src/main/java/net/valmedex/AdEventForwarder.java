package net.valmedex;

import java.util.Map;

/** Forwards SDK events to analytics bridge. */
final class AdEventForwarder implements EventListener {

    /**
     * Every SDK event is passed through unchanged, including null params.
     */
    @Override
    public void onEvent(String eventName, Map<String, Object> params) {
        AnalyticsTracker.logEventWithParams(eventName, params);
    }
}
