/*
 * Relays AppLovin display events to the owner's registry: a displayed ad is reported as shown and
 * a hidden ad as closed, each naming the owner adapter as the ad.
 */
package net.valmedex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AppLovinDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinRewardedAdapter owner;

    AppLovinDisplayListener(AppLovinRewardedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        owner.listeners.notifyAdShown(owner);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        owner.listeners.notifyAdClosed(owner);
    }
}
