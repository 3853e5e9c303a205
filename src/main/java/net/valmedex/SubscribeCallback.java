/*
 * Reports the answer to a SubscribeTask's single-product query as either ACTION_SUBSCRIBE_ERROR or
 * ACTION_SUBSCRIBE_OK. Both carry the request id, product type and product id, and only success
 * adds the products.
 */
package net.valmedex;

import java.util.List;

import org.json.JSONObject;

class SubscribeCallback implements QueryCallback {
    final SubscribeTask task;

    SubscribeCallback(SubscribeTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int result, List<SampleItem> products) {
        String action;
        JSONObject responseData;
        // Any nonzero result is an error; the product list is not read in that case.
        if (result != 0) {
            action = ResponseKeys.ACTION_SUBSCRIBE_ERROR;
            responseData = TrackingManager.createResult(task.requestId, result);
            JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, task.productType);
            JsonUtils.putValue(responseData, ResponseKeys.KEY_PRODUCT_ID, task.productId);
        } else {
            action = ResponseKeys.ACTION_SUBSCRIBE_OK;
            // The result is 0 here, so the success code sent is 0.
            responseData = TrackingManager.createResult(task.requestId, result);
            JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, task.productType);
            JsonUtils.putValue(responseData, ResponseKeys.KEY_PRODUCT_ID, task.productId);
            // The whole list is converted, not only the first product, which differs from
            // ProductQueryCallback.
            JsonUtils.putValue(responseData, ResponseKeys.KEY_ITEMS, TrackingManager.productsToJsonArray(products));
        }
        TrackingManager.sendEvent(action, responseData);
    }
}
