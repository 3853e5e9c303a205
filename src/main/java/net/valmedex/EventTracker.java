/*
 * Keeps one process-wide analytics client that groups events into sessions and posts each one as
 * JSON. Uploads run on background daemon threads. init() must come first: it stores the config,
 * builds a new upload pool and shuts the old one down, and forces a new session. logEvent() takes
 * the lock to read the config and pool, refresh the session and build the body, then hands the
 * upload to the pool. Whether a session is sampled is decided once per session, so all of a
 * session's events are sent, or none are.
 */
package net.valmedex;

import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The analytics client: keeps a session id and posts each event, with its params, as JSON to the
 * configured endpoint from background threads. Events logged before init are dropped.
 */
public class EventTracker {
    private static final Logger logger = LoggerFactory.getLogger(EventTracker.class);
    /**
     * Created on the first getInstance() call. Only that call's application context is kept; later
     * contexts are ignored.
     */
    private static EventTracker instance;

    private final Context appContext;
    private final Random random = new Random();
    private ConfigBuilder config;
    private ThreadPoolExecutor executor;
    private RecordingSettings recordingSettings;
    private String sessionId;
    private boolean sessionSampled;
    private long lastEventElapsed;

    private EventTracker(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker(context);
        }
        return instance;
    }

    public synchronized void init(ConfigBuilder config) {
        this.config = config;
        // Uses a fixed pool size, with core equal to max and at least one thread.
        int threads = Math.max(1, config.threadCount);
        ThreadPoolExecutor old = executor;
        // With limit > 0 the queue holds at most limit waiting uploads. DiscardPolicy then drops
        // further ones silently. For example, with limit 100 and all threads busy, the 101st
        // waiting event is lost.
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(config.limit > 0 ? config.limit : Integer.MAX_VALUE),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "EventTracker");
                        t.setDaemon(true);
                        return t;
                    }
                },
                new ThreadPoolExecutor.DiscardPolicy());
        // Idle threads, including core ones, exit after 30 seconds, so a quiet client holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
        if (old != null) {
            // shutdown() lets the uploads already queued in the old pool finish but accepts no new
            // ones.
            old.shutdown();
        }
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        recordingSettings = new RecordingSettings(metrics.widthPixels, metrics.heightPixels, config.maxWidth);
        // Clearing the id makes the next getSessionId() start a new session and redo the sampling
        // under the new config.
        sessionId = null;
    }

    /** The current session's id; a new session starts after sessionTimeout ms without events. */
    public synchronized String getSessionId() {
        long now = SystemClock.elapsedRealtime();
        long timeout = config != null ? config.sessionTimeout : 0;
        // Example: with a 60000 ms timeout, a last event at 100000 and now at 170000, the gap of
        // 70000 starts a new session. With a timeout of 0 or less, only the first call starts one.
        if (sessionId == null || (timeout > 0 && now - lastEventElapsed > timeout)) {
            sessionId = UUID.randomUUID().toString();
            // nextFloat() lies in [0, 1), so a rate of 0 samples no session and a rate of 1
            // samples every session. Before init, no session is sampled.
            sessionSampled = config != null && random.nextFloat() < config.sampleRate;
            lastEventElapsed = now;
        }
        return sessionId;
    }

    /** The recording settings, or null before init. */
    public synchronized RecordingSettings getRecordingSettings() {
        return recordingSettings;
    }

    public void logEvent(final String name, Map<String, Object> params) {
        final ConfigBuilder config;
        final ThreadPoolExecutor executor;
        final JSONObject body = new JSONObject();
        synchronized (this) {
            config = this.config;
            executor = this.executor;
            if (config == null) {
                return;
            }
            String session = getSessionId();
            // Set after the session check, so idle time is counted from the last event, including
            // events of unsampled sessions.
            lastEventElapsed = SystemClock.elapsedRealtime();
            if (!sessionSampled) {
                return;
            }
            try {
                body.put("session", session);
                body.put("app", config.appName);
                body.put("channel", config.channel);
                body.put("key", config.appKey);
                body.put("event", name);
                body.put("time", System.currentTimeMillis());
                // A null params map is sent as an empty object rather than left out.
                body.put("params", params == null ? new JSONObject() : new JSONObject(params));
            } catch (Exception e) {
                logger.error("event " + name, e);
                return;
            }
        }
        // The network call runs outside the lock, so a slow upload never blocks logEvent or
        // getSessionId.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload(config, name, body.toString());
            }
        });
    }

    /**
     * Makes one POST attempt with 15-second connect and read timeouts, and does not retry. Any
     * failure is only logged, and only when quietMode is off.
     */
    private static void upload(ConfigBuilder config, String name, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(config.endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes("UTF-8"));
            } finally {
                IoUtils.closeQuietly(out);
            }
            // getResponseCode() waits for the server's status, so a completed upload is one the
            // server answered.
            int code = connection.getResponseCode();
            if (!config.quietMode) {
                logger.debug("event " + name + " sent: " + code);
            }
        } catch (Exception e) {
            if (!config.quietMode) {
                logger.error("event " + name + " not sent", e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
