// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): an ad request built from
// targeting values; the stand-in serves without network, so it keeps none of them.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {

        public Builder setBirthday(Date birthday) {
            return this;
        }

        public Builder setGender(int gender) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder setLocation(Location location) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public Builder setIsDesignedForFamilies(boolean designedForFamilies) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
