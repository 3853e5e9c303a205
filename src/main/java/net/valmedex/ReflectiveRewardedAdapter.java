/*
 * Serves rewarded video ads from a RewardedVideoAd built by reflection from the configured class
 * names. The constructor makes the ad object once. load() saves the context and timeout, installs
 * a ReflectiveRewardListener stamped with the request time, and starts loading. show() plays the
 * ad only when it reports loaded and otherwise sends failure code 100008 through the dispatcher.
 * destroy() passes the context saved by load().
 */
package net.valmedex;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

public class ReflectiveRewardedAdapter implements RewardedAd {
    /**
     * Shared with ReflectiveRewardListener, which sends reward, load, click and failure events
     * through it.
     */
    final AdCallbackRegistry<Ad2> eventDispatcher = new AdCallbackRegistry<>();
    private RewardedVideoAd rewardedVideoAd;
    private Context context;
    private Long adTimeout;

    public ReflectiveRewardedAdapter() {
        MobileAds.getRewardedVideoAdInstance(AdSdkHolder.getAppContext());

        // If no candidate class works, createRewardedVideoAd throws, so the adapter itself cannot
        // be constructed.
        this.rewardedVideoAd = createRewardedVideoAd(AdSdkHolder.getAppContext(), AdSdkHolder.getSettings().getRewardedAdapterNames());

    }

    // Tries each '|'-separated class name until one yields an ad instance.
    private static RewardedVideoAd createRewardedVideoAd(Context context, String candidates) {
        // A null or empty candidate string skips the loop and goes straight to the exception.
        if (!TextUtils.isEmpty(candidates)) {
            String[] classNames = candidates.split("\\|");
            for (String className : classNames) {
                try {
                    // Each candidate needs a no-arg constructor and an instance method with the
                    // configured name that takes a Context; for "A|B", a failure on A, including a
                    // result of the wrong type, logs a stack trace and B is tried next.
                    Class<?> adClass = Class.forName(className);
                    Constructor<?> constructor = adClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    Object instance = constructor.newInstance();
                    Method factoryMethod = adClass.getDeclaredMethod(StringConstant.rewardedAdFactoryMethod,
                            Context.class);
                    factoryMethod.setAccessible(true);

                    return (RewardedVideoAd) factoryMethod.invoke(instance, context);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when no candidate produced an ad.
        throw new RuntimeException();
    }

    @Override
    public void destroy() {
        if (rewardedVideoAd != null) {
            // context is only set by load(); if destroy() comes before any load(), the ad receives
            // null.
            rewardedVideoAd.destroy(context);
        }
        eventDispatcher.clear();
    }

    @Override
    public Object getExtra(String key) {
        // Returns the duration from the config of the last load(), or null before any load.
        if (StringConstant.adTimeoutKey.equals(key))
            return adTimeout;
        return null;
    }

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object>
            customData, AdListener2<Ad2> adListener) {
        this.context = context;
        AdUnitConfig config = AdRequestUtils.getAdResponse(customData);
        adTimeout = config.getDuration();
        long requestTime;

        eventDispatcher.addListener(adListener);
        eventDispatcher.setRequestOptions(customData);
        requestTime = SystemClock.elapsedRealtime();
        // Each load installs a new listener, which replaces the earlier one and resets the start
        // time used for reported durations.
        rewardedVideoAd.setRewardedVideoAdListener(new ReflectiveRewardListener(this, requestTime));

        AdRequest.Builder request = new AdRequest.Builder();

        // A missing or empty test device id adds no test device to the request.
        if (!TextUtils.isEmpty(AdRequestUtils.getTestDeviceId(customData))) {
            request.addTestDevice(AdRequestUtils.getTestDeviceId(customData));
        }

        // The dispatcher is attached before loadAd, so callbacks from the load find it ready.
        eventDispatcher.attach(this);

        rewardedVideoAd.loadAd(config.getDescription(), request.build());
    }

    @Override
    public void show(AdRequest2 adRequest, AdListener2<Ad2> listener) {
        eventDispatcher.setCurrentListener(listener);
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            eventDispatcher.setCurrentAd(this);
        } else {
            // The failure goes through the dispatcher to the listener that was just made current.
            eventDispatcher.notifyFailed(this, 100008);
        }
    }

    @Override
    public boolean isReady() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }
}
