// Stand-in for the MoPub SDK 5.x: the error codes its callbacks report.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, NETWORK_NO_FILL, NETWORK_INVALID_STATE, NETWORK_TIMEOUT, UNSPECIFIED
}
