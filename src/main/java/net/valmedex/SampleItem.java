package net.valmedex;

/** One product's details, as the JSON text the store sent. */
public class SampleItem {
    private final String json;

    public SampleItem(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
