// Stand-in for Unity Ads 3.x (com.unity3d.ads, not served): no network. Initializing with a
// non-empty game id makes every non-empty placement ready; show plays the ad through the listener.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {

    /**
     * Only COMPLETED exists here, while Unity Ads also reports skipped and errored ads.
     */
    public enum FinishState { COMPLETED }

    public enum PlacementState { READY, WAITING }

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean initializing;
    private static boolean initialized;
    private static IUnityAdsExtendedListener listener;
    /** Placements asked for before initialization finished; they are told when they get ready. */
    private static final Set<String> asked = new LinkedHashSet<>();
    /** Placements whose ad is being played; they are ready again once it finishes. */
    private static final Set<String> playing = new LinkedHashSet<>();

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Activity activity, final String gameId, IUnityAdsExtendedListener listener) {
        UnityAds.listener = listener;
        if (initialized || initializing) return;
        if (TextUtils.isEmpty(gameId)) {
            main.post(() -> {
                if (UnityAds.listener != null) UnityAds.listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
            });
            return;
        }
        initializing = true;
        main.post(() -> {
            initializing = false;
            initialized = true;
            for (String placementId : asked) ready(placementId);
            asked.clear();
        });
    }

    public static void setListener(IUnityAdsExtendedListener listener) {
        UnityAds.listener = listener;
    }

    public static boolean isReady(String placementId) {
        if (TextUtils.isEmpty(placementId)) return false;
        if (!initialized) {
            asked.add(placementId);
            return false;
        }
        // Once initialized, any non-empty placement that is not playing counts as ready without
        // fetching an ad, unlike Unity Ads.
        return !playing.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            main.post(() -> {
                if (listener != null) listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement not ready: " + placementId);
            });
            return;
        }
        playing.add(placementId);
        // Nothing is displayed in this stub: the start and a completed finish arrive in one posted
        // task, whereas Unity Ads plays a full-screen ad in between.
        main.post(() -> {
            if (listener != null) listener.onUnityAdsStart(placementId);
            playing.remove(placementId);
            if (listener != null) listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            ready(placementId);
        });
    }

    private static void ready(String placementId) {
        if (listener == null) return;
        listener.onUnityAdsPlacementStateChanged(placementId, PlacementState.WAITING, PlacementState.READY);
        listener.onUnityAdsReady(placementId);
    }
}
