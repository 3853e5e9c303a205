// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): SDK start-up and the one
// shared rewarded video ad. The rewarded ad fills when loaded with a non-empty ad unit id and
// reports no fill otherwise; a shown ad plays through opened, started, completed, rewarded and
// closed. Callbacks are posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    private MobileAds() {}

    /**
     * Does nothing here, unlike Google Mobile Ads, where it starts the SDK for the given
     * application code.
     */
    public static void initialize(Context context, String applicationCode) {
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) rewardedVideoAd = new SharedRewardedVideoAd();
        return rewardedVideoAd;
    }

    private static final class SharedRewardedVideoAd implements RewardedVideoAd, RewardItem {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;
        private String adUnitId;
        private boolean loaded;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            this.adUnitId = adUnitId;
            final boolean fill = !TextUtils.isEmpty(adUnitId);
            handler.post(() -> {
                loaded = fill;
                if (listener == null) return;
                if (fill) listener.onRewardedVideoAdLoaded();
                else listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) return;
            loaded = false;
            final RewardedVideoAdListener l = listener;
            if (l == null) return;
            handler.post(l::onRewardedVideoAdOpened);
            handler.post(l::onRewardedVideoStarted);
            handler.post(l::onRewardedVideoCompleted);
            handler.post(() -> l.onRewarded(this));
            handler.post(l::onRewardedVideoAdClosed);
        }

        @Override
        public void destroy(Context context) {
            listener = null;
            loaded = false;
        }

        @Override
        public String getType() {
            return adUnitId;
        }

        @Override
        public int getAmount() {
            return 1;
        }
    }
}
