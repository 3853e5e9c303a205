/*
 * Checks that the activity host forwards its lifecycle to its fragment manager, under Robolectric.
 * The test reads the calls the HostFragmentManager records in `received` and the `state` it ends
 * in. It covers setup to resume, a pause and stop undone by a restart, and a full stop and
 * destroy.
 */
package net.valmedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostTest {

    @Test
    public void lifecycleIsForwardedToTheHostsManager() {
        ActivityController<ActivityHost> controller = Robolectric.buildActivity(ActivityHost.class).setup();
        // setup() leaves work posted on the main looper, and idling runs it before the recorded
        // calls are read; execPendingActions ends the expected list.
        shadowOf(Looper.getMainLooper()).idle();
        HostFragmentManager manager = (HostFragmentManager) controller.get().getSupportFragmentManager();
        assertEquals(Arrays.asList("attachFragment", "dispatchCreate", "dispatchActivityCreated", "dispatchStart",
                "dispatchResume", "execPendingActions"), manager.received);
        assertEquals(HostFragmentManager.RESUMED, manager.state);

        // A stop undone by a restart before the deferred stop runs leaves the fragments started.
        manager.received.clear();
        controller.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the pause and the restart's re-dispatch appear: neither doLoaderStop nor
        // dispatchStop was recorded for the stop.
        assertEquals(Arrays.asList("dispatchPause", "dispatchActivityCreated", "dispatchStart"), manager.received);

        manager.received.clear();
        controller.stop();
        // Idling before destroy lets the deferred stop run, which is why doLoaderStop and
        // dispatchStop come ahead of dispatchDestroy in the list below.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        assertEquals(Arrays.asList("doLoaderStop", "dispatchStop", "dispatchDestroy"), manager.received);
        // After destroy the manager's state falls back from RESUMED to INITIALIZING.
        assertEquals(HostFragmentManager.INITIALIZING, manager.state);
    }
}
