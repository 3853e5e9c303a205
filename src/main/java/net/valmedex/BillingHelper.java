package net.valmedex;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the response code and the purchases out of the store's purchases-updated broadcast.
 */
final class BillingHelper {
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String PURCHASE_DATA_LIST = "PURCHASE_DATA_LIST";
    static final int ERROR = 6;

    /** A broadcast without extras or without a code counts as an error. */
    static int s(Intent intent, String tag) {
        // A null intent is treated like one without extras.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(RESPONSE_CODE)) {
            Log.w(tag, "No response code in the purchases update");
            return ERROR;
        }
        return extras.getInt(RESPONSE_CODE);
    }

    /** Null when the bundle holds no purchase list. */
    static List<MessageItem> s(Bundle extras) {
        // An empty list gives an empty result, not null. Purchases keep the broadcast's order, one
        // MessageItem per JSON string.
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList(PURCHASE_DATA_LIST);
        if (data == null) {
            return null;
        }
        List<MessageItem> messages = new ArrayList<>();
        for (String json : data) {
            messages.add(new MessageItem(json));
        }
        return messages;
    }
}
