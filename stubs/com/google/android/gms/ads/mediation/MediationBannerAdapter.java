// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): a network's banner mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public interface MediationBannerAdapter extends MediationAdapter {
    void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters,
                         AdSize adSize, MediationAdRequest mediationAdRequest, Bundle networkExtras);

    View getBannerView();
}
