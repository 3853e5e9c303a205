/*
 * Carries an adapter, its callback registry and a load start time into Vungle's load callback, and
 * turns success or failure into a runnable posted to Ad2.mainHandler. The placement id and the
 * error passed by Vungle are not used, and failures are reported with code 0.
 */
package net.valmedex;

import com.vungle.warren.LoadAdCallback;

class VungleLoadListener implements LoadAdCallback {

    final VungleAdapter adapter;
    final AdCallbackRegistry callbacks;
    final long startTime;

    VungleLoadListener(VungleAdapter adapter, AdCallbackRegistry callbacks, long startTime) {
        this.adapter = adapter;
        this.callbacks = callbacks;
        this.startTime = startTime;
    }

    @Override
    public void onAdLoad(String placementId) {

        // Notifications are posted to Ad2.mainHandler rather than run on the SDK's callback thread.
        Ad2.mainHandler.post(new LoadSuccessRunnable(this));
    }

    @Override
    public void onError(String placementId, Throwable throwable) {

        Ad2.mainHandler.post(new LoadErrorRunnable(this));
    }
}
