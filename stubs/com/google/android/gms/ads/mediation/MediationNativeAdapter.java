// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): a network's native mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationNativeAdapter extends MediationAdapter {
    void requestNativeAd(Context context, MediationNativeListener listener, Bundle serverParameters,
                         NativeMediationAdRequest mediationAdRequest, Bundle networkExtras);
}
