/*
 * Runnable with an empty body, passed by AdLoader.load as the preload callback.
 */
package net.valmedex;

class EmptyTask implements Runnable {
    final AdLoader loader;

    EmptyTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
    }
}
