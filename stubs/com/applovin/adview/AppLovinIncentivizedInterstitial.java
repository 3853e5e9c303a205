// Stand-in for AppLovin SDK 8.1.x's rewarded interstitial (com.applovin.adview, not served): no
// network. preload fills a non-empty zone id and reports no fill (204) otherwise; show plays the
// loaded ad through its listeners. Callbacks are posted on the main looper.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {

    private static final Handler main = new Handler(Looper.getMainLooper());

    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(final AppLovinAdLoadListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(zoneId)) {
                listener.failedToReceiveAd(204);
                return;
            }
            ad = new AppLovinAd() {
            };
            listener.adReceived(ad);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, final AppLovinAdRewardListener rewardListener,
                     final AppLovinAdVideoPlaybackListener playbackListener,
                     final AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        final AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        // Nothing is drawn here, and the context and click listener go unused: the stub reports
        // the whole playback at once, fully watched at 100, with an empty reward response, where
        // the SDK shows the ad on screen.
        main.post(() -> {
            displayListener.adDisplayed(shown);
            playbackListener.videoPlaybackBegan(shown);
            playbackListener.videoPlaybackEnded(shown, 100, true);
            rewardListener.userRewardVerified(shown, Collections.<String, String>emptyMap());
            displayListener.adHidden(shown);
        });
    }
}
