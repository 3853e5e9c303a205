// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): a native ad of a custom template, read by asset name.
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
    NativeAd.Image getImage(String assetName);

    CharSequence getText(String assetName);

    MediaView getVideoMediaView();

    void recordImpression();

    void performClick(String assetName);
}
