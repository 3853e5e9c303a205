/*
 * Reports the result of one AppLovin preload to the owner's registry, with the time elapsed since
 * startTime.
 */
package net.valmedex;

import android.os.SystemClock;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class AppLovinLoadListener implements AppLovinAdLoadListener {
    final AppLovinRewardedAdapter owner;
    /**
     * The elapsedRealtime value in milliseconds taken just before preload; a preload begun at 5000
     * and received at 5750 is reported as 750.
     */
    final long startTime;

    AppLovinLoadListener(AppLovinRewardedAdapter owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        owner.listeners.notifyAdLoaded(owner, SystemClock.elapsedRealtime() - startTime);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // The AppLovin error code goes through AppLovinSdkHelper.mapErrorCode before it reaches
        // the registry.
        owner.listeners.notifyAdFailed(owner, AppLovinSdkHelper.mapErrorCode(errorCode), SystemClock.elapsedRealtime() - startTime);
    }
}
