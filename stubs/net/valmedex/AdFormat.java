// Stand-in for the IronSource SDK 6.x's ad unit kinds (not served), under the name the code uses.
package net.valmedex;

public enum AdFormat {
    REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
}
