/*
 * Listener that ShowRecommendTask attaches to one recommendation request; only clicks are handled.
 * On a click it keeps this card alone in the container and hands the ad to AdManager.showServedAd.
 * It then fades the card in and adds a PositionLayoutListener to the card's view tree.
 */
package net.valmedex;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

class RecommendLoadListener extends AdListener2<Ad2> {
    final ShowRecommendTask outerTask;
    final ViewGroup container;
    final ViewGroup recommendView;
    final AdRequest2 layoutRequest;

    RecommendLoadListener(ShowRecommendTask owner,
                   ViewGroup container,
                   ViewGroup recommendView,
                   AdRequest2 layoutRequest) {
        this.outerTask = owner;
        this.container = container;
        this.recommendView = recommendView;
        this.layoutRequest = layoutRequest;
    }

    @Override
    public void onAdStarted(Ad2 ad) {}

    @Override
    public void onAdFailed(Ad2 ad, int errorCode) {}

    @Override
    public void onAdClicked(Ad2 ad) {
        AdsManager.removeViewFromContainer(container, recommendView);
        AdManager.showServedAd(AdsManager.appContext, ad, layoutRequest, this);

        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha runs from 0 to 1 over 800 ms, so the card turns fully transparent at the start and
        // then appears.
        animatorSet.playTogether(ObjectAnimator.ofFloat(recommendView, "alpha", 0f, 1f).setDuration(800));
        animatorSet.start();

        // Each click registers one more global layout listener on the card's view tree.
        recommendView.getViewTreeObserver().addOnGlobalLayoutListener(new PositionLayoutListener(this));
    }

    @Override
    public void onAdClosed(Ad2 ad) {}
}
