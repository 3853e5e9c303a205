package net.valmedex;

import org.json.JSONObject;

class ReportCallback implements ReportListener {

    final ReportTask task;

    ReportCallback(ReportTask task) {
        this.task = task;
    }

    /**
     * A code of 0 reports done and any other code reports failure; both carry the same fields, and
     * message goes under the token key.
     */
    @Override
    public void onResult(int code, String message) {
        if (code != 0) {
            JSONObject data = TrackingManager.createResult(task.reportId, code);
            JsonUtils.putValue(data, ResponseKeys.KEY_ID, task.name);
            JsonUtils.putValue(data, ResponseKeys.KEY_PRODUCT_ID, task.payload);
            JsonUtils.putValue(data, ResponseKeys.KEY_TOKEN, message);
            TrackingManager.sendEvent(ResponseKeys.EVENT_REPORT_FAILED, data);
            return;
        }
        JSONObject data = TrackingManager.createResult(task.reportId, code);
        JsonUtils.putValue(data, ResponseKeys.KEY_ID, task.name);
        JsonUtils.putValue(data, ResponseKeys.KEY_PRODUCT_ID, task.payload);
        JsonUtils.putValue(data, ResponseKeys.KEY_TOKEN, message);
        TrackingManager.sendEvent(ResponseKeys.EVENT_REPORT_DONE, data);
    }
}
