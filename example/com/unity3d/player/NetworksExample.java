package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.FutureTask;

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
        for (String slot : in.getProperty("slots").split(",")) {
            FutureTask<String> ready = new FutureTask<>(() -> AdsManager.queryString(slot));
            new Thread(ready).start();
            while (!ready.isDone()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            System.out.println("queryString(" + slot + ") -> " + ready.get());
            int seen = UnityPlayer.messages.size();
            System.out.println("sendEvent(" + slot + ", null, " + timeout + ", " + reason + ") -> "
                    + AdsManager.sendEvent(slot, null, timeout, reason));
            Example.idle(timeout);
            List<String> names = new ArrayList<>();
            for (String[] m : UnityPlayer.messages.subList(seen, UnityPlayer.messages.size())) {
                String name = m[1];
                for (Field f : AdEventType.class.getFields()) {
                    if (m[1].equals(f.get(null))) name = f.getName();
                }
                names.add(name);
            }
            System.out.println("Unity messages: " + names);
        }
    }
}
