// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the app's native ad preferences (a type only here).
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
}
