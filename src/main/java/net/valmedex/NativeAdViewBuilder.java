/*
 * Builds views for native ads from a view holder and one of the Google mediation mapper types,
 * using configured keys to decide which asset views respond to clicks. The keys string is parsed
 * once in the constructor, and buildView then dispatches on the mapper's subtype. For an
 * app-install mapper, buildInstallView fills each asset view the holder provides, wraps the root
 * view in a NativeAdLayout, moves the mapper's media view into the media container, registers
 * clickable views through trackViews and places the AdChoices content. The NativeAdLayout is what
 * it returns.
 */
package net.valmedex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.HashMap;
import java.util.Map;

public class NativeAdViewBuilder {

    /**
     * Given to RuleParser.parseKeys together with the configured string.
     */
    private static final String[] requiredKeys = {
            StringConstants.CLICK_CALL_TO_ACTION
    };
    /**
     * Parsed click keys, searched by hasKeys.
     */
    private final String[] keys;

    public NativeAdViewBuilder(String keysString) {
        this.keys = RuleParser.parseKeys(keysString, requiredKeys);
    }

    public View buildCustomTemplateView(NativeViewHolderFactory builder, ViewGroup container, NativeCustomTemplateAd templateAd) {
        return null;
    }

    private View buildInstallView(NativeViewHolderFactory builder, ViewGroup container, NativeAppInstallAdMapper nativeAppInstallAdMapper) {
        NativeViewHolder nativeViewHolder = builder.createViewHolder(container);
        View view = nativeViewHolder.getRootView();
        Context context = view.getContext();
        // The root view is added to this layout below, and the layout, not the root, goes to
        // trackViews and is returned.
        final NativeAdLayout nativeAdLayout = new NativeAdLayout(context);

        final View iconView = nativeViewHolder.getIconView();
        if (iconView != null) {
            ImageLoader.load(nativeAppInstallAdMapper.getIcon(), iconView);
        }

        // Precondition: the holder's headline, body, call-to-action, store and price views, when
        // present, must be TextViews, or the cast throws ClassCastException.
        TextView headlineView = (TextView) nativeViewHolder.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(nativeAppInstallAdMapper.getHeadline());
        }

        TextView bodyView = (TextView) nativeViewHolder.getBodyView();
        if (bodyView != null) {
            bodyView.setText(nativeAppInstallAdMapper.getBody());
        }

        TextView callToActionView = (TextView) nativeViewHolder.getCallToActionView();
        if (callToActionView != null) {
            callToActionView.setText(nativeAppInstallAdMapper.getCallToAction());
        }

        TextView storeView = (TextView) nativeViewHolder.getStoreView();
        if (storeView != null) {
            storeView.setText(nativeAppInstallAdMapper.getStore());
        }

        TextView priceView = (TextView) nativeViewHolder.getPriceView();
        if (priceView != null) {
            priceView.setText(nativeAppInstallAdMapper.getPrice());
        }

        final View starRatingView = nativeViewHolder.getStarRatingView();
        // Star rating is set through the holder only when the layout has a star-rating view.
        if (starRatingView != null) {
            nativeViewHolder.setStarRating(nativeAppInstallAdMapper.getStarRating());
        }

        // The advertiser view shows the extras' social_context value; with no extras or no such
        // key it gets null, which a TextView shows as empty.
        Bundle extras = nativeAppInstallAdMapper.getExtras();
        View advertiserView = nativeViewHolder.getAdvertiserView();
        if (advertiserView instanceof TextView) {
            CharSequence socialContext = null;
            if (extras != null && extras.containsKey("social_context")) {
                socialContext = extras.getCharSequence("social_context");
            }

            ((TextView) advertiserView).setText(socialContext);
        }

        final ViewGroup mediaContainer = nativeViewHolder.getMediaContainer();
        // The mapper's media view leaves any previous parent before joining the media container;
        // without a container it is not placed but can still be registered as clickable.
        MediaView mediaView = (MediaView) nativeAppInstallAdMapper.zzvy();
        if (mediaContainer != null) {
            ViewUtils.removeFromParent(mediaView);
            mediaContainer.addView(mediaView);
        }

