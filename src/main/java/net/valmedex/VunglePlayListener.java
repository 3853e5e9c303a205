/*
 * Grants a reward through the callback registry when Vungle reports a completed play; starts and
 * errors produce no notification here.
 */
package net.valmedex;

import com.vungle.warren.PlayAdCallback;

class VunglePlayListener implements PlayAdCallback {

    final VungleAdapter adapter;
    final AdCallbackRegistry callbacks;

    VunglePlayListener(VungleAdapter adapter, AdCallbackRegistry callbacks) {
        this.adapter = adapter;
        this.callbacks = callbacks;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCtaClicked) {

        // A play that ended early, with completed false, gives no reward.
        if(!completed) return;

        callbacks.notifyReward(adapter, new VungleRewardItem(this));
    }

    @Override
    public void onAdStart(String placementId) {

    }

    @Override
    public void onError(String placementId, Throwable throwable) {

    }
}
