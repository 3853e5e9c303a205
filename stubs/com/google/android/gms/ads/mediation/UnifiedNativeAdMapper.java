// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): a unified native ad; the adapter fills it with the setters.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

public class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private String store;
    private String price;
    private Double starRating;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;

    public final String getHeadline() { return headline; }
    public final void setHeadline(String headline) { this.headline = headline; }
    public final String getBody() { return body; }
    public final void setBody(String body) { this.body = body; }
    public final String getCallToAction() { return callToAction; }
    public final void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public final String getStore() { return store; }
    public final void setStore(String store) { this.store = store; }
    public final String getPrice() { return price; }
    public final void setPrice(String price) { this.price = price; }
    public final Double getStarRating() { return starRating; }
    public final void setStarRating(Double starRating) { this.starRating = starRating; }
    public final NativeAd.Image getIcon() { return icon; }
    public final void setIcon(NativeAd.Image icon) { this.icon = icon; }
    public final List<NativeAd.Image> getImages() { return images; }
    public final void setImages(List<NativeAd.Image> images) { this.images = images; }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }
}
