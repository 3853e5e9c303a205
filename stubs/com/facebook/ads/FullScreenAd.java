// Stand-in for Facebook Audience Network 5.x (part of the stand-in, no SDK class): what the
// interstitial and the rewarded video share; fills when its placement id is non-empty and, shown
// once loaded, plays through its listener.
package com.facebook.ads;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    private L listener;
    private boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        loaded = AdDelivery.load(this, placementId, listener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded || listener == null) {
            return false;
        }
        loaded = false;
        play(listener);
        return true;
    }

    /** Posts the shown ad's callbacks. */
    abstract void play(L listener);

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
