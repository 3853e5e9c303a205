/*
 * Ties an ad to a View's window attachment. Each attach posts the listener's onAdStarted through
 * the handler, and each detach destroys the ad when destroyOnDetach is set. Both events are then
 * passed to an optional delegate listener. AdRequestUtils.addAttachListener builds it and
 * registers it.
 */
package net.valmedex;

import android.os.Handler;
import android.view.View;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    final Logger logger;
    final Handler handler;
    final AdListener2 listener;
    final Ad2 ad;
    final View.OnAttachStateChangeListener delegate;
    final boolean destroyOnDetach;

    AttachStateListener(Logger logger, Handler handler, AdListener2 listener, Ad2 ad, View.OnAttachStateChangeListener delegate, boolean destroyOnDetach) {
        this.logger = logger;
        this.handler = handler;
        this.listener = listener;
        this.ad = ad;
        this.delegate = delegate;
        this.destroyOnDetach = destroyOnDetach;
    }


    public void onViewAttachedToWindow(View view) {
        // postCallback tolerates a null listener, so attach still reaches the delegate.
        AdRequestUtils.postCallback(handler, listener, ad);
        if (this.delegate != null) {
            this.delegate.onViewAttachedToWindow(view);
        }
    }


    public void onViewDetachedFromWindow(View view) {
        if (this.destroyOnDetach) {
            // ad must be non-null when destroyOnDetach is true; it is destroyed before the
            // delegate hears of the detach.
            this.ad.destroy();
        }
        if (this.delegate != null) {
            this.delegate.onViewDetachedFromWindow(view);
        }
    }
}
