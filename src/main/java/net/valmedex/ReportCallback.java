package net.valmedex;

import org.json.JSONObject;

class ReportCallback implements ReportListener {

    final ReportTask task;

    ReportCallback(ReportTask task) {
        this.task = task;
    }

    /**
     * A code of 0 reports done and any other code reports failure; both carry the same fields, and
     * the token goes under the token key.
     */
    @Override
    public void onResult(int code, String token) {
        if (code != 0) {
            JSONObject data = TrackingManager.createResult(task.requestId, code);
            JsonUtils.putValue(data, ResponseKeys.KEY_ID, task.productType);
            JsonUtils.putValue(data, ResponseKeys.KEY_PRODUCT_ID, task.productId);
            JsonUtils.putValue(data, ResponseKeys.KEY_TOKEN, token);
            TrackingManager.sendEvent(ResponseKeys.EVENT_REPORT_FAILED, data);
            return;
        }
        JSONObject data = TrackingManager.createResult(task.requestId, code);
        JsonUtils.putValue(data, ResponseKeys.KEY_ID, task.productType);
        JsonUtils.putValue(data, ResponseKeys.KEY_PRODUCT_ID, task.productId);
        JsonUtils.putValue(data, ResponseKeys.KEY_TOKEN, token);
        TrackingManager.sendEvent(ResponseKeys.EVENT_REPORT_DONE, data);
    }
}
