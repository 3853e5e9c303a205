/*
 * Handles the answer to a ProductQueryTask's single-product query and, when a product came back,
 * launches its flow on the current foreground activity. Each path sends exactly one event:
 * ACTION_QUERY_OK only when the query and the launch both return 0, otherwise ACTION_QUERY_ERROR
 * with the failing code. Every response carries the task's request id, product type and product
 * id.
 */
package net.valmedex;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

class ProductQueryCallback implements QueryCallback {
    final ProductQueryTask task;

    ProductQueryCallback(ProductQueryTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int result, List<SampleItem> products) {
        String action;
        JSONObject responseData;
        // A nonzero query result is forwarded unchanged as the error code, and the product list is
        // never read.
        if (result != 0) {
            action = ResponseKeys.ACTION_QUERY_ERROR;
            responseData = TrackingManager.createResult(task.requestId, result);
            JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, task.productType);
            JsonUtils.putValue(responseData, ResponseKeys.KEY_PRODUCT_ID, task.productId);
        } else {
            // Only the first product is used; an empty list gives null and is reported with code
            // 101.
            SampleItem item = products.size() > 0 ? products.get(0) : null;
            if (item == null) {
                action = ResponseKeys.ACTION_QUERY_ERROR;
                responseData = TrackingManager.createResult(task.requestId, 101);
                JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, task.productType);
                JsonUtils.putValue(responseData, ResponseKeys.KEY_PRODUCT_ID, task.productId);
            } else {
                // foregroundActivity holds a reference that may be unset or already cleared;
                // either case, or an activity that is finishing, is reported with code 102 instead
                // of launching.
                Activity activity = TrackingManager.foregroundActivity != null ? TrackingManager.foregroundActivity.get() : null;
                if (activity == null || activity.isFinishing()) {
                    action = ResponseKeys.ACTION_QUERY_ERROR;
                    responseData = TrackingManager.createResult(task.requestId, 102);
                    JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, task.productType);
                    JsonUtils.putValue(responseData, ResponseKeys.KEY_PRODUCT_ID, task.productId);
                } else {
                    // The flow is built from the single product found; a nonzero launch status
                    // becomes the error code, for example a status of 7 is sent as code 7.
                    int launchStatus = TrackingManager.billingClient.launch(activity, ProductHelper.newBuilder().setProduct(item).build());
                    if (launchStatus != 0) {
                        action = ResponseKeys.ACTION_QUERY_ERROR;
                        responseData = TrackingManager.createResult(task.requestId, launchStatus);
                        JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, task.productType);
                        JsonUtils.putValue(responseData, ResponseKeys.KEY_PRODUCT_ID, task.productId);
                    } else {
                        // Success is reported with code 0 as soon as launch returns 0.
                        action = ResponseKeys.ACTION_QUERY_OK;
                        responseData = TrackingManager.createResult(task.requestId, 0);
                        JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, task.productType);
                        JsonUtils.putValue(responseData, ResponseKeys.KEY_PRODUCT_ID, task.productId);
                    }
                }
            }
        }
        TrackingManager.sendEvent(action, responseData);
    }
}
