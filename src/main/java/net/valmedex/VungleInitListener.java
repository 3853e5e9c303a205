/*
 * Receives the result of Vungle initialisation. Either outcome clears VungleAdapter.initializing
 * so that a later load can try again, and success and each auto-cached ad send a broadcast through
 * the application context.
 */
package net.valmedex;

import android.content.Context;

import com.vungle.warren.InitCallback;

final class VungleInitListener implements InitCallback {

    final Context appContext;

    VungleInitListener(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onSuccess() {
        VungleAdapter.initializing = false;
        AdRequestUtils.sendBroadcastWithMessage(appContext, StringConstants.stringConstant008);
    }

    @Override
    public void onError(Throwable throwable) {
        VungleAdapter.initializing = false;
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {
        // Fires for each auto-cached placement; the placement id is not used.
        AdRequestUtils.sendSimpleBroadcast(appContext);
    }
}
