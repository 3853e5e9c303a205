package net.valmedex;

import java.util.List;

/** Receives the purchase history of one product type. */
public interface ListCallback {
    /**
     * result is the query's status code, and items holds the purchase records for that type.
     */
    void onResult(int result, List<MessageItem> items);
}
