/*
 * Plays one video ad and reports its life cycle. onCreate reads the intent extras, wires the
 * surface callback and the tap and close handlers, and prepares the MediaPlayer asynchronously.
 * onPrepared starts playback and two timers; completion or error stops them and shows the close
 * button. The static helpers let other classes, such as the timer tasks, read and change the
 * player, quartile counter, position history and error flag. java.util.Timer runs its tasks on its
 * own thread, so UI changes go through runOnUiThread and error results through the main-looper
 * handler.
 */
package com.norbenix.vast.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.norbenix.mraid.MRAIDBrowser;
import com.unity3d.player.splash.R;

import net.valmedex.HangDetectorTask;
import net.valmedex.VastLog;
import net.valmedex.TrackingEvent;
import net.valmedex.UrlPinger;
import net.valmedex.VideoProgressTask;

import java.util.LinkedList;
import java.util.Timer;

/**
 * Full-screen video ad player. Plays the video at VIDEO_URL_EXTRA in a MediaPlayer, pings the
 * tracking URL given under each TrackingEvent's name (ERROR_URL_EXTRA on failure) and reports to
 * the ResultReceiver in RECEIVER_EXTRA. VideoProgressTask (quartiles) and HangDetectorTask (a
 * stalled video) run on their own timers; a tap on the video opens CLICK_URL_EXTRA in MRAIDBrowser.
 */
public class VASTActivity extends Activity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, SurfaceHolder.Callback {

    /**
     * Intent extra keys; tracking URLs are instead read under each TrackingEvent's name.
     */
    public static final String VIDEO_URL_EXTRA = "VIDEO_URL_EXTRA";
    public static final String CLICK_URL_EXTRA = "CLICK_URL_EXTRA";
    public static final String ERROR_URL_EXTRA = "ERROR_URL_EXTRA";
    public static final String RECEIVER_EXTRA = "RECEIVER_EXTRA";

    /** Result codes sent to the receiver. */
    public static final int RESULT_STARTED = 1;
    /**
     * Normal playback sends STARTED, COMPLETED, then CLOSED at destroy; a failure sends ERROR
     * instead of COMPLETED; CLICKED is sent on each tap that has a click URL.
     */
    public static final int RESULT_CLICKED = 2;
    public static final int RESULT_COMPLETED = 3;
    public static final int RESULT_ERROR = 4;
    public static final int RESULT_CLOSED = 5;

    private static final String TAG = "VASTActivity";
    /**
     * Both tasks run every 250 ms, four times a second, starting at once.
     */
    private static final long QUARTILE_TIMER_INTERVAL = 250;
    private static final long PROGRESS_TIMER_INTERVAL = 250;

    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Nothing in this class adds to it; other classes reach it through getPositionHistory.
     */
    private final LinkedList<Integer> positionHistory = new LinkedList<>();
    private MediaPlayer mediaPlayer;
    private ResultReceiver receiver;
    private View closeButton;
    private Timer quartileTimer;
    private Timer progressTimer;
    /**
     * Starts at 0 and only grows through nextQuartile.
     */
    private int quartile;
    /**
     * Set by onError or through setPlaybackError; it stops onCompletion from reporting a
     * completion.
     */
    private boolean playbackError;

    public static MediaPlayer getMediaPlayer(VASTActivity activity) {
        return activity.mediaPlayer;
    }

    public static LinkedList<Integer> getPositionHistory(VASTActivity activity) {
        return activity.positionHistory;
    }

    public static String getTag() {
        return TAG;
    }

    public static int getQuartile(VASTActivity activity) {
        return activity.quartile;
    }

    /**
     * No upper bound is checked here.
     */
    public static void nextQuartile(VASTActivity activity) {
        activity.quartile++;
    }

    public static void setPlaybackError(VASTActivity activity, boolean error) {
        activity.playbackError = error;
    }

