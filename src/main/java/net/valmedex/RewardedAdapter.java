/*
 * Loads and shows rewarded video ads through the MobileAds RewardedVideoAd instance, with a retry
 * throttle. load() refuses a request made within minRetryInterval of the last one; otherwise it
 * stamps the time, installs a RewardListener and starts loading. That listener resets the throttle
 * when the load succeeds or fails. show() plays the ad only when it is loaded and otherwise
 * reports code 100008.
 */
package net.valmedex;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;

public class RewardedAdapter implements RewardedAd, AdLifecycle {
    final AdCallbackRegistry<Ad2> eventDispatcher = new AdCallbackRegistry<>();
    /**
     * Wall-clock milliseconds of the last started request, or 0 when none is pending.
     */
    long lastRequestTime = 0;
    /**
     * -1 turns the throttle off; load() sets a real interval and the listener resets it.
     */
    long minRetryInterval = -1;
    private RewardedVideoAd rewardedVideoAd;
    private Context context;
    private Long adTimeout;


    @Override
    public void destroy() {
        // Only listeners are cleared; the ad instance and the throttle fields stay as they are.
        eventDispatcher.clear();
    }

    @Override
    public Object getExtra(String key) {
        if (StringConstant.adTimeoutKey.equals(key))
            return adTimeout;
        return null;
    }

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> customData,
                     AdListener2<Ad2> adListener) {
        this.context = context;
        eventDispatcher.setOptions(customData);
        // The instance is fetched on the first load and reused afterwards.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        }
        // When an ad is already loaded, no new request is made, and the caller's listener is
        // called directly instead of being registered.
        if (rewardedVideoAd.isLoaded()) {
            adListener.onAdClicked(this);
            return;
        }
        AdUnitConfig config = AdRequestUtils.getAdResponse(customData);
        adTimeout = config.getDuration();

        long requestTime;
        // A new request is refused while the previous one is still within its retry interval.
        if (System.currentTimeMillis() - lastRequestTime < minRetryInterval) {
            adListener.onAdFailed(this, 100006);
            return;
        }
        // From here the local context is the application context, which the listener uses for its
        // broadcast; the context field keeps the caller's context.
        context = context.getApplicationContext();
        // A non-positive config timestamp falls back to 20,000 ms; for example, a request at
        // 1,000,000 refuses further loads until 1,020,000 unless a callback resets the throttle
        // first.
        minRetryInterval = config.getTimestamp() > 0 ? config.getTimestamp() : 20_000;

        eventDispatcher.addListener(adListener);
        eventDispatcher.setRequestOptions(customData);
        lastRequestTime = System.currentTimeMillis();

        requestTime = SystemClock.elapsedRealtime();
        rewardedVideoAd.setRewardedVideoAdListener(new RewardListener(this, requestTime, context));


        AdRequest.Builder request = new AdRequest.Builder();

        if (!TextUtils.isEmpty(AdRequestUtils.getTestDeviceId(customData))) {
            request.addTestDevice(AdRequestUtils.getTestDeviceId(customData));
        }

        eventDispatcher.attach(this);

        rewardedVideoAd.loadAd(config.getDescription(), request.build());

    }

    @Override
    public void show(AdRequest2 adRequest, AdListener2<Ad2> listener) {
        // Options from the show request replace those set by load(); a null request passes null.
        eventDispatcher.setOptions(adRequest != null ? adRequest.getParams() : null);
        eventDispatcher.setCurrentListener(listener);
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            eventDispatcher.setCurrentAd(this);
        } else {
            eventDispatcher.notifyFailed(this, 100008);
        }
    }

    @Override
    public boolean isReady() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }
}
