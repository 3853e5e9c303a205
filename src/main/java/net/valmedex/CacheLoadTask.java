/*
 * Answers one cache request by asking the shared billing client for the records of productType and
 * posting the outcome as an ACTION_CACHE_RESULT event. The requestId and product type go into the
 * response so the receiver can pair it with its request, and putRecord adds the record item to the
 * same JSON object.
 */
package net.valmedex;

import org.json.JSONObject;

final class CacheLoadTask implements Runnable {
        final String productType;
        final String requestId;

        CacheLoadTask(String productType, String requestId) {
            this.productType = productType;
            this.requestId = requestId;
        }

        @Override
        public void run() {
            RecordItem item = TrackingManager.billingClient.queryRecords(productType);
            // A null item from queryRecords is reported with code 4; otherwise the item's own code
            // is used.
            int resultCode = item != null ? item.getCode() : 4;
            JSONObject responseData = TrackingManager.createResult(requestId, resultCode);
            // The product type goes under KEY_ID so the receiver can match the answer to its request.
            JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, productType);
            // Runs after the id keys are set, so the record data and the keys end up in the same
            // response object.
            TrackingManager.putRecord(responseData, item);
            TrackingManager.sendEvent(ResponseKeys.ACTION_CACHE_RESULT, responseData);
        }
    }
