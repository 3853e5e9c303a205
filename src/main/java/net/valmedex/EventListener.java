package net.valmedex;

import java.util.Map;

/**
 * Receives the ad SDK's events, each a name with its params.
 */
public interface EventListener {
    /**
     * Each call delivers one event. params holds its values keyed by param name.
     */
    void onEvent(String eventName, Map<String, Object> params);
}
