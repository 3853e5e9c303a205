// Stand-in for the MoPub SDK 5.x: the start-up settings, built from any ad unit id of the app.
package com.mopub.common;

public class SdkConfiguration {
    private final String adUnitId;

    SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
