package net.valmedex;

/** One purchase, as the JSON text the store sent. */
public class MessageItem {
    private final String json;

    public MessageItem(String json) {
        this.json = json;
    }

    /**
     * Returns the text exactly as given to the constructor; nothing here parses it.
     */
    public String getJson() {
        return json;
    }
}
