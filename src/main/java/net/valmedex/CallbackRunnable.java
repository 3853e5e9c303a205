package net.valmedex;

final class CallbackRunnable implements Runnable {
    final AdListener2 listener;
    final Ad2 data;

    CallbackRunnable(AdListener2 listener, Ad2 data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        listener.onAdStarted(data);
    }
}
