/*
 * Finds the parts of an inflated native ad layout by looking up, on each call, the view id the
 * factory stored for that part inside the root view. Nothing is cached, so each getter repeats the
 * findViewById search. The holder keeps the factory itself rather than copies of its ids, so id
 * changes made on the factory after creation show up in later lookups.
 */
package net.valmedex;

import android.view.View;
import android.view.ViewGroup;

class NativeAdViewHolderImpl implements NativeViewHolder {

    final View rootView;
    final NativeLayoutHolderFactory builder;

    NativeAdViewHolderImpl(NativeLayoutHolderFactory builder, View rootView) {
        this.builder = builder;
        this.rootView = rootView;
    }

    @Override
    public View getHeadlineView() {

        // Ids with no setter on the factory, such as the media view, advertiser, star rating and
        // review count ids, keep their default 0 and are looked up as 0.
        return rootView.findViewById(builder.headlineId);
    }

    @Override
    public View getBodyView() {

        return rootView.findViewById(builder.bodyId);
    }

    @Override
    public ViewGroup getMediaContainer() {
        // The cast throws ClassCastException if the id names a view that is not a ViewGroup.
        return (ViewGroup) rootView.findViewById(builder.mediaContainerId);
    }

    @Override
    public View getIconView() {
        return rootView.findViewById(builder.iconViewId);
    }

    @Override
    public ViewGroup getAdChoicesContainer() {
        return (ViewGroup) rootView.findViewById(builder.adChoicesId);
    }

    @Override
    public View getCallToActionView() {
        return rootView.findViewById(builder.callToActionId);
    }

    @Override
    public View getPriceView() {

        return rootView.findViewById(builder.priceViewId);
    }

    @Override
    public View getStoreView() {
        return rootView.findViewById(builder.storeViewId);
    }

    @Override
    public View getAdvertiserView() {
        return rootView.findViewById(builder.advertiserId);
    }

    @Override
    public View getStarRatingView() {
        return rootView.findViewById(builder.starRatingId);
    }

    @Override
    public View getMediaView() {
        return rootView.findViewById(builder.mediaViewId);
    }

    @Override
    public View getRootView() {
        // Returned directly, with no lookup.
        return rootView;
    }

    @Override
    public void setStarRating(Double starRating) {

    }

    @Override
    public View getReviewCountView() {
        return rootView.findViewById(builder.reviewCountId);
    }
}