    public static void stopProgressTimer(VASTActivity activity) {
        // The timers stay null until onPrepared, hence the checks; cancel stops all later runs of
        // the task.
        if (activity.progressTimer != null) {
            activity.progressTimer.cancel();
        }
    }

    public static void stopQuartileTimer(VASTActivity activity) {
        if (activity.quartileTimer != null) {
            activity.quartileTimer.cancel();
        }
    }

    /** Reports the failure to the receiver on the main thread. */
    public static void postInternalError(final VASTActivity activity) {
        // Posted so the receiver always gets RESULT_ERROR from the main thread, even when the
        // caller is a timer thread.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.send(RESULT_ERROR);
            }
        });
    }

    public static void processErrorEvent(VASTActivity activity) {
        VastLog.info(TAG, "error event");
        UrlPinger.pingUrl(activity.getIntent().getStringExtra(ERROR_URL_EXTRA));
    }

    public static void processEvent(VASTActivity activity, TrackingEvent event) {
        VastLog.info(TAG, "tracking event " + event);
        // The extra is looked up by the enum constant's name: TrackingEvent.complete reads the
        // extra "complete".
        UrlPinger.pingUrl(activity.getIntent().getStringExtra(event.name()));
    }

    public static void showCloseButton(final VASTActivity activity) {
        // Callable from any thread; the visibility change runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.closeButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vast_activity);
        // May be null; send then drops every result.
        receiver = getIntent().getParcelableExtra(RECEIVER_EXTRA);

        SurfaceView video = findViewById(R.id.vast_video);
        video.getHolder().addCallback(this);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty click URL makes the tap do nothing.
                String clickUrl = getIntent().getStringExtra(CLICK_URL_EXTRA);
                if (!TextUtils.isEmpty(clickUrl)) {
                    startActivity(new Intent(VASTActivity.this, MRAIDBrowser.class)
                            .putExtra(MRAIDBrowser.URL_EXTRA, clickUrl));
                    send(RESULT_CLICKED);
                }
            }
        });
        closeButton = findViewById(R.id.vast_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish leads to onDestroy, which sends RESULT_CLOSED.
                processEvent(VASTActivity.this, TrackingEvent.close);
                finish();
            }
        });

        // The listeners are set before prepareAsync, so no preparation result can arrive unheard.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra(VIDEO_URL_EXTRA));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            VastLog.errorWithThrowable(TAG, "cannot play the video", e);
            // A set-up failure goes through the same path as a playback error: error ping,
            // RESULT_ERROR and the close button.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        quartileTimer = new Timer();
        // The duration is read once here and handed to the quartile task.
        quartileTimer.schedule(new VideoProgressTask(this, mp.getDuration()), 0, QUARTILE_TIMER_INTERVAL);
        progressTimer = new Timer();
        progressTimer.schedule(new HangDetectorTask(this), 0, PROGRESS_TIMER_INTERVAL);
        send(RESULT_STARTED);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Timers stop first, so no quartile or hang check runs after the end.
        stopQuartileTimer(this);
        stopProgressTimer(this);
        if (!playbackError) {
            processEvent(this, TrackingEvent.complete);
            send(RESULT_COMPLETED);
        }
        showCloseButton(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        VastLog.error(TAG, "playback error " + what + "/" + extra);
        setPlaybackError(this, true);
        stopQuartileTimer(this);
        stopProgressTimer(this);
        processErrorEvent(this);
        postInternalError(this);
        showCloseButton(this);
        // Returning true tells MediaPlayer the error is handled, so it does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // onDestroy sets mediaPlayer to null, and the surface can be destroyed after that.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onDestroy() {
        stopQuartileTimer(this);
        stopProgressTimer(this);
        mediaPlayer.release();
        mediaPlayer = null;
        // Sent on every destroy, whether playback completed, failed or was closed.
        send(RESULT_CLOSED);
        super.onDestroy();
    }

    private void send(int resultCode) {
        // With no receiver in the intent, results are dropped.
        if (receiver != null) {
            receiver.send(resultCode, null);
        }
    }
}
