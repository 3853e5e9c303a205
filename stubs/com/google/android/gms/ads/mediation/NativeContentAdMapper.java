// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): a content native ad. No
// adapter here hands one back; the code only reads its assets.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

/**
 * The getters are abstract here, while the SDK class is concrete with setters.
 */
public abstract class NativeContentAdMapper extends NativeAdMapper {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract String getAdvertiser();
    public abstract NativeAd.Image getLogo();
    public abstract List<NativeAd.Image> getImages();
}
