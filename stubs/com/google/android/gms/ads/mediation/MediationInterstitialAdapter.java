// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): a network's interstitial mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
                               MediationAdRequest mediationAdRequest, Bundle networkExtras);

    void showInterstitial();
}
