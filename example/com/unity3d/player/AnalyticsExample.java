/*
 * Builds an AnalyticsConfig from the properties file, writes it out with writeJson, and passes
 * that JSON to AnalyticsTracker.init. The endpoint comes from a local collector rather than from
 * the file. The logging, timed-event and session calls then run in order, and Example.idle
 * supplies the simulated time between the begin and end calls. The number of events Firebase holds
 * after the pause and resume becomes the count awaited from the collector. Results are printed
 * only after that wait.
 */
package com.unity3d.player;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import collector.AnalyticsCollector;

import java.util.List;
import java.util.Properties;

import net.valmedex.AnalyticsTracker;
import net.valmedex.EventTracker;
import net.valmedex.FramebufferRecorder;
import net.valmedex.AnalyticsConfig;
import net.valmedex.RecordingSettings;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The analytics job: init from example/analytics.properties with the endpoint at a local collector,
 * one event of each kind, a timed event, a session (direct and through the game's pause/resume),
 * the advertiser id, the sampling rate and a screen recorder; prints what the collector, Firebase
 * and Facebook received.
 */
class AnalyticsExample {

    static void play(ActivityController<UnityPlayerActivity> game) throws Exception {
        System.out.println("== analytics");
        Properties in = Example.input("analytics.properties");
        Application app = RuntimeEnvironment.getApplication();
        // The collector has to exist before the config, because its endpoint goes into the config;
        // it is stopped only after its uploads are read.
        AnalyticsCollector collector = new AnalyticsCollector();
        // A missing boolean key reads as false, because parseBoolean(null) is false. A missing
        // numeric key throws instead.
        AnalyticsConfig config = new AnalyticsConfig()
                .setAppName(in.getProperty("appName"))
                .setChannel(in.getProperty("channel"))
                .setEndpoint(collector.endpoint())
                .setAppKey(in.getProperty("appKey"))
                .setDebugEnabled(Boolean.parseBoolean(in.getProperty("debugEnabled")))
                .setQuietMode(Boolean.parseBoolean(in.getProperty("quietMode")))
                .setFacebookEnabled(Boolean.parseBoolean(in.getProperty("facebookEnabled")))
                .setFirebaseEnabled(Boolean.parseBoolean(in.getProperty("firebaseEnabled")))
                .setThreadCount(Integer.parseInt(in.getProperty("threadCount")))
                .setSessionTimeoutMillis(Long.parseLong(in.getProperty("sessionTimeoutMs")))
                .setSampleRate(Double.parseDouble(in.getProperty("sampleRate")))
                .setQueueLimit(Integer.parseInt(in.getProperty("queueLimit")))
                .setMaxFrameWidth(Integer.parseInt(in.getProperty("maxFrameWidth")))
                .setSamplingRate(Integer.parseInt(in.getProperty("samplingRate")));
        JSONObject json = new JSONObject();
        // writeJson fills the empty object in place; the filled object is what init receives and
        // what is printed.
        config.writeJson(json);
        System.out.println("AnalyticsTracker.init(" + json + ")");
        AnalyticsTracker.init(game.get(), json);

        AnalyticsTracker.logEvent(in.getProperty("event"), in.getProperty("eventParams"));
        AnalyticsTracker.logEventWithParams(in.getProperty("paramsEvent"), null);
        AnalyticsTracker.logNumericEvent(in.getProperty("numericEvent"),
                Integer.parseInt(in.getProperty("numericCount")), Double.parseDouble(in.getProperty("numericValue")));
        AnalyticsTracker.logIntEvent(in.getProperty("intEvent"), Integer.parseInt(in.getProperty("intValue")));
        AnalyticsTracker.logStringEvent(in.getProperty("stringEvent"),
                Integer.parseInt(in.getProperty("stringValue")), in.getProperty("stringDetail"));
        String timed = in.getProperty("timedEvent");
        AnalyticsTracker.beginTimedEvent(timed, in.getProperty("timedExtra"));
        // The looper clock advances by timedMs between beginTimedEvent and the end calls.
        Example.idle(Long.parseLong(in.getProperty("timedMs")));
        // endTimedEvent and finishTimedEvent are both called, in that order, on the same name with
        // null.
        AnalyticsTracker.endTimedEvent(timed, null);
        AnalyticsTracker.finishTimedEvent(timed, null);
        AnalyticsTracker.startSession();
        Example.idle(Long.parseLong(in.getProperty("sessionMs")));
        AnalyticsTracker.endSession();
        System.out.println("game paused and resumed:");
        // Pausing and resuming the activity drives its onPause and onResume, the session path
        // through the game, after the direct startSession and endSession.
        game.pause().resume();
        // The count is taken after every logging call and the pause and resume, and is then used
        // as the number of uploads to wait for.
        int logged = FirebaseAnalytics.getInstance(app).events.size();

        System.out.println("getAdvertiserId() -> " + AnalyticsTracker.getAdvertiserId());
        System.out.println("getSamplingRate() -> " + AnalyticsTracker.getSamplingRate());
        int w = Integer.parseInt(in.getProperty("recorderWidth"));
        int h = Integer.parseInt(in.getProperty("recorderHeight"));
        FramebufferRecorder recorder = AnalyticsTracker.createRecorder(w, h);
        // The recording settings are read from the application's EventTracker instance after
        // createRecorder, so the printed sizes are the ones held at that point.
        RecordingSettings settings = EventTracker.getInstance(app).getRecordingSettings();
        System.out.println("createRecorder(" + w + ", " + h + ") -> " + recorder.getClass().getSimpleName()
                + " running:" + recorder.isRunning() + " on the client's encoder: frames "
                + settings.getWidth() + "x" + settings.getHeight() + " of screen "
                + settings.getScreenWidth() + "x" + settings.getScreenHeight() + ", " + settings.getEncoder());

        // The collector is asked for logged uploads, with 10000 as the wait limit. The printed
        // count is the size of the list it returns.
        List<String> received = collector.await(logged, 10000);
        System.out.println("collector received " + received.size() + " uploads:");
        for (String body : received) System.out.println("  " + body);
        collector.stop();
        System.out.println("Firebase received:");
        // Each recorded event is an array with the name at index 0 and its Bundle at index 1,
        // which bundle() casts and formats.
        for (Object[] e : FirebaseAnalytics.getInstance(app).events) System.out.println("  " + e[0] + " " + bundle(e[1]));
        System.out.println("Facebook (APP_EVENTS logging " + FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS) + ") received:");
        for (Object[] e : AppEventsLogger.events) System.out.println("  " + e[0] + " " + bundle(e[1]));
    }

    /**
     * Formats a Bundle in keySet order as {k=v, ...}. The separator is added only once the builder
     * holds more than "{". For example, keys a=1 and b=x give "{a=1, b=x}", and an empty bundle
     * gives "{}".
     */
    private static String bundle(Object o) {
        Bundle b = (Bundle) o;
        StringBuilder s = new StringBuilder("{");
        for (String k : b.keySet()) s.append(s.length() > 1 ? ", " : "").append(k).append('=').append(b.get(k));
        return s.append('}').toString();
    }
}
