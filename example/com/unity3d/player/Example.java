/*
 * Holds the one JUnit test, which runs every job in a fixed order, and the helpers the jobs share.
 * play sets up the activity through splash and passes that controller to each job except
 * LibraryExample.run. The helpers read inputs relative to the working directory, advance
 * Robolectric's main looper, run blocking calls on a worker thread while the looper keeps running,
 * and print view trees and Unity messages. UnityPlayer.messages keeps growing across jobs, so
 * callers track their own start index.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import net.valmedex.AdEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game's part under Robolectric: starts the Unity activity, calls each plug-in job with
 * the inputs in the files beside this folder (example/*.properties, *.json), and prints what comes
 * back. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    static Properties input(String name) throws IOException {
        Properties p = new Properties();
        // The path is relative to the working directory; for example, input("ads.properties")
        // opens example/ads.properties.
        try (FileInputStream in = new FileInputStream("example/" + name)) {
            p.load(in);
        }
        return p;
    }

    static void idle(long ms) {
        // Runs the main-looper tasks due within ms, advancing the simulated clock. With 0 it runs
        // only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The game's scripts call from their own thread; calls that wait for the main thread run there. */
    static <T> T onGameThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // The test thread is the main thread. If it only waited, work the call posts to the main
        // looper would never run, so it idles the looper and checks every 5 ms until the task is
        // done.
        while (!task.isDone()) {
            idle(0);
            Thread.sleep(5);
        }
        // Any exception thrown by the call is rethrown here, wrapped in ExecutionException.
        return task.get();
    }

    /** Prints the Unity messages from index from on under their AdEventType names; returns the count. */
    static int messages(int from) throws IllegalAccessException {
        List<String> names = new ArrayList<>();
        // When from equals the current size, nothing is collected and an empty list is printed.
        for (int i = from; i < UnityPlayer.messages.size(); i++) {
            String method = UnityPlayer.messages.get(i)[1];
            String name = method;
            // Index 1 of each message holds the method name. It is replaced by the name of any
            // public static AdEventType field whose value equals it, with the last match winning.
            // An unmatched name is printed as it is.
            for (Field f : AdEventType.class.getFields()) {
                if (method.equals(f.get(null))) name = f.getName();
            }
            names.add(name);
        }
        System.out.println("Unity messages: " + names);
        return UnityPlayer.messages.size();
    }

    /** Prints the view tree under a view, one line a view. */
    static void printViews(String indent, View view) {
        // An id is shown in hex only when one is set. INVISIBLE and GONE views are both marked
        // hidden.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.getId() != View.NO_ID ? " #" + Integer.toHexString(view.getId()) : "")
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printViews(indent + "  ", group.getChildAt(i));
        }
    }

    @Test
    public void play() throws Exception {
        // splash must run first, because every job after LibraryExample uses the controller it
        // returns.
        ActivityController<UnityPlayerActivity> game = splash();
        LibraryExample.run();
        AnalyticsExample.play(game);
        PurchasesExample.play(game);
        NotificationsExample.play(game);
        AdsExample.play(game);
        HouseAdsExample.play(game);
        FacebookMoPubExample.play(game);
        NetworksExample.play(game);
    }

    private ActivityController<UnityPlayerActivity> splash() throws IOException {
        System.out.println("== splash");
        Properties in = input("splash.properties");
        // getIdentifier returns 0 when no drawable has that name.
        int resId = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(in.getProperty("drawable"), "drawable", RuntimeEnvironment.getApplication().getPackageName());
        long createDelay = Long.parseLong(in.getProperty("createDelay"));
        long resumeDelay = Long.parseLong(in.getProperty("resumeDelay"));
        // The same drawable is passed for both the create and resume splash, each with its own
        // delay.
        Splash.init(RuntimeEnvironment.getApplication(), resId, createDelay, resId, resumeDelay);
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        ViewGroup content = game.get().findViewById(android.R.id.content);
        System.out.println("started UnityPlayerActivity; content:");
        printViews("  ", content);
        idle(createDelay);
        System.out.println("after " + createDelay + " ms:");
        printViews("  ", content);
        game.pause().resume();
        System.out.println("resumed again:");
        printViews("  ", content);
        // Waits at least 500 ms: a resumeDelay of 200 gives 500, and 1500 gives 1500.
        idle(Math.max(resumeDelay, 500));
        System.out.println("after " + Math.max(resumeDelay, 500) + " ms:");
        printViews("  ", content);
        return game;
    }
}
