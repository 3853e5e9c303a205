// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the AdMob network's own
// mediation adapter; its class names the AdMob extras in a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
