/*
 * Robolectric tests of AnalyticsTracker against a local AnalyticsCollector that receives its
 * uploads. Each test calls init with a configuration aimed at the collector, logs events, then
 * checks the upload bodies and what reached the recorded Facebook and Firebase event lists. The
 * collector lives for the whole class and keeps every upload, so each test counts from a baseline
 * taken in clear(). The timed and session tests move time by idling the main looper.
 */
package net.valmedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import collector.AnalyticsCollector;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    /**
     * Shared by all tests and never reset, so its list of received uploads only grows.
     */
    private static AnalyticsCollector collector;
    /**
     * Number of uploads received before this test; uploads() drops that prefix.
     */
    private int uploadsBefore;

    @BeforeClass
    public static void startCollector() throws Exception {
        collector = new AnalyticsCollector();
    }

    @AfterClass
    public static void stopCollector() {
        collector.stop();
    }

    @Before
    public void clear() throws Exception {
        // Both recorded event lists otherwise carry over between tests, so they are emptied and
        // each test can index its events from zero.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear();
        AppEventsLogger.events.clear();
        // Uploads of an earlier test may still be on their way: wait until none has come for 300 ms.
        do {
            uploadsBefore = collector.await(0, 0).size();
        } while (collector.await(uploadsBefore + 1, 300).size() > uploadsBefore);
    }

    private static void init() throws Exception {
        JSONObject json = new JSONObject();
        // Builds the configuration through AnalyticsConfig.writeJson, so init reads it from JSON;
        // the endpoint is the collector, Facebook and Firebase are both on, and the frame width
        // limit of 160 is what lookupsAndRecorder checks.
        new AnalyticsConfig().setAppName("app").setChannel("store").setEndpoint(collector.endpoint())
                .setAppKey("key").setFacebookEnabled(true).setFirebaseEnabled(true).setThreadCount(1)
                .setSampleRate(1).setMaxFrameWidth(160).setSamplingRate(7).writeJson(json);
        AnalyticsTracker.init(RuntimeEnvironment.getApplication(), json);
    }

    private List<String> uploads(int count) throws Exception {
        // Waits up to 5 seconds for count new uploads and returns only those past the baseline; if
        // fewer arrive, the caller's size check fails.
        List<String> all = collector.await(uploadsBefore + count, 5000);
        return all.subList(uploadsBefore, all.size());
    }

    private static Bundle firebase(int index) {
        // Element 1 of a recorded Firebase event is its parameter Bundle; element 0, read directly
        // in the tests, is the event name.
        return (Bundle) FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.get(index)[1];
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void eachKindOfEventIsUploadedWithItsParamsAndDeviceFieldsAndReachesFacebookAndFirebase() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("k", "v");
        init();
        // The expected names follow these calls in order: the three typed forms upload under fixed
        // ConfigKeys event names and carry the caller's name and values as params.
        AnalyticsTracker.logEvent("json", "{\"k\":\"v\"}");
        AnalyticsTracker.logEventWithParams("map", params);
        AnalyticsTracker.logNumericEvent("n", 2, 1.5);
        AnalyticsTracker.logIntEvent("i", 7);
        AnalyticsTracker.logStringEvent("s", 8, "d");

        String[] names = {"json", "map", ConfigKeys.EVENT_NUMERIC, ConfigKeys.EVENT_INT, ConfigKeys.EVENT_INT_DETAIL};
        List<String> uploads = uploads(names.length);
        assertEquals(names.length, uploads.size());
        String session = AnalyticsTracker.getAdvertiserId();
        JSONObject[] p = new JSONObject[names.length];
        for (int i = 0; i < names.length; i++) {
            JSONObject body = new JSONObject(uploads.get(i));
            assertEquals(names[i], body.getString("event"));
            assertEquals(session, body.getString("session"));
            assertEquals("app", body.getString("app"));
            p[i] = body.getJSONObject("params");
            // Every event's params get the device fields, whichever form logged it.
            assertTrue(p[i].has(ConfigKeys.PARAM_NETWORK_TYPE) && p[i].has(ConfigKeys.PARAM_AIRPLANE_MODE)
                    && p[i].has(ConfigKeys.PARAM_DEV_SETTINGS));
            assertEquals(names[i], AppEventsLogger.events.get(i)[0]);
            assertEquals(names[i], FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.get(i)[0]);
        }
        assertEquals("v", p[0].getString("k"));
        assertEquals("v", p[1].getString("k"));
        assertEquals("n", p[2].getString(ConfigKeys.PARAM_NUMERIC_NAME));
        assertEquals(2, p[2].getInt(ConfigKeys.PARAM_NUMERIC_COUNT));
        assertEquals(1.5, p[2].getDouble(ConfigKeys.PARAM_NUMERIC_VALUE), 0);
        assertEquals("i", p[3].getString(ConfigKeys.PARAM_INT_NAME));
        assertEquals(7, p[3].getInt(ConfigKeys.PARAM_INT_VALUE));
        assertEquals("s", p[4].getString(ConfigKeys.PARAM_INT_NAME));
        assertEquals(8, p[4].getInt(ConfigKeys.PARAM_INT_VALUE));
        assertEquals("d", p[4].getString(ConfigKeys.PARAM_INT_DETAIL));
        assertEquals(7, firebase(3).getInt(ConfigKeys.PARAM_INT_VALUE));
    }

    @Test
    public void timedEventEndAndFinishMeasureFromTheBegin() throws Exception {
        init();
        AnalyticsTracker.beginTimedEvent("level", "{\"x\":1}");
        idle(4000);
        // End comes 4000 ms after begin and finish 1000 ms after that; finish reports 5000, so it
        // measures from the begin, not from the end.
        AnalyticsTracker.endTimedEvent("level", null);
        idle(1000);
        AnalyticsTracker.finishTimedEvent("level", null);

        assertEquals(ConfigKeys.EVENT_TIMED_BEGIN, FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.get(0)[0]);
        // Params given as JSON at begin are copied into the begin event's Bundle.
        assertEquals(1, firebase(0).getInt("x"));
        assertEquals(4000, firebase(1).getLong(ConfigKeys.PARAM_TIMED_ELAPSED));
        // The wall clock is the real one here: measured from the begin, not from the epoch.
        assertTrue(firebase(1).getLong(ConfigKeys.PARAM_TIMED_WALL) < 60000);
        assertEquals(ConfigKeys.EVENT_TIMED_FINISH, FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.get(2)[0]);
        assertEquals(5000, firebase(2).getLong(ConfigKeys.PARAM_TIMED_ELAPSED));
        assertEquals("level", firebase(2).getString(ConfigKeys.PARAM_TIMED_NAME));
    }

    @Test
    public void sessionDurationsAndTheGamesPauseAndResumeReachUnity() throws Exception {
        // The game's activity is already up when its script calls init, in a fresh process.
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityMessageQueue.markPaused(null);
        init();
        AnalyticsTracker.startSession();
        // Sixty seconds of looper time between start and end give an elapsed time of exactly 60000
        // ms.
        idle(60000);
        AnalyticsTracker.endSession();
        assertEquals(ConfigKeys.EVENT_SESSION_END, FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.get(1)[0]);
        assertEquals(60000, firebase(1).getLong(ConfigKeys.PARAM_SESSION_ELAPSED));
        assertTrue(firebase(1).getLong(ConfigKeys.PARAM_SESSION_WALL) < 60000);

        UnityPlayer.messages.clear();
        // Pausing and resuming the game's activity must leave the pause message then the resume
        // message as the last two Unity messages; earlier messages are not checked.
        game.pause().resume();
        int n = UnityPlayer.messages.size();
        assertTrue(n >= 2);
        assertEquals(ConfigKeys.PAUSE_MESSAGE, UnityPlayer.messages.get(n - 2)[1]);
        assertEquals(ConfigKeys.RESUME_MESSAGE, UnityPlayer.messages.get(n - 1)[1]);
    }

    @Test
    public void lookupsAndRecorder() throws Exception {
        init();
        assertEquals(20, AnalyticsTracker.getSamplingRate());
        // The recorder's frame width is the configured maximum of 160, and its height keeps the
        // screen's aspect. For a 1280 by 720 screen that is 720 * 160 / 1280 = 90, with one pixel
        // of slack for rounding.
        FramebufferRecorder recorder = AnalyticsTracker.createRecorder(1280, 720);
        assertNotNull(recorder);
        RecordingSettings settings = recorder.settings;
        assertEquals(160, settings.getWidth());
        assertEquals(settings.getScreenHeight() * 160 / settings.getScreenWidth(), settings.getHeight(), 1);
    }
}
