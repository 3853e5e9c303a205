/*
 * Sends one GET request to a URL on its own thread and logs the response code, discarding the
 * body. Any failure, from a malformed URL to a timeout, is caught and logged as a warning, and a
 * connection that was opened is disconnected in the finally block.
 */
package net.valmedex;

import java.net.HttpURLConnection;
import java.net.URL;

final class UrlPingThread extends Thread {

    final String url;

    UrlPingThread(String url) {
        this.url = url;
    }

    @Override
    public void run() {

        HttpURLConnection connection = null;

        try {

            VastLog.verbose(UrlPinger.TAG, "connection to URL:" + url);

            URL target = new URL(url);

            // setFollowRedirects is static, so it changes the default for every HttpURLConnection
            // in the process, not only this one.
            HttpURLConnection.setFollowRedirects(true);

            connection = (HttpURLConnection) target.openConnection();
            // Only the connect phase is limited to 5000 ms; no read timeout is set, so a slow
            // response can hold this thread.
            connection.setConnectTimeout(5000);
            connection.setRequestProperty("Connection", "close");
            connection.setRequestMethod("GET");

            // Asking for the response code sends the request; the response body is never read.
            int responseCode = connection.getResponseCode();

            VastLog.verbose(UrlPinger.TAG, "response code:" + responseCode + ", for URL:" + url);
        } catch (Exception e) {
            VastLog.warn(UrlPinger.TAG, url + ": " + e.getMessage() + ":" + e.toString());
        } finally {
            if(connection != null) {
                try {
                    connection.disconnect();
                } catch(Exception e) {}
            }
        }
    }
}
