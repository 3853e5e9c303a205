/*
 * Turns a loaded native ad into a view tree built from a caller's view holder. For app-install,
 * content and unified mappers, it fills each holder view that exists and registers it on the
 * matching Google ad view. It then wraps the holder root in that ad view and hands the ad view to
 * the mapper for tracking. Custom template ads are filled by asset name straight into the holder
 * root, get a click listener per asset and record an impression at once. Media goes into a new
 * MediaView when the holder offers a container; otherwise the first image is loaded into the
 * holder's image view.
 */
package net.valmedex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.List;

public class NativeViewBinder {
    /**
     * Each field is filled only when the holder supplies its view, so a layout can leave any field
     * out; the caller gets the NativeAppInstallAdView, not the holder root.
     */
    private View createAppInstallAdView(
            NativeViewHolderFactory binder, ViewGroup container, NativeAppInstallAdMapper app) {
        NativeViewHolder holder = binder.createViewHolder(container);
        View adView = holder.getRootView();
        Context context = adView.getContext();
        NativeAppInstallAdView appInstall = new NativeAppInstallAdView(context);

        View view = holder.getIconView();
        if (view != null) {
            ImageLoader.load(app.getIcon(), view);
            appInstall.setIconView(view);
        }

        // Text field views are cast to TextView, so a layout must supply TextView subclasses for
        // them or a ClassCastException is thrown.
        TextView headline = (TextView) holder.getHeadlineView();
        if (headline != null) {
            headline.setText(app.getHeadline());
            appInstall.setHeadlineView(headline);
        }

        TextView body = (TextView) holder.getBodyView();
        if (body != null) {
            body.setText(app.getBody());
            appInstall.setBodyView(body);
        }

        TextView cta = (TextView) holder.getCallToActionView();
        if (cta != null) {
            cta.setText(app.getCallToAction());
            appInstall.setCallToActionView(cta);
        }

        TextView store = (TextView) holder.getStoreView();
        if (store != null) {
            store.setText(app.getStore());
            appInstall.setStoreView(store);
        }

        TextView price = (TextView) holder.getPriceView();
        if (price != null) {
            price.setText(app.getPrice());
            appInstall.setPriceView(price);
        }

        View starRating = holder.getStarRatingView();
        if (starRating != null) {
            // The numeric rating goes to the holder to display, while the ad view is only told
            // which view shows it.
            holder.setStarRating(app.getStarRating());
            appInstall.setStarRatingView(starRating);
        }

        MediaView mediaView = null;
        ViewGroup mediaViewContainer = holder.getMediaContainer();
        if (mediaViewContainer != null) {
            // A MediaView is preferred; if creating it fails, the image path below is used
            // instead.
            mediaView = createMediaView(mediaViewContainer);
            if (mediaView != null) {
                appInstall.setMediaView(mediaView);
            }
        }

        View image = holder.getMediaView();
        // The image view is used only when there is no MediaView; with a null or empty image list
        // it is still registered but gets no image.
        if (mediaView == null && image != null) {
            List<NativeAd.Image> images = app.getImages();
            if (images != null && images.size() > 0) {
                ImageLoader.load(images.get(0), image);
            }
            appInstall.setImageView(image);
        }

        // The holder root becomes the ad view's child, and tracking starts only after every asset
        // view has been registered.
        appInstall.addView(adView);
        app.trackView(appInstall);
        return appInstall;
    }

