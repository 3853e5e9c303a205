// Stand-in for the MoPub SDK 5.x: rewarded videos by ad unit id, without network; a load fills when
// the id is non-empty, else no fill; a shown video reports started, completed (the reward) and
// closed. Callbacks are posted on the main looper.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void loadRewardedVideo(final String adUnitId) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                return;
            }
            loaded.add(adUnitId);
            if (listener != null) listener.onRewardedVideoLoadSuccess(adUnitId);
        });
    }

    public static void showRewardedVideo(final String adUnitId) {
        final MoPubRewardedVideoListener l = listener;
        // With no listener this stub shows nothing, while MoPub would still play the video.
        if (l == null) {
            return;
        }
        if (!loaded.remove(adUnitId)) {
            MAIN.post(() -> l.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.NETWORK_INVALID_STATE));
            return;
        }
        MAIN.post(() -> l.onRewardedVideoStarted(adUnitId));
        MAIN.post(() -> l.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward()));
        MAIN.post(() -> l.onRewardedVideoClosed(adUnitId));
    }
}
