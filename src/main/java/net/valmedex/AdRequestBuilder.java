/*
 * Gathers the options for one AdRequest2 through chained setters that each return this same
 * builder; build() hands the current values to AdRequest2's constructor, which wraps the
 * containers weakly.
 */
package net.valmedex;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds AdRequest2. Defaults: mediation, show and auto-show on, test mode off; timeout, cutoff and
 * child-directed unset (null).
 */
public class AdRequestBuilder {
    final Context context;
    final String adUnitId;
    private ViewGroup container;
    private ViewGroup fallbackContainer;
    private NativeViewHolderFactory builder;
    private boolean mediationEnabled = true;
    private boolean shouldShow = true;
    private boolean autoShow = true;
    private Boolean childDirected;
    private boolean testMode = false;
    private Long cutoff;
    private Long timeout;

    public AdRequestBuilder(Context context, String adUnitId) {
        // Both are required: a null fails here with IllegalArgumentException before any field is
        // set.
        if (context == null || adUnitId == null) {
            throw new IllegalArgumentException();
        }
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdRequestBuilder withCutoff(long cutoff) {
        // Boxed into a Long, so any call, even with 0, marks the cutoff as set.
        this.cutoff = cutoff;
        return this;
    }

    public AdRequestBuilder withChildDirected(boolean childDirected) {
        // Stores an explicit value, so passing false still overrides the placement config's flag
        // in AdbBannerAd.show().
        this.childDirected = childDirected;
        return this;
    }

    public AdRequest2 build() {
        // The builder is not reset, so each call makes a new request from the current values, and
        // later setter calls leave requests that were already built unchanged.
        return new AdRequest2(this.context, this.adUnitId, this.container,
                this.fallbackContainer, this.builder,
                this.mediationEnabled, this.shouldShow, this.autoShow,
                this.childDirected, this.testMode,
                this.timeout, this.cutoff);
    }

    public AdRequestBuilder withTimeout(long timeout) {
        // As with the cutoff, any call leaves the timeout non-null.
        this.timeout = timeout;
        return this;
    }

    public AdRequestBuilder withContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public AdRequestBuilder withShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
        return this;
    }

    public AdRequestBuilder withAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
        return this;
    }

    public AdRequestBuilder withMediationEnabled(boolean mediationEnabled) {
        this.mediationEnabled = mediationEnabled;
        return this;
    }
}
