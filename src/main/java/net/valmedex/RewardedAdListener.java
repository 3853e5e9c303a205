/*
 * Relays rewarded video SDK callbacks to the rewarded listener of an FbAdapter. Load, error, click
 * and close events map directly onto that listener. Completion is reported as the video
 * completing, followed by a reward of amount one.
 */
package net.valmedex;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norbenix.fb.FbAdapter;

public class RewardedAdListener
implements RewardedVideoAdListener {
    final FbAdapter adapter;

    /**
     * Reached only through the public constructor, which ignores its ConstructorTag.
     */
    private RewardedAdListener(FbAdapter fbAdapter) {
        this.adapter = fbAdapter;
    }

    public RewardedAdListener(FbAdapter fbAdapter, ConstructorTag tag) {
        this(fbAdapter);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click sends clicked and then left application, with no opened event.
        this.adapter.mRewardedListener.onAdClicked(this.adapter);
        this.adapter.mRewardedListener.onAdLeftApplication(this.adapter);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.adapter.mRewardedListener.onAdLoaded(this.adapter);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String errorMessage = adError.getErrorMessage();
        // A null or empty message only skips the log; the failure is still forwarded.
        if (!TextUtils.isEmpty(errorMessage)) {
            Log.w("FbAdapter", errorMessage);
        }
        this.adapter.mRewardedListener.onAdFailedToLoad(this.adapter, this.adapter.convertErrorCode(adError));
    }

    /**
     * Impression logging is not forwarded.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onRewardedVideoClosed() {
        this.adapter.mRewardedListener.onAdClosed(this.adapter);
    }

    @Override
    public void onRewardedVideoCompleted() {
        // The listener first learns that the video completed, then receives a new RewardItemImpl,
        // always in that order.
        this.adapter.mRewardedListener.onVideoCompleted(this.adapter);
        this.adapter.mRewardedListener.onRewarded(this.adapter, new RewardItemImpl(this.adapter));
    }
}
