// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): an app-install native ad; the adapters here set its headline, body and call to action.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public class NativeAppInstallAdMapper extends NativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private String store;
    private String price;
    private double starRating;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;

    public final String getHeadline() { return headline; }
    public final void setHeadline(String headline) { this.headline = headline; }
    public final String getBody() { return body; }
    public final void setBody(String body) { this.body = body; }
    public final String getCallToAction() { return callToAction; }
    public final void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    /**
     * Store, price, rating, icon and images lack the SDK's setters here, so they stay unset.
     */
    public final String getStore() { return store; }
    public final String getPrice() { return price; }
    public final double getStarRating() { return starRating; }
    public final NativeAd.Image getIcon() { return icon; }
    public final List<NativeAd.Image> getImages() { return images; }
}
