/*
 * Decorator that reports a loaded ad's show events as coming from the wrapper. wrap() picks the
 * subclass that matches the ad's format, so type checks still pass. show() routes the inner ad's
 * events through WrapperCallback into the shared registry, and the other calls pass straight
 * through. load() always throws, so a wrapper has to be given an ad to show.
 */
package net.valmedex;

import android.content.Context;

import java.util.Map;

class AdWrapper implements Ad2 {
    private final Ad2 delegate;
    final AdCallbackRegistry<Ad2> listeners;

    AdWrapper(Ad2 delegate, AdCallbackRegistry<Ad2> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    // Wraps the ad in the wrapper matching its ad type.
    public static Ad2 wrap(Ad2 ad, AdCallbackRegistry<Ad2> listeners) {
        // The types are checked in this order, so an ad implementing several format interfaces
        // gets the first matching wrapper; an ad implementing none of them throws.
        if (ad instanceof BannerAd) {
            return new BannerAdWrapper((BannerAd) ad, listeners);
        }
        if (ad instanceof InterstitialAd) {
            return new InterstitialAdWrapper((InterstitialAd) ad, listeners);
        }
        if (ad instanceof NativeFormatAd) {
            return new NativeFormatAdWrapper((NativeFormatAd) ad, listeners);
        }
        if (ad instanceof RewardedAd) {
            return new RewardedAdWrapper((RewardedAd) ad, listeners);
        }
        throw new IllegalStateException();
    }

    public void destroy() {
        this.delegate.destroy();
    }

    public Object getExtra(String str) {
        return this.delegate.getExtra(str);
    }

    public void load(Context context, AdRequest2 request, Map<String, Object> params, AdListener2<Ad2> listener) {
        throw new IllegalStateException();
    }

    public void show(AdRequest2 request, AdListener2<Ad2> listener) {
        if (listener != null) {
            // The listener is added rather than replaced, so listeners from earlier show() calls
            // stay registered and receive events too.
            this.listeners.addListener(listener);
        }
        this.delegate.show(request, new WrapperCallback(this));
    }

    public boolean isReady() {
        return this.delegate.isReady();
    }
}
