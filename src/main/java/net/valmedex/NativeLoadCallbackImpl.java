package net.valmedex;

/**
 * Turns the native ad holder's preparation result into the adapter's final load result.
 */
class NativeLoadCallbackImpl
implements NativeLoadCallback {
    final NativeAdapterListener listener;
    final NativeAdHolder nativeAd;

    NativeLoadCallbackImpl(NativeAdapterListener nativeAdapterListener, NativeAdHolder nativeAdHolder) {
        this.listener = nativeAdapterListener;
        this.nativeAd = nativeAdHolder;
    }

    @Override
    public void onFailure() {
        // A preparation failure is reported with the fixed code 3, not with any SDK error code.
        this.listener.adapter.mNativeListener.onAdFailedToLoad(this.listener.adapter, 3);
    }

    @Override
    public void onSuccess() {
        // On success the prepared holder is what is handed to the native listener.
        this.listener.adapter.mNativeListener.onAdLoaded(this.listener.adapter, this.nativeAd);
    }
}
