/*
 * Builds a native ad view by creating a view holder from the given factory and filling its slots
 * from the ad mapper. Only app-install mappers get filled: render dispatches by mapper type, while
 * the content path and the unified and custom template entry points return null, which
 * MoPubNativeAdapter.show treats as nothing to show.
 */
package net.valmedex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.List;

public class NativeAdRenderer {

    private View renderAppInstall(NativeViewHolderFactory viewBinder, ViewGroup container, NativeAppInstallAdMapper nativeAppInstallAdMapper) {
        // The holder's root view is what gets tracked and returned; every slot is optional and is
        // skipped when the holder has no view for it.
        NativeViewHolder holder = viewBinder.createViewHolder(container);
        View view = holder.getRootView();
        final Context context = view.getContext();
        View imageView = holder.getIconView();
        if (imageView != null) {
            ImageLoader.load(nativeAppInstallAdMapper.getIcon(), imageView);
        }
        // The media slot shows only the first image, and an empty or null image list leaves it
        // untouched.
        imageView = holder.getMediaView();
        if (imageView != null) {
            List<NativeAd.Image> images = nativeAppInstallAdMapper.getImages();
            if (images != null && images.size() > 0) {
                ImageLoader.load(images.get(0), imageView);
            }

        }
        // The headline, body, call-to-action, store and price slots are cast to TextView, so a
        // holder must supply text views for them.
        TextView textView = (TextView) holder.getHeadlineView();
        if (textView != null) {
            textView.setText(nativeAppInstallAdMapper.getHeadline());
        }
        textView = (TextView) holder.getBodyView();
        if (textView != null) {
            textView.setText(nativeAppInstallAdMapper.getBody());
        }
        textView = (TextView) holder.getCallToActionView();
        if (textView != null) {
            textView.setText(nativeAppInstallAdMapper.getCallToAction());
        }
        textView = (TextView) holder.getStoreView();
        if (textView != null) {
            textView.setText(nativeAppInstallAdMapper.getStore());
        }
        textView = (TextView) holder.getPriceView();
        if (textView != null) {
            textView.setText(nativeAppInstallAdMapper.getPrice());
        }
        // The rating is passed through the holder rather than set on the view directly.
        if (holder.getStarRatingView() != null) {
            holder.setStarRating(nativeAppInstallAdMapper.getStarRating());
        }
        // The mapper gets the root view so it can track impressions and clicks on the whole ad.
        nativeAppInstallAdMapper.trackView(view);
        return view;
    }

    private View renderContent(NativeViewHolderFactory viewBinder, ViewGroup container, NativeContentAdMapper nativeContentAdMapper) {
        return null;
    }

    public View renderCustomTemplate(NativeViewHolderFactory viewBinder, ViewGroup container, NativeCustomTemplateAd customTemplateAd) {
        return null;
    }

    /**
     * Mappers that are neither app-install nor content yield null.
     */
    public View render(NativeViewHolderFactory viewBinder, ViewGroup container, NativeAdMapper nativeAdMapper) {
        if (nativeAdMapper instanceof NativeAppInstallAdMapper) {
            return renderAppInstall(viewBinder, container, (NativeAppInstallAdMapper) nativeAdMapper);
        }
        if (nativeAdMapper instanceof NativeContentAdMapper) {
            return renderContent(viewBinder, container, (NativeContentAdMapper) nativeAdMapper);
        }
        return null;
    }

    public View renderUnified(NativeViewHolderFactory viewBinder, ViewGroup container, UnifiedNativeAdMapper nativeAdMapper) {
        return null;
    }
}
