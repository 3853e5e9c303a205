/*
 * Forwards each AppLovin ad click to the owning AppLovinRewardedAdapter's callback registry,
 * reporting that adapter rather than the AppLovin ad as the clicked ad.
 */
package net.valmedex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinClickListener implements AppLovinAdClickListener {
    final AppLovinRewardedAdapter owner;

    AppLovinClickListener(AppLovinRewardedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        owner.listeners.notifyAdClicked(owner);
    }
}
