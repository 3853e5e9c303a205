// Stand-in for Vungle Warren 6.x's load callback (com.vungle.warren, not served).
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
