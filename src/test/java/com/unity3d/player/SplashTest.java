/*
 * Robolectric tests of the splash overlay that Splash.init sets up for the Unity activity: an
 * image view is added to the content view on resume and removed once the configured delay has run.
 * Time moves only when a test idles the main looper, so the delay limits are checked to the
 * millisecond.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.unity3d.player.splash.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Counts the ImageView children of the content frame, where the overlay is expected; any other
     * image view placed there would also be counted.
     */
    private static int overlays(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int n = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ImageView) n++;
        }
        return n;
    }

    @Test
    public void overlayShowsOnFirstResumeAndGoesAfterTheDelayThenResumeUsesResumeSettings() {
        // The first-show delay is 1000 ms and the later-resume delay is 200 ms: at 900 ms the
        // overlay is still up, and at 1000 it is gone.
        Splash.init(RuntimeEnvironment.getApplication(), R.drawable.splash, 1000, R.drawable.splash, 200);
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        Activity activity = controller.get();
        assertEquals(1, overlays(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(1, overlays(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, overlays(activity));

        // Pausing and resuming shows the overlay again, now with the resume settings.
        controller.pause().resume();
        assertEquals(1, overlays(activity));
        // A resume delay under 500 ms is held for 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, overlays(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(0, overlays(activity));
    }

    @Test
    public void noOverlayWithoutUnityPlayerFieldOrWithZeroDelay() {
        Splash.init(RuntimeEnvironment.getApplication(), R.drawable.splash, 1000);
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(0, overlays(plain));

        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Lets the first overlay expire, so the count after the resume sees only a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The two-argument form resumes with a zero delay: no splash on later resumes.
        controller.pause().resume();
        assertTrue(overlays(controller.get()) == 0);
    }
}
