// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the SDK's internal client
// registry; zzif() gives the shared utility that zzamu's static member stands for.
package com.google.android.gms.internal.ads;

public final class zzkb {
    private static final zzamu utility = new zzamu();

    public static zzamu zzif() {
        return utility;
    }
}
