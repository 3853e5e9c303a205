/*
 * Fires VAST tracking events as playback passes 0, 25, 50 and 75 percent, running on a timer. Each
 * run reads the player position, turns it into a whole percentage of durationMs, and compares it
 * with the activity's current quartile times 25. When that mark is reached, it sends the matching
 * event and advances the quartile. At most one event is sent per run, so a jump past several marks
 * is caught up over later runs.
 */
package net.valmedex;

import com.norbenix.vast.activity.VASTActivity;

import java.util.TimerTask;

public class VideoProgressTask extends TimerTask {

    final VASTActivity activity;
    final int durationMs;

    public VideoProgressTask(VASTActivity activity, int durationMs) {
        this.activity = activity;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        int position;
        int percentage;

        try {

            position = VASTActivity.getMediaPlayer(activity).getCurrentPosition();

            // Position 0 means playback has not begun, so start is not sent yet.
            if(position == 0) return;

            // Integer math: position 7,600 of 30,000 ms gives 760,000 / 30,000 = 25, reaching
            // quartile 1. A durationMs of 0 throws ArithmeticException, which is caught below.
            percentage = (position * 100) / durationMs;

        } catch(Exception e) {
            VastLog.warn(VASTActivity.getTag(), "mediaPlayer.getCurrentPosition exception: " + e.getMessage());
            // Any failure cancels only this task, so no further quartile events are sent.
            this.cancel();
            return;
        }

        if(percentage >= VASTActivity.getQuartile(activity) *25){

            if(VASTActivity.getQuartile(activity) == 0) {
                VastLog.info(VASTActivity.getTag(), "Video at start: (" + percentage + "%)");
                VASTActivity.processEvent(activity, TrackingEvent.start);
            } else if(VASTActivity.getQuartile(activity) == 1) {
                VastLog.info(VASTActivity.getTag(), "Video at first quartile: (" + percentage + "%)");
                VASTActivity.processEvent(activity, TrackingEvent.firstQuartile);
            } else if(VASTActivity.getQuartile(activity) == 2) {
                VastLog.info(VASTActivity.getTag(), "Video at midpoint: (" + percentage + "%)");
                VASTActivity.processEvent(activity, TrackingEvent.midpoint);
            } else if(VASTActivity.getQuartile(activity) == 3) {
                VastLog.info(VASTActivity.getTag(), "Video at third quartile: (" + percentage + "%)");
                VASTActivity.processEvent(activity, TrackingEvent.thirdQuartile);
                // After the third quartile the quartile timer is stopped, and this task sends no
                // later event.
                VASTActivity.stopQuartileTimer(activity);
            }

            VASTActivity.nextQuartile(activity);
        }
    }
}
