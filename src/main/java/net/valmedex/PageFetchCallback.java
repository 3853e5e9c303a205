/*
 * Turns the billing client's fetch result into an ACTION_FETCH_RESULT event, tagged with the
 * originating task's request id and product type.
 */
package net.valmedex;

import java.util.List;

import org.json.JSONObject;

class PageFetchCallback implements ListCallback {
    final PageFetchTask task;

    PageFetchCallback(PageFetchTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int result, List<MessageItem> items) {
        JSONObject responseData = TrackingManager.createResult(task.requestId, result);
        JsonUtils.putValue(responseData, ResponseKeys.KEY_ID, task.productType);
        // Gets the result code with the items, so fillPayload can base the payload on the result
        // code as well as the items.
        TrackingManager.fillPayload(responseData, result, items);
        TrackingManager.sendEvent(ResponseKeys.ACTION_FETCH_RESULT, responseData);
    }
}
