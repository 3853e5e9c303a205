// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the AdMob network's own
// mediation adapter; its class names the AdMob extras in a request.
package com.google.ads.mediation.admob;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
    @Override
    protected Bundle zza(Bundle networkExtras, Bundle serverParameters) {
        return networkExtras != null ? networkExtras : new Bundle();
    }
}
