// Stand-in for the MoPub SDK 5.x: its logger, writing to logcat.
package com.mopub.common.logging;

import android.util.Log;

public class MoPubLog {
    public static void d(String message) {
        Log.d("MoPub", message);
    }
}