    private View createContentAdView(
            NativeViewHolderFactory binder, ViewGroup container, NativeContentAdMapper mapper) {
        // Follows the app-install path, but with a logo in place of the icon, an advertiser field,
        // and no store, price or rating.
        NativeViewHolder holder = binder.createViewHolder(container);
        View adView = holder.getRootView();
        Context context = adView.getContext();

        NativeContentAdView contentAd = new NativeContentAdView(context);
        View view = holder.getIconView();
        if (view != null) {
            // The holder's icon slot shows the content ad's logo.
            ImageLoader.load(mapper.getLogo(), view);
            contentAd.setLogoView(view);
        }
        TextView headline = (TextView) holder.getHeadlineView();
        if (headline != null) {
            headline.setText(mapper.getHeadline());
            contentAd.setHeadlineView(headline);
        }
        TextView body = (TextView) holder.getBodyView();
        if (body != null) {
            body.setText(mapper.getBody());
            contentAd.setBodyView(body);
        }
        TextView cta = (TextView) holder.getCallToActionView();
        if (cta != null) {
            cta.setText(mapper.getCallToAction());
            contentAd.setCallToActionView(cta);
        }
        TextView advertiser = (TextView) holder.getAdvertiserView();
        if (advertiser != null) {
            advertiser.setText(mapper.getAdvertiser());
            contentAd.setAdvertiserView(advertiser);
        }

        MediaView mediaView = null;
        ViewGroup mediaViewContainer = holder.getMediaContainer();
        if (mediaViewContainer != null) {
            mediaView = createMediaView(mediaViewContainer);
            if (mediaView != null) {
                contentAd.setMediaView(mediaView);
            }
        }

        View image = holder.getMediaView();
        if (mediaView == null && image != null) {
            List<NativeAd.Image> images = mapper.getImages();
            if (images != null && images.size() > 0) {
                ImageLoader.load(images.get(0), image);
            }
            contentAd.setImageView(image);
        }

        contentAd.addView(adView);
        mapper.trackView(contentAd);
        return contentAd;
    }

