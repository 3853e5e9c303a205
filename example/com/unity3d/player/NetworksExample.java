package com.unity3d.player;

import java.util.Properties;

import net.valmedex.AdEventType;
import net.valmedex.AdsManager;

import org.robolectric.android.controller.ActivityController;

/**
 * The Unity Ads, Vungle, AppLovin and IronSource networks, on the placements AdsExample's
 * AdsManager.initialize has preloaded: for each placement of example/networks.properties, the
 * units it holds ready (queryString) and sendEvent; prints the Unity messages under their
 * AdEventType names.
 */
class NetworksExample {

    static void play(ActivityController<UnityPlayerActivity> game) throws Exception {
        System.out.println("== ad networks");
        Properties in = Example.input("networks.properties");
        // The game comes back to the foreground after the full-screen ads played before.
        game.pause().resume();
        Long timeout = Long.valueOf(in.getProperty("timeoutMs"));
        String reason = in.getProperty("reason");
        // Slot names are split on bare commas, with no trimming.
        for (String slot : in.getProperty("slots").split(",")) {
            System.out.println("queryString(" + slot + ") -> " + Example.onGameThread(() -> AdsManager.queryString(slot)));
            // The index is taken after queryString, so only messages from sendEvent on are
            // printed.
            int seen = UnityPlayer.messages.size();
            System.out.println("sendEvent(" + slot + ", null, " + timeout + ", " + reason + ") -> "
                    + AdsManager.sendEvent(slot, null, timeout, reason));
            // This idles exactly timeoutMs, so the simulated clock reaches the sendEvent's
            // timeout.
            Example.idle(timeout);
            Example.messages(seen);
        }
    }
}
