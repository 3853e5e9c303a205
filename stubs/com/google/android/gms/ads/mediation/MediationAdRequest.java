// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): the targeting a mediation adapter is given.
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    boolean isTesting();

    int taggedForChildDirectedTreatment();

    boolean isDesignedForFamilies();
}
