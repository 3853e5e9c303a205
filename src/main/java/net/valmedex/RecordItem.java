package net.valmedex;

import java.util.List;

/** The owned purchases of one product type, with the response code of the query. */
public class RecordItem {
    private final int code;
    private final List<MessageItem> messages;

    public RecordItem(int code, List<MessageItem> messages) {
        this.code = code;
        this.messages = messages;
    }

    public int getCode() {
        return code;
    }

    public List<MessageItem> getMessages() {
        return messages;
    }
}
