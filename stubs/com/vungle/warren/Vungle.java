// Stand-in for Vungle Warren 6.x (com.vungle.warren, not served): no network. init succeeds with a
// non-empty app id, loadAd fills a non-empty placement once initialized, playAd plays the cached ad
// through its callback; every callback is posted on the main looper.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class Vungle {

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static final Set<String> cached = new HashSet<>();

    private Vungle() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(final String appId, Context context, final InitCallback callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                callback.onError(new IllegalArgumentException("empty app id"));
                return;
            }
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean canPlayAd(String placementId) {
        return cached.contains(placementId);
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        main.post(() -> {
            if (!initialized) {
                callback.onError(placementId, new IllegalStateException("Vungle is not initialized"));
            } else if (TextUtils.isEmpty(placementId)) {
                callback.onError(placementId, new IllegalArgumentException("no fill: empty placement id"));
            } else {
                // Any non-empty placement fills without a network request.
                cached.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        main.post(() -> {
            if (!cached.remove(placementId)) {
                callback.onError(placementId, new IllegalStateException("no ad loaded for " + placementId));
                return;
            }
            callback.onAdStart(placementId);
            // The config goes unused and the ad ends at once as fully watched with no click, where
            // Vungle plays it before calling onAdEnd.
            callback.onAdEnd(placementId, true, false);
        });
    }
}
