/*
 * Passes a NativeAdHolder's preparation result back to the native listener of the FbAdapter,
 * reached through the given NativeAdapterListener.
 */
package net.valmedex;

import com.google.android.gms.ads.AdRequest;

class NativeLoadCallbackImpl
implements NativeLoadCallback {
    final NativeAdapterListener listener;
    final NativeAdHolder holder;

    NativeLoadCallbackImpl(NativeAdapterListener nativeAdapterListener, NativeAdHolder nativeAdHolder) {
        this.listener = nativeAdapterListener;
        this.holder = nativeAdHolder;
    }

    @Override
    public void onFailure() {
        // A preparation failure is reported as no fill, not with any SDK error code.
        this.listener.adapter.mNativeListener.onAdFailedToLoad(this.listener.adapter, AdRequest.ERROR_CODE_NO_FILL);
    }

    @Override
    public void onSuccess() {
        // On success, the holder itself is handed over as the loaded ad.
        this.listener.adapter.mNativeListener.onAdLoaded(this.listener.adapter, this.holder);
    }
}
