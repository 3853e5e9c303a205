// Stand-in for the MoPub SDK 5.x: the reward a completed rewarded video grants.
package com.mopub.common;

public final class MoPubReward {
}
