package net.valmedex;

import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.norbenix.fb.FbAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * A loaded Facebook native ad mapped as an app-install ad. prepare() fills the mapper from the ad's
 * assets; tracking the rendered views registers them with the ad.
 */
public class NativeAdHolder extends NativeAppInstallAdMapper {
    final FbAdapter adapter;
    private final NativeAd nativeAd;
    private MediaView mediaView;

    public NativeAdHolder(FbAdapter fbAdapter, NativeAd nativeAd, NativeAdOptions nativeAdOptions) {
        this.adapter = fbAdapter;
        this.nativeAd = nativeAd;
    }

    /**
     * An ad without headline, body or call to action cannot be shown as an app-install ad and
     * fails.
     */
    public void prepare(NativeLoadCallback callback) {
        if (nativeAd.getAdHeadline() == null || nativeAd.getAdBodyText() == null || nativeAd.getAdCallToAction() == null) {
            callback.onFailure();
            return;
        }
        setHeadline(nativeAd.getAdHeadline());
        setBody(nativeAd.getAdBodyText());
        setCallToAction(nativeAd.getAdCallToAction());
        // The media view is kept in a field because trackViews must hand this same view to
        // registerViewForInteraction.
        mediaView = new MediaView(adapter.mContext);
        mediaView.setListener(new MediaViewVideoListener(this));
        setMediaView(mediaView);
        // Social context may be null here, since only headline, body and call to action are
        // checked before this point.
        getExtras().putCharSequence("social_context", nativeAd.getAdSocialContext());
        callback.onSuccess();
    }

    @Override
    public void trackViews(View view, Map<String, View> clickableViews, Map<String, View> nonClickableViews) {
        // Clickable views are copied into a new list for the ad. mediaView is the one built in
        // prepare, so before a successful prepare it is still null.
        nativeAd.registerViewForInteraction(view, mediaView, new ArrayList<>(clickableViews.values()));
    }
}
