// Stand-in for Google Mobile Ads 15.x (play-services-ads, not served): an ad request built from
// targeting values; the stand-in keeps them but serves without network.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    final List<String> keywords;
    final List<String> testDevices;
    final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Builder b) {
        keywords = b.keywords;
        testDevices = b.testDevices;
        networkExtras = b.networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class Builder {
        final List<String> keywords = new ArrayList<>();
        final List<String> testDevices = new ArrayList<>();
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        Date birthday;
        int gender;
        Location location;
        Boolean childDirected;
        boolean designedForFamilies;

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public Builder setIsDesignedForFamilies(boolean designedForFamilies) {
            this.designedForFamilies = designedForFamilies;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
