// Stand-in for the MoPub SDK 5.x: the start-up settings, built from any ad unit id of the app.
package com.mopub.common;

public class SdkConfiguration {

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
