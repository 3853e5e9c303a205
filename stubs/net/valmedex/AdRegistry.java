// Stand-in for the IronSource SDK 6.x's static entry (not served), under the name the code calls
// it by: no network. Each format works once initialized for it (init: the shared interstitial and
// rewarded ad; initDemandOnly: ads keyed by placement). Loads fill a non-empty placement and report
// no fill otherwise; the shared rewarded ad loads on init, a keyed one when first asked about, and
// each reloads after it is shown. A shown ad plays through the listener; every callback is posted
// on the main looper.
package net.valmedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public final class AdRegistry {

    private static final Handler main = new Handler(Looper.getMainLooper());

    private static final Set<AdFormat> formats = EnumSet.noneOf(AdFormat.class);
    private static final Set<AdFormat> demandOnlyFormats = EnumSet.noneOf(AdFormat.class);

    private static GlobalInterstitialListener interstitialListener;
    private static boolean interstitialReady;
    private static IronSourceInterstitialListener placementListener;
    private static final Set<String> readyPlacements = new HashSet<>();

    private static AdEventListener adListener;
    private static boolean adLoaded;
    private static boolean adLoading;
    private static RewardedVideoEvents placementAdListener;
    private static final Set<String> loadedAds = new HashSet<>();
    private static final Set<String> loadingAds = new HashSet<>();

    private AdRegistry() {
    }

    /**
     * The activity goes unused and nothing is fetched; any non-empty app key enables the listed
     * formats, unlike IronSource, which initializes over the network.
     */
    public static void init(Activity activity, String appKey, AdFormat[] adFormats) {
        if (TextUtils.isEmpty(appKey)) return;
        formats.addAll(Arrays.asList(adFormats));
        if (formats.contains(AdFormat.REWARDED_VIDEO)) loadAd();
    }

    public static void initDemandOnly(Activity activity, String appKey, AdFormat[] adFormats) {
        if (TextUtils.isEmpty(appKey)) return;
        demandOnlyFormats.addAll(Arrays.asList(adFormats));
    }

    public static void setTracking(Context context, boolean enabled) {
    }

    /**
     * The lifecycle calls do nothing here, while IronSource expects them from each activity's
     * onPause and onResume.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    // Interstitials keyed by placement.

    public static void setPlacementListener(IronSourceInterstitialListener listener) {
        placementListener = listener;
    }

    public static boolean isPlacementReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void loadPlacement(final String placementId) {
        main.post(() -> {
            IronSourceInterstitialListener l = placementListener;
            if (!demandOnlyFormats.contains(AdFormat.INTERSTITIAL) || TextUtils.isEmpty(placementId)) {
                if (l != null) l.onInterstitialAdLoadFailed(placementId, new IronSourceError());
            } else {
                // Any non-empty placement fills at once, where IronSource requests an ad from the
                // network.
                readyPlacements.add(placementId);
                if (l != null) l.onInterstitialAdReady(placementId);
            }
        });
    }

    public static void showPlacement(final String placementId) {
        final boolean ready = readyPlacements.remove(placementId);
        main.post(() -> {
            IronSourceInterstitialListener l = placementListener;
            if (l == null) return;
            if (!ready) {
                l.onInterstitialAdShowFailed(placementId, new IronSourceError());
                return;
            }
            // Opened, shown and closed are sent together, unlike IronSource, where the close comes
            // only when the user dismisses the ad.
            l.onInterstitialAdOpened(placementId);
            l.onInterstitialAdShowSucceeded(placementId);
            l.onInterstitialAdClosed(placementId);
        });
    }

    // The shared interstitial.

    public static void setInterstitialListener(GlobalInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        main.post(() -> {
            GlobalInterstitialListener l = interstitialListener;
            if (!formats.contains(AdFormat.INTERSTITIAL)) {
                if (l != null) l.onInterstitialAdLoadFailed(new IronSourceError());
                return;
            }
            interstitialReady = true;
            if (l != null) l.onInterstitialAdReady();
        });
    }

    public static void showInterstitial() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        main.post(() -> {
            GlobalInterstitialListener l = interstitialListener;
            if (l == null) return;
            if (!ready) {
                l.onInterstitialAdShowFailed(new IronSourceError());
                return;
            }
            l.onInterstitialAdOpened();
            l.onInterstitialAdShowSucceeded();
            l.onInterstitialAdClosed();
        });
    }

    // Rewarded videos: the shared one and those keyed by placement.

    public static void registerListener(AdEventListener listener) {
        adListener = listener;
    }

    public static void registerListener(RewardedVideoEvents listener) {
        placementAdListener = listener;
    }

    public static boolean isAdLoaded() {
        return adLoaded;
    }

    public static boolean isAdLoaded(String placementId) {
        if (TextUtils.isEmpty(placementId)) return false;
        if (loadedAds.contains(placementId)) return true;
        if (demandOnlyFormats.contains(AdFormat.REWARDED_VIDEO)) loadAd(placementId);
        return false;
    }

    public static void showAd() {
        final boolean loaded = adLoaded;
        adLoaded = false;
        main.post(() -> {
            AdEventListener l = adListener;
            if (!loaded) {
                if (l != null) l.onAdFailed(new IronSourceError());
                return;
            }
            if (l != null) {
                l.onAdOpened();
                l.onAvailabilityChanged(false);
                // The reward is granted on every show, unlike IronSource, which rewards only when
                // the video is watched through.
                l.onAdRewarded(new AdInfo());
                l.onAdClosed();
            }
            loadAd();
        });
    }

    public static void showAd(final String placementId) {
        final boolean loaded = loadedAds.remove(placementId);
        main.post(() -> {
            RewardedVideoEvents l = placementAdListener;
            if (!loaded) {
                if (l != null) l.onRewardedVideoAdShowFailed(placementId, new IronSourceError());
                return;
            }
            if (l != null) {
                l.onRewardedVideoAdOpened(placementId);
                l.onRewardedVideoAvailabilityChanged(placementId, false);
                // Likewise rewarded on every show.
                l.onRewardedVideoAdRewarded(placementId, new AdInfo());
                l.onRewardedVideoAdClosed(placementId);
            }
            loadAd(placementId);
        });
    }

    private static void loadAd() {
        if (adLoading) return;
        adLoading = true;
        main.post(() -> {
            adLoading = false;
            adLoaded = true;
            if (adListener != null) adListener.onAvailabilityChanged(true);
        });
    }

    private static void loadAd(final String placementId) {
        if (!loadingAds.add(placementId)) return;
        main.post(() -> {
            loadingAds.remove(placementId);
            loadedAds.add(placementId);
            if (placementAdListener != null) placementAdListener.onRewardedVideoAvailabilityChanged(placementId, true);
        });
    }
}
