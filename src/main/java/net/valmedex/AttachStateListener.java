package net.valmedex;

import android.os.Handler;
import android.view.View;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    final Logger parent;
    final Handler handler;
    final AdListener2 callback;
    final Ad2 data;
    final View.OnAttachStateChangeListener delegate;
    final boolean notifyOnDetach;

    AttachStateListener(Logger logger, Handler handler, AdListener2 adListener2, Ad2 ad2, View.OnAttachStateChangeListener onAttachStateChangeListener, boolean notifyOnDetach) {
        this.parent = logger;
        this.handler = handler;
        this.callback = adListener2;
        this.data = ad2;
        this.delegate = onAttachStateChangeListener;
        this.notifyOnDetach = notifyOnDetach;
    }


    public void onViewAttachedToWindow(View view) {
        AdRequestUtils.postCallback(handler, callback, data);
        View.OnAttachStateChangeListener onAttachStateChangeListener = this.delegate;
        if (onAttachStateChangeListener != null) {
            onAttachStateChangeListener.onViewAttachedToWindow(view);
        }
    }


    public void onViewDetachedFromWindow(View view) {
        if (this.notifyOnDetach) {
            this.data.destroy();
        }
        View.OnAttachStateChangeListener onAttachStateChangeListener = this.delegate;
        if (onAttachStateChangeListener != null) {
            onAttachStateChangeListener.onViewDetachedFromWindow(view);
        }
    }
}
