// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): a mediation adapter's lifecycle.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
