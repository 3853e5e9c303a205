/*
 * Builds the init JSON from the properties file, calls AdsManager.initialize, and binds the
 * activity's UnityPlayer with setPlayer; every show, hide, send and lookup call comes after that.
 * After most calls, Example.idle advances Robolectric's main looper so that posted and delayed
 * work runs before anything is printed. A running index, seen, is passed through Example.messages
 * so that each batch of Unity messages is printed once. Lookups go through Example.onGameThread,
 * except getThrottled. The final requests go straight to a new AdbAdapter, with the application
 * context and a printing listener.
 */
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.norbenix.adb.AdbAdapter;

import java.util.Properties;

import net.valmedex.AdEventMessage;
import net.valmedex.AdEventType;
import net.valmedex.AdRequestUtils;
import net.valmedex.AdsManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad jobs: AdsManager.initialize with the init message of example/ads.properties, a banner and
 * a recommend card shown and hidden, sendEvent on the rewarded placement, each lookup; then the
 * Google SDK's banner requests to AdbAdapter. Prints the views under the UnityPlayer and the
 * Unity messages, each under its AdEventType name.
 */
class AdsExample {

    static void play(ActivityController<UnityPlayerActivity> game) throws Exception {
        System.out.println("== ads");
        Properties in = Example.input("ads.properties");
        Context app = RuntimeEnvironment.getApplication();
        JSONObject init = new JSONObject();
        // appId and appKey are put whatever the properties hold, unlike the optional fields below.
        init.put(AdEventMessage.appIdField.getName(), in.getProperty("appId"));
        init.put(AdEventMessage.appKeyField.getName(), in.getProperty("appKey"));
        putIfSet(init, AdEventMessage.userIdField.getName(), in.getProperty("userId"));
        putIfSet(init, AdEventMessage.testDeviceIdField.getName(), in.getProperty("testDeviceId"));
        // The file must define a debug key, even if it is empty. An empty value leaves the field
        // out. Any other value becomes a boolean, and only "true" in any case gives true.
        if (!in.getProperty("debug").isEmpty()) {
            init.put(AdEventMessage.debugField.getName(), Boolean.parseBoolean(in.getProperty("debug")));
        }
        // The count is taken before initialize, so the first messages call prints only what
        // initialize produced.
        int seen = UnityPlayer.messages.size();
        System.out.println("AdsManager.initialize(" + init + ")");
        AdsManager.initialize(game.get(), init);
        UnityPlayer player = game.get().mUnityPlayer;
        AdsManager.setPlayer(player);
        // Advances the simulated clock by one second, so delayed tasks posted during initialize
        // run before the messages are read.
        Example.idle(1000);
        // messages returns the new list size, which moves seen forward. For example, with 3
        // messages before and 5 after, it prints entries 3 and 4, and seen becomes 5.
        seen = Example.messages(seen);

        String banner = in.getProperty("bannerSlot");
        System.out.println("showBanner(" + banner + ") -> " + AdsManager.showBanner(banner));
        Example.idle(1000);
        Example.printViews("  ", player);
        AdsManager.hideBanner();
        // idle(0) runs only tasks already due without moving the clock, which is enough for the
        // posted hide work to show in the next view tree.
        Example.idle(0);
        System.out.println("hideBanner():");
        Example.printViews("  ", player);

        String recommend = in.getProperty("recommendSlot");
        // The centre coordinates must be integers; parseInt throws NumberFormatException on
        // anything else, including a missing key.
        int x = Integer.parseInt(in.getProperty("recommendCenterX"));
        int y = Integer.parseInt(in.getProperty("recommendCenterY"));
        System.out.println("showRecommend(" + recommend + ", " + x + ", " + y + ") -> "
                + AdsManager.showRecommend(recommend, x, y));
        Example.idle(1000);
        Example.printViews("  ", player);
        // The card is read while it is shown, before hideRecommend. The container must hold the
        // card as its first child, and the card's layout params must be margin params.
        View card = player.findViewById(net.valmedex.BannerContainerIds.recommendContainerId);
        card = ((ViewGroup) card).getChildAt(0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        System.out.println("  card " + card.getWidth() + "x" + card.getHeight() + " at left " + lp.leftMargin
                + ", bottom " + lp.bottomMargin);
        AdsManager.hideRecommend();
        Example.idle(0);
        System.out.println("hideRecommend():");
        Example.printViews("  ", player);
        seen = Example.messages(seen);

        String reward = in.getProperty("rewardSlot");
        // A missing or empty cutoff or timeout reaches sendEvent as null. For example, "" gives
        // null and "3000" gives 3000L.
        Long cutoff = optLong(in.getProperty("rewardCutoffMs"));
        Long timeout = optLong(in.getProperty("rewardTimeoutMs"));
        String reason = in.getProperty("rewardReason");
        System.out.println("sendEvent(" + reward + ", " + cutoff + ", " + timeout + ", " + reason + ") -> "
                + AdsManager.sendEvent(reward, cutoff, timeout, reason));
        Example.idle(1000);
        seen = Example.messages(seen);

        System.out.println("getSessionId() -> " + AdsManager.getSessionId());
        AdsManager.setUserProperty(in.getProperty("userPropertyName"), in.getProperty("userPropertyValue"));
        Example.idle(1000);
        System.out.println("setUserProperty(" + in.getProperty("userPropertyName") + ", "
                + in.getProperty("userPropertyValue") + ")");
        final String slot = in.getProperty("lookupSlot");
        final int minPriority = Integer.parseInt(in.getProperty("lookupMinPriority"));
        long throttle = Long.parseLong(in.getProperty("throttleMs"));
        // These four lookups run on a separate thread through onGameThread, which keeps idling the
        // main looper until each one returns.
        System.out.println("queryString(" + slot + ") -> " + Example.onGameThread(() -> AdsManager.queryString(slot)));
        System.out.println("queryInt(" + slot + ") -> " + Example.onGameThread(() -> AdsManager.queryInt(slot)));
        System.out.println("getIntSync(" + slot + ") -> " + Example.onGameThread(() -> AdsManager.getIntSync(slot)));
        System.out.println("getIntSyncWithDefault(" + slot + ", " + minPriority + ") -> "
                + Example.onGameThread(() -> AdsManager.getIntSyncWithDefault(slot, minPriority)));
        // getThrottled is called directly, twice, with only idle(0) between the calls, so the
        // looper clock does not advance between them.
        System.out.println("getThrottled(" + slot + ", " + throttle + ") -> " + AdsManager.getThrottled(slot, throttle));
        Example.idle(0);
        System.out.println("getThrottled(" + slot + ", " + throttle + ") again -> " + AdsManager.getThrottled(slot, throttle));
        // The returned count is dropped because no later step in this method reads messages.
        Example.messages(seen);

        AdSize size = new AdSize(Integer.parseInt(in.getProperty("adbWidth")), Integer.parseInt(in.getProperty("adbHeight")));
        // Two passes: the first uses the configured sub type and the second puts null under
        // SUB_TYPE. Each pass uses a fresh adapter and parameter bundle.
        for (String subType : new String[] {in.getProperty("adbSubType"), null}) {
            Bundle serverParameters = new Bundle();
            serverParameters.putString("pubid", in.getProperty("adbUnitId"));
            serverParameters.putString(AdbAdapter.SUB_TYPE, subType);
            AdbAdapter adapter = new AdbAdapter();
            // The listener prints during the request or the idle below, so its callback lines
            // appear above the request line printed afterwards.
            adapter.requestBannerAd(app, printing(), serverParameters, size,
                    AdRequestUtils.createMediationRequest(false), new Bundle());
            Example.idle(0);
            System.out.println("AdbAdapter.requestBannerAd(sub type " + subType + ", " + size + ") -> banner view "
                    + adapter.getBannerView().getClass().getSimpleName());
        }
    }

    /**
     * Null or empty values add nothing, so an optional property set to "" leaves its key out of
     * the init JSON entirely.
     */
    private static void putIfSet(JSONObject json, String key, String value) throws Exception {
        if (value != null && !value.isEmpty()) json.put(key, value);
    }

    /**
     * A non-numeric value such as "5s" makes Long.valueOf throw NumberFormatException.
     */
    private static Long optLong(String value) {
        return value == null || value.isEmpty() ? null : Long.valueOf(value);
    }

    /** The listener the Google SDK passes: prints each callback. */
    private static MediationBannerListener printing() {
        // Each callback ignores the adapter argument and prints only its own name, plus the error
        // code for a failed load.
        return new MediationBannerListener() {
            @Override public void onAdLoaded(MediationBannerAdapter a) { System.out.println("  onAdLoaded"); }
            @Override public void onAdFailedToLoad(MediationBannerAdapter a, int code) { System.out.println("  onAdFailedToLoad " + code); }
            @Override public void onAdOpened(MediationBannerAdapter a) { System.out.println("  onAdOpened"); }
            @Override public void onAdClosed(MediationBannerAdapter a) { System.out.println("  onAdClosed"); }
            @Override public void onAdLeftApplication(MediationBannerAdapter a) { System.out.println("  onAdLeftApplication"); }
            @Override public void onAdClicked(MediationBannerAdapter a) { System.out.println("  onAdClicked"); }
            @Override public void zza(MediationBannerAdapter a, String name, String info) {}
        };
    }
}