    private static MediaView createMediaView(ViewGroup mediaViewContainer) {
        // Builds a MediaView that fills the container and adds it there; any exception during
        // creation or insertion returns null, so callers fall back to the image view.
        try {
            MediaView mediaView = new MediaView(mediaViewContainer.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mediaView.setLayoutParams(layoutParams);
            mediaViewContainer.addView(mediaView);
            return mediaView;
        } catch (Exception e) {
            return null;
        }
    }

    private static void setClickListener(View view, String assetName, NativeCustomTemplateAd ad) {
        // A null view gets no listener; each listener reports its fixed asset name when clicked.
        if (view == null) {
            return;
        }
        view.setOnClickListener(new ClickTrackingListener(ad, assetName));
    }

    public View createCustomTemplateView(
            NativeViewHolderFactory binder, ViewGroup container, NativeCustomTemplateAd ad) {
        // Unlike the mapper paths, no Google ad view wrapper is made, and the holder root itself
        // is returned; assets are read by their template names.
        NativeViewHolder holder = binder.createViewHolder(container);
        View adView = holder.getRootView();

        View iconView = holder.getIconView();
        NativeAd.Image icon = ad.getImage("IconImage");
        if (iconView != null && icon != null) {
            ImageLoader.load(icon, iconView);
        }

        // The holder's headline view shows the "Caption" asset, and its body view shows the
        // "Headline" asset.
        TextView capView = (TextView) holder.getHeadlineView();
        if (capView != null) {
            capView.setText(ad.getText("Caption"));
        }

        TextView headlineView = (TextView) holder.getBodyView();
        if (headlineView != null) {
            headlineView.setText(ad.getText("Headline"));
        }

        TextView ctaButton = (TextView) holder.getCallToActionView();
        if (ctaButton != null) {
            ctaButton.setText(ad.getText("CallToAction"));
        }

        TextView storeView = (TextView) holder.getStoreView();
        if (storeView != null) {
            storeView.setText(ad.getText("Store"));
        }

        TextView priceView = (TextView) holder.getPriceView();
        if (priceView != null) {
            priceView.setText(ad.getText("Price"));
        }

        View starRatingView = holder.getStarRatingView();
        if (starRatingView != null) {
            CharSequence starRating = ad.getText("StarRating");
            // The "StarRating" text is parsed as a double, so "4.5" gives 4.5; text that is not a
            // number throws NumberFormatException, and a missing asset passes null.
            holder.setStarRating(starRating != null ? Double.valueOf(starRating.toString()) : null);
        }

        ViewGroup mediaViewContainer = holder.getMediaContainer();
        View mainImageView = holder.getMediaView();
        MediaView mediaView = ad.getVideoMediaView();
        NativeAd.Image mainImage = ad.getImage("MainImage");
        // The ad's video MediaView is taken from any earlier parent and moved into the container;
        // failing that, "MainImage" is loaded when both the image and its view exist.
        if (mediaViewContainer != null && mediaView != null) {
            ViewUtils.removeFromParent(mediaView);
            mediaViewContainer.addView(mediaView);
        } else if (mainImage != null && mainImageView != null) {
            ImageLoader.load(mainImage, mainImageView);
        }

        // The impression is recorded as soon as the view is built, before it is attached or
        // visible.
        ad.recordImpression();

        setClickListener(iconView, "IconImage", ad);
        setClickListener(capView, "Caption", ad);
        setClickListener(headlineView, "Headline", ad);
        setClickListener(ctaButton, "CallToAction", ad);
        // mediaView is null when the ad has no video view, and setClickListener then skips it.
        setClickListener(mediaView, "Media", ad);
        setClickListener(mainImageView, "MainImage", ad);

        return adView;
    }

    public View createNativeAdView(
            NativeViewHolderFactory binder, ViewGroup container, NativeAdMapper ad) {
        // Only app-install and content mappers are handled; any other NativeAdMapper returns null,
        // which makes show() stop.
        if (ad instanceof NativeAppInstallAdMapper) {
            return createAppInstallAdView(binder, container, (NativeAppInstallAdMapper) ad);
        } else if (ad instanceof NativeContentAdMapper) {
            return createContentAdView(binder, container, (NativeContentAdMapper) ad);
        }
        return null;
    }

    public View createUnifiedAdView(
            NativeViewHolderFactory binder, ViewGroup container, UnifiedNativeAdMapper ad) {
        // Same field-by-field pattern as the app-install path, on a UnifiedNativeAdView, with the
        // root wrapped inside it.
        NativeViewHolder holder = binder.createViewHolder(container);
        View adView = holder.getRootView();
        Context context = adView.getContext();
        UnifiedNativeAdView unifiedAdView = new UnifiedNativeAdView(context);

        View view = holder.getIconView();
        if (view != null) {
            ImageLoader.load(ad.getIcon(), view);
            unifiedAdView.setIconView(view);
        }

        TextView headline = (TextView) holder.getHeadlineView();
        if (headline != null) {
            headline.setText(ad.getHeadline());
            unifiedAdView.setHeadlineView(headline);
        }

        TextView body = (TextView) holder.getBodyView();
        if (body != null) {
            body.setText(ad.getBody());
            unifiedAdView.setBodyView(body);
        }

        TextView cta = (TextView) holder.getCallToActionView();
        if (cta != null) {
            cta.setText(ad.getCallToAction());
            unifiedAdView.setCallToActionView(cta);
        }

        TextView store = (TextView) holder.getStoreView();
        if (store != null) {
            store.setText(ad.getStore());
            unifiedAdView.setStoreView(store);
        }

        TextView price = (TextView) holder.getPriceView();
        if (price != null) {
            price.setText(ad.getPrice());
            unifiedAdView.setPriceView(price);
        }

        View starRating = holder.getStarRatingView();
        if (starRating != null) {
            holder.setStarRating(ad.getStarRating());
            unifiedAdView.setStarRatingView(starRating);
        }

        MediaView mediaView = null;
        ViewGroup mediaViewContainer = holder.getMediaContainer();
        if (mediaViewContainer != null) {
            mediaView = createMediaView(mediaViewContainer);
            if (mediaView != null) {
                unifiedAdView.setMediaView(mediaView);
            }
        }

        View image = holder.getMediaView();
        if (mediaView == null && image != null) {
            List<NativeAd.Image> images = ad.getImages();
            if (images != null && images.size() > 0) {
                ImageLoader.load(images.get(0), image);
            }
            unifiedAdView.setImageView(image);
        }

        unifiedAdView.addView(adView);
        // Tracking is registered with null for both asset maps, after every asset view has been
        // set on the unified view.
        ad.trackViews(unifiedAdView, null, null);
        return unifiedAdView;
    }

}