        nativeAdLayout.addView(view);
        // Only asset views enabled by the configured keys become clickable
        Map<String, View> clickable = new HashMap<>();
        // Each asset joins the map when its view exists and the keys contain CLICK_ALL,
        // CLICK_AD_VIEW or that asset's own key; if the parsed keys hold only CLICK_ICON, just the
        // icon view is put, under "2003".
        if (headlineView != null && hasKeys(StringConstants.CLICK_ALL, StringConstants.CLICK_AD_VIEW, StringConstants.CLICK_HEADLINE)) {
            clickable.put("2001", headlineView);
        }

        if (callToActionView != null && hasKeys(StringConstants.CLICK_ALL, StringConstants.CLICK_AD_VIEW, StringConstants.CLICK_CALL_TO_ACTION)) {
            clickable.put("2002", callToActionView);
        }

        if (iconView != null && hasKeys(StringConstants.CLICK_ALL, StringConstants.CLICK_AD_VIEW, StringConstants.CLICK_ICON)) {
            clickable.put("2003", iconView);
        }

        if (bodyView != null && hasKeys(StringConstants.CLICK_ALL, StringConstants.CLICK_AD_VIEW, StringConstants.CLICK_BODY)) {
            clickable.put("2004", bodyView);
        }

        if (storeView != null && hasKeys(StringConstants.CLICK_ALL, StringConstants.CLICK_AD_VIEW, StringConstants.CLICK_STORE)) {
            clickable.put("2005", storeView);
        }

        if (priceView != null && hasKeys(StringConstants.CLICK_ALL, StringConstants.CLICK_AD_VIEW, StringConstants.CLICK_PRICE)) {
            clickable.put("2006", priceView);
        }

        if (starRatingView != null && hasKeys(StringConstants.CLICK_ALL, StringConstants.CLICK_AD_VIEW, StringConstants.CLICK_RATING)) {
            clickable.put("2008", starRatingView);
        }

        if (mediaView != null && hasKeys(StringConstants.CLICK_ALL, StringConstants.CLICK_AD_VIEW, StringConstants.CLICK_MEDIA)) {
            clickable.put("2011", mediaView);
        }

        // Registration happens after the root is inside nativeAdLayout, and the second map is
        // passed empty.
        nativeAppInstallAdMapper.trackViews(nativeAdLayout, clickable, new HashMap<>());
        ViewGroup adChoicesContainer = nativeViewHolder.getAdChoicesContainer();
        View adChoicesContent = nativeAppInstallAdMapper.getAdChoicesContent();
        if (adChoicesContainer != null && adChoicesContent != null) {
            // Existing children are removed so repeated builds leave one AdChoices view in the
            // container.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adChoicesContent);
        }

        return nativeAdLayout;
    }

    private View buildContentView(NativeViewHolderFactory builder, ViewGroup container, NativeContentAdMapper nativeContentAdMapper) {
        return null;
    }

    /**
     * True once StringArrayUtils.containsIgnoreCase finds any given key in keys; a null varargs
     * array or no match gives false.
     */
    private boolean hasKeys(String... list) {
        if (list == null) {
            return false;
        }

        for (String key : list) {
            if (StringArrayUtils.containsIgnoreCase(keys, key)) {
                return true;
            }
        }

        return false;
    }

    public View buildView(NativeViewHolderFactory viewBinder, ViewGroup container, NativeAdMapper nativeAdMapper) {
        // Install mappers go to buildInstallView and content mappers to buildContentView; any
        // other subtype gives null.
        if (nativeAdMapper instanceof NativeAppInstallAdMapper) {
            return buildInstallView(viewBinder, container, (NativeAppInstallAdMapper) nativeAdMapper);
        }
        if (nativeAdMapper instanceof NativeContentAdMapper) {
            return buildContentView(viewBinder, container, (NativeContentAdMapper) nativeAdMapper);
        }

        return null;
    }

    public View buildUnifiedView(NativeViewHolderFactory viewBinder, ViewGroup container, UnifiedNativeAdMapper unifiedNativeAdMapper) {
        return null;
    }
}
