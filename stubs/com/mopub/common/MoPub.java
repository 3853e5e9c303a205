// Stand-in for the MoPub SDK 5.x (served only as an .aar whose dependencies cannot be reached):
// initialization, reported on the main looper without network.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static boolean initialized;

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        // This flag is set at once here; MoPub sets it only when initialization finishes.
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
        }
    }
}
