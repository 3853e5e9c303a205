package net.valmedex;

/** Receives the outcome of a consume, with the purchase token it was asked for. */
public interface ReportListener {
    void onResult(int code, String token);
}
