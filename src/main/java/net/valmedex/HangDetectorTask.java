/*
 * Detects a stalled video on a timer by keeping a window of recent player positions in the
 * activity's shared history. Once the window holds historySize entries, a newest position above
 * the oldest counts as progress and the oldest is dropped. Otherwise a hang is declared: the
 * playback error flag is set, the progress timer stopped, the error reported and the close button
 * shown.
 */
package net.valmedex;

import com.norbenix.vast.activity.VASTActivity;

import java.util.TimerTask;

public class HangDetectorTask extends TimerTask {

    final VASTActivity activity;
    int historySize = 19;

    public HangDetectorTask(VASTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // the mediaPlayer isn't even initialised yet...
        if(VASTActivity.getMediaPlayer(activity) == null) return;

        // starve detection for when the history buffer is full
        if(VASTActivity.getPositionHistory(activity).size() == historySize) {

            // still progressing: drop the oldest position
            if (VASTActivity.getPositionHistory(activity).getFirst() < VASTActivity.getPositionHistory(activity).getLast()) {
                VastLog.verbose(VASTActivity.getTag(), "video progressing (position:" + VASTActivity.getPositionHistory(activity).getLast() + ")");
                VASTActivity.getPositionHistory(activity).removeFirst();
            } else {

                VastLog.error(VASTActivity.getTag(), "detected video hang");

                VASTActivity.setPlaybackError(activity, true);

                VASTActivity.stopProgressTimer(activity);
                VASTActivity.postInternalError(activity);

                VASTActivity.processErrorEvent(activity);

                VASTActivity.showCloseButton(activity);
            }
        }

        try {
            // A failed position read is ignored, so that tick adds nothing.
            VASTActivity.getPositionHistory(activity).addLast(VASTActivity.getMediaPlayer(activity).getCurrentPosition());
        } catch (Exception e) {}
    }
}
