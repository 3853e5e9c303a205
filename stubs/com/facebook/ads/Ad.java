// Stand-in for Facebook Audience Network 5.x (served only as an .aar whose dependencies cannot be
// reached): an ad that loads from its placement id, without network.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
