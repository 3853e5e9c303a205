// Stand-in for the Play Store billing service behind the embedded billing client (the store side,
// BillingClientImpl of Play Billing 1.x). It answers unpaid: no owned purchases, an empty history,
// purchase flows that end without payment, consume of an unknown token refused. Product details
// come from the catalog the host hands it (setCatalog); only a test's own call (addPurchase) may
// give the account a purchase.
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl extends ServiceBuilder {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;
    static final int FEATURE_NOT_SUPPORTED = -2;
    static final int SERVICE_DISCONNECTED = -1;

    /** The store's catalog: each product's details, with its "productId" and "type". */
    private static final List<JSONObject> catalog = new ArrayList<>();
    /** The account's owned purchases by token, each {type, json}; the history keeps them all. */
    private final Map<String, String[]> owned = new LinkedHashMap<>();
    private final List<String[]> history = new ArrayList<>();

    private final Context context;
    private final PurchaseUpdateManager updates;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    BillingClientImpl(Context context, int optionFlags, int modeFlags, MessageListener listener) {
        this.context = context;
        this.updates = new PurchaseUpdateManager(context, listener);
    }

    /** Replaces the store's catalog with these product details. */
    public static void setCatalog(JSONArray products) {
        catalog.clear();
        for (int i = 0; i < products.length(); i++) {
            catalog.add(products.optJSONObject(i));
        }
    }

    /** For tests only: the account buys a product; returns the purchase token. */
    public String addPurchase(String type, String productId) throws JSONException {
        String token = UUID.randomUUID().toString();
        String json = new JSONObject().put("productId", productId).put("purchaseToken", token)
                .put("purchaseTime", System.currentTimeMillis()).toString();
        owned.put(token, new String[] {type, json});
        history.add(new String[] {type, json});
        return token;
    }

    private static List<MessageItem> ofType(Iterable<String[]> purchases, String type) {
        List<MessageItem> list = new ArrayList<>();
        for (String[] p : purchases) {
            if (p[0].equals(type)) list.add(new MessageItem(p[1]));
        }
        return list;
    }

    @Override
    public int checkFeature(String feature) {
        if (!connected) return SERVICE_DISCONNECTED;
        return "subscriptions".equals(feature) ? OK : FEATURE_NOT_SUPPORTED;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public RecordItem queryRecords(String skuType) {
        if (!connected) return new RecordItem(SERVICE_DISCONNECTED, null);
        return new RecordItem(OK, ofType(owned.values(), skuType));
    }

    @Override
    public void fetch(final String skuType, final ListCallback listener) {
        main.post(() -> {
            // Lists every recorded purchase. Play Billing's history gives only the most recent
            // purchase per product, whether consumed or not.
            if (!connected) listener.onResult(SERVICE_DISCONNECTED, null);
            else listener.onResult(OK, ofType(history, skuType));
        });
    }

    @Override
    public void queryProducts(final QueryBuilder params, final QueryCallback listener) {
        main.post(() -> {
            if (!connected) {
                listener.onResult(SERVICE_DISCONNECTED, null);
                return;
            }
            List<SampleItem> found = new ArrayList<>();
            for (JSONObject p : catalog) {
                if (p.optString("type").equals(params.getType())
                        && params.getProductIds().contains(p.optString("productId"))) {
                    found.add(new SampleItem(p.toString()));
                }
            }
            listener.onResult(OK, found);
        });
    }

    /** The flow starts, and the buyer leaves it without paying: the update reports a cancel. */
    @Override
    public int launch(Activity activity, ProductHelper params) {
        if (!connected) return SERVICE_DISCONNECTED;
        // No purchase screen is shown and the flow always ends as a user cancel. Play Billing
        // shows the Play Store's purchase dialog.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .setPackage(context.getPackageName())
                .putExtra(BillingHelper.RESPONSE_CODE, USER_CANCELED);
        context.sendBroadcast(update);
        return OK;
    }

    @Override
    public void consume(final String purchaseToken, final ReportListener listener) {
        main.post(() -> {
            if (!connected) listener.onResult(SERVICE_DISCONNECTED, purchaseToken);
            else listener.onResult(owned.remove(purchaseToken) != null ? OK : ITEM_NOT_OWNED, purchaseToken);
        });
    }

    @Override
    public void startConnection(final Handler2 listener) {
        if (!connected) {
            updates.registerReceiver();
            connected = true;
        }
        main.post(() -> listener.sendStatus(OK));
    }
}
