package net.valmedex;

import java.util.List;

/**
 * Receives the purchases that a purchase flow or the store reports later, with the response code.
 */
public interface MessageListener {
    /**
     * Each item carries one purchase's JSON text; parsing it is left to the implementation.
     */
    void onMessages(int code, List<MessageItem> messages);
}
