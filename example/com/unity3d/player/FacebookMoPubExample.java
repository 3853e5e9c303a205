package com.unity3d.player;

import android.util.Log;

import java.util.Properties;

import net.valmedex.AdsManager;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The Facebook Audience Network and MoPub units of the ad settings, through the game's ad calls
 * (AdsManager is initialized by the ads example before): for each network of
 * example/facebook_mopub.properties a banner and a recommend card shown and hidden, and sendEvent
 * on its rewarded and its interstitial placement. Prints the views under the UnityPlayer and the
 * Unity messages under their AdEventType names.
 */
class FacebookMoPubExample {

    static void play(ActivityController<UnityPlayerActivity> game) throws Exception {
        System.out.println("== facebook and mopub");
        Properties in = Example.input("facebook_mopub.properties");
        UnityPlayer player = game.get().mUnityPlayer;
        int x = Integer.parseInt(in.getProperty("recommendCenterX"));
        int y = Integer.parseInt(in.getProperty("recommendCenterY"));
        // Unlike AdsExample, the timeout here must be present and numeric, or Long.valueOf throws.
        Long timeout = Long.valueOf(in.getProperty("timeoutMs"));
        String reason = in.getProperty("reason");
        int seen = UnityPlayer.messages.size();
        // AdsManager.initialize preloaded every placement; a unit that got no fill (the empty id)
        // was logged by its adapter, and the waterfall went on to the next unit.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FbAdapter")) {
            // Only warnings are printed, which are the no-fill reports.
            if (item.type == Log.WARN) System.out.println("log FbAdapter: " + item.msg);
        }
        // Names are split on bare commas without trimming, so a space would become part of every
        // key built from the name.
        for (String network : in.getProperty("networks").split(",")) {
            String banner = in.getProperty(network + ".bannerSlot");
            System.out.println("showBanner(" + banner + ") -> " + AdsManager.showBanner(banner));
            Example.idle(1000);
            Example.printViews("  ", player);
            AdsManager.hideBanner();
            Example.idle(0);

            String recommend = in.getProperty(network + ".recommendSlot");
            System.out.println("showRecommend(" + recommend + ", " + x + ", " + y + ") -> "
                    + AdsManager.showRecommend(recommend, x, y));
            Example.idle(1000);
            Example.printViews("  ", player);
            AdsManager.hideRecommend();
            Example.idle(0);
            // One print covers both the banner's and the recommend card's messages.
            seen = Example.messages(seen);

            for (String key : new String[] {".rewardSlot", ".interstitialSlot"}) {
                String slot = in.getProperty(network + key);
                // The cutoff is always null here; only the timeout and reason come from the file.
                System.out.println("sendEvent(" + slot + ", null, " + timeout + ", " + reason + ") -> "
                        + AdsManager.sendEvent(slot, null, timeout, reason));
                Example.idle(1000);
                seen = Example.messages(seen);
            }
        }
    }
}
