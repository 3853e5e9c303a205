package net.valmedex;

final class ReportTask implements Runnable {
    final String eventId;
    final String name;
    final String reportId;
    final String payload;

    ReportTask(
            String eventId,
            String reportId,
            String name,
            String payload) {
        this.eventId = eventId;
        this.reportId = reportId;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public void run() {
        ReportListener cb = new ReportCallback(this);
        // Needs TrackingManager.billingClient, which is non-null only after init with auto-renew on.
        TrackingManager.billingClient.consume(eventId, cb);
    }
}
