// Stand-in for Vungle Warren 6.x's init callback (com.vungle.warren, not served).
package com.vungle.warren;

public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementId);
}
