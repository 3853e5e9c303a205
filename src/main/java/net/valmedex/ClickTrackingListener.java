/*
 * Forwards a click on a bound view to the custom template ad as a click on one named asset, so
 * each view reports which asset was tapped.
 */
package net.valmedex;

import android.view.View;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

final class ClickTrackingListener implements View.OnClickListener {
    final NativeCustomTemplateAd ad;
    final String assetName;

    ClickTrackingListener(NativeCustomTemplateAd ad, String assetName) {
        this.ad = ad;
        this.assetName = assetName;
    }

    @Override
    public void onClick(View view) {
        ad.performClick(assetName);
    }

}
