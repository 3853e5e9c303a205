/*
 * Describes access to the parts of a native ad view: a getter for each sub-view or container and
 * for the root, plus a setter for a star rating value.
 */
package net.valmedex;

import android.view.View;
import android.view.ViewGroup;

public interface NativeViewHolder {
    View getBodyView();

    ViewGroup getMediaContainer();

    View getIconView();

    ViewGroup getAdChoicesContainer();

    View getRootView();

    View getHeadlineView();

    View getMediaView();

    View getAdvertiserView();

    View getStarRatingView();

    View getStoreView();

    View getPriceView();

    View getCallToActionView();

    void setStarRating(Double starRating);

    View getReviewCountView();
}
