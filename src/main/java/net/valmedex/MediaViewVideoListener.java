/*
 * Watches a native ad's media view and reports only video completion, to the native listener of
 * the FbAdapter reached through the given NativeAdHolder. Every other playback and fullscreen
 * event is ignored.
 */
package net.valmedex;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

class MediaViewVideoListener
implements MediaViewListener {
    final NativeAdHolder holder;

    MediaViewVideoListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // Completion is dropped when the adapter has no native listener set.
        if (this.holder.adapter.mNativeListener != null) {
            this.holder.adapter.mNativeListener.onVideoEnd(this.holder.adapter);
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }
}
