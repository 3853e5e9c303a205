/*
 * Wraps an AppLovin incentivized interstitial as a RewardedAd. load obtains an AppLovinSdk from
 * AppLovinSdkHelper with the SDK key, zone and placement, creates the ad for the zone, registers
 * the listener and preloads, and AppLovinLoadListener then reports the result. show checks
 * readiness, hands the stored application context and four listener objects to the SDK, and
 * reports the start. Display, click and playback events reach the shared listeners registry
 * through those objects. load must run before show or isReady can find a ready ad.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class AppLovinRewardedAdapter implements RewardedAd {

    private static final Logger LOG = LoggerFactory.getLogger(StringConstants.LOGGER_NAME);

    /**
     * Shared with the AppLovin listener classes, which report through it with this adapter as the
     * ad.
     */
    final AdCallbackRegistry<Ad2> listeners = new AdCallbackRegistry<>();
    private AppLovinSdk sdk;
    private Context context;
    private AppLovinIncentivizedInterstitial incentivizedAd;
    private Long duration;

    @Override
    public void destroy() {
        listeners.clear();
    }

    @Override
    public Object getExtra(String name) {
        if (StringConstants.KEY_DURATION.equals(name)) {
            return duration;
        }

        return null;
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> requestMap, AdListener2<Ad2> listener) {
        AdOptions options = AdRequestUtils.getAdOptions(requestMap);
        AdUnitConfig response = AdRequestUtils.getAdResponse(requestMap);
        // Kept for getExtra(KEY_DURATION); any other name gives null.
        duration = response.getDuration();
        // The application context is kept rather than the caller's, because show() shows the ad
        // with it after this call returns.
        this.context = context.getApplicationContext();
        final String zoneId = response.getDescription();
        // Without an SDK key the listener is told directly with code 100001, and nothing is
        // registered or preloaded, so isReady stays false.
        if (TextUtils.isEmpty(options.getAppLovinSdkKey())) {
            listener.onAdFailed(this, 100001);
            return;
        }

        Bundle serviceExtras = new Bundle();
        serviceExtras.putString("sdkKey", options.getAppLovinSdkKey());
        serviceExtras.putString("zone_id", response.getDescription());
        serviceExtras.putString("placement", request.getAdUnitId());
        sdk = AppLovinSdkHelper.getAppLovinSdk(serviceExtras, this.context);
        incentivizedAd = AppLovinIncentivizedInterstitial.create(zoneId, sdk);

        listeners.addListener(listener);
        listeners.setRequestMap(requestMap);
        listeners.setAd(this);

        long now = SystemClock.elapsedRealtime();
        incentivizedAd.preload(new AppLovinLoadListener(this, now));
    }

    @Override
    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        listeners.setListener(listener);
        // Also covers show before load, when incentivizedAd is still null; the error goes to the
        // listener just set.
        if (incentivizedAd == null || !incentivizedAd.isAdReadyToDisplay()) {
            listeners.notifyAdError(this, 100008);
            return;
        }

        incentivizedAd.show(
                context,
                new AppLovinRewardListener(this),
                new RewardedVideoPlaybackListener(this),
                new AppLovinDisplayListener(this),
                new AppLovinClickListener(this)
        );
        listeners.notifyAdStarted(this);
    }

    @Override
    public boolean isReady() {
        return incentivizedAd != null && incentivizedAd.isAdReadyToDisplay();
    }
}
