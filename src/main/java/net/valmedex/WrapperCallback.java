/*
 * Listener that AdWrapper.show() passes to the inner ad. Every event it receives is re-raised on
 * the wrapper's shared registry with the wrapper in place of the inner ad, so callers only see the
 * wrapper. Error codes and reward items pass through unchanged.
 */
package net.valmedex;

import com.google.android.gms.ads.reward.RewardItem;

class WrapperCallback extends AdListener2<Ad2> {
    final AdWrapper wrapper;

    WrapperCallback(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void onAdLoaded(Ad2 ad) {
        // The ad argument is ignored, and the wrapper is reported as the source instead.
        this.wrapper.listeners.onAdLoaded(this.wrapper);
    }

    public void onAdClicked(Ad2 ad) {
        this.wrapper.listeners.onAdClicked(this.wrapper);
    }

    public void onAdClosed(Ad2 ad) {
        this.wrapper.listeners.onAdClosed(this.wrapper);
    }

    public void onAdOpened(Ad2 ad) {
        this.wrapper.listeners.onAdOpened(this.wrapper);
    }

    public void onAdStarted(Ad2 ad) {
        this.wrapper.listeners.onAdStarted(this.wrapper);
    }

    public void onAdLeftApplication(Ad2 ad) {
        this.wrapper.listeners.onAdLeftApplication(this.wrapper);
    }

    public void onAdCompleted(Ad2 ad) {
        this.wrapper.listeners.onAdCompleted(this.wrapper);
    }

    public void onAdShown(Ad2 ad) {
        this.wrapper.listeners.onAdShown(this.wrapper);
    }

    public void onAdError(Ad2 ad, int error) {
        this.wrapper.listeners.onAdError(this.wrapper, error);
    }

    public void onReward(Ad2 ad, RewardItem item) {
        this.wrapper.listeners.onReward(this.wrapper, item);
    }
}
