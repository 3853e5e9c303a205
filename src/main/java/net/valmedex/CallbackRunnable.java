/*
 * Delivers onAdStarted for one ad to one listener when a Handler runs it; postCallback creates it
 * only for a non-null listener.
 */
package net.valmedex;

final class CallbackRunnable implements Runnable {
    final AdListener2 listener;
    final Ad2 ad;

    CallbackRunnable(AdListener2 listener, Ad2 ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        listener.onAdStarted(ad);
    }
}
