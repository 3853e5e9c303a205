// Stand-in for the IronSource SDK 6.x's rewarded video listener (not served), under the name the
// code uses.
package net.valmedex;

public interface AdEventListener {
    void onAdOpened();

    void onAvailabilityChanged(boolean available);

    void onAdClosed();

    void onAdClicked(AdInfo info);

    void onAdRewarded(AdInfo info);

    void onAdFailed(IronSourceError error);
}
