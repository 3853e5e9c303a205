/*
 * Starts a background GET to a URL without waiting for it, skipping null or empty input with a
 * warning.
 */
package net.valmedex;

import android.text.TextUtils;

public class UrlPinger {

    static final String TAG = "net.z.drz";

    public static void pingUrl(String url) {

        if(TextUtils.isEmpty(url)) {
            VastLog.warn(TAG, "url is null or empty");
            return;
        }

        new UrlPingThread(url).start();
    }
}
