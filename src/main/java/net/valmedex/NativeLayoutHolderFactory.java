/*
 * Holds a layout resource and the view ids of its ad parts, set through chained setters that each
 * return this, and inflates a fresh copy of the layout on every createViewHolder call. The
 * returned holder keeps a reference to this factory and reads its ids at lookup time. Ids without
 * a setter here keep their default 0.
 */
package net.valmedex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NativeLayoutHolderFactory implements NativeViewHolderFactory {

    int bodyId;
    int mediaContainerId;
    int iconViewId;
    int adChoicesId;

    private final Context context;
    private final int layoutId;
    int headlineId;
    int mediaViewId;
    int advertiserId;
    int starRatingId;
    int callToActionId;
    int priceViewId;
    int reviewCountId;
    int storeViewId;

    public NativeLayoutHolderFactory(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Sets storeViewId, which getStoreView reads.
     */
    public NativeLayoutHolderFactory setStoreId(int id) {
        this.storeViewId = id;

        return this;
    }

    public NativeLayoutHolderFactory setIconViewId(int id) {
        this.iconViewId = id;

        return this;
    }
    public NativeLayoutHolderFactory setAdChoicesId(int id) {
        this.adChoicesId = id;

        return this;
    }
    public NativeLayoutHolderFactory setPriceId(int id) {
        this.priceViewId = id;

        return this;
    }
    public NativeLayoutHolderFactory setHeadlineId(int id) {
        this.headlineId = id;

        return this;
    }
    public NativeLayoutHolderFactory setMediaContainerId(int id) {
        this.mediaContainerId = id;

        return this;
    }

    @Override
    public NativeViewHolder createViewHolder(ViewGroup root) {

        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned without being added to it.
        View view = LayoutInflater.from(context)
                .inflate(layoutId, root, false);

        return new NativeAdViewHolderImpl(this, view);
    }

    public NativeLayoutHolderFactory setCallToActionId(int id) {
        this.callToActionId = id;

        return this;
    }
}
