/*
 * The main-thread counterpart of ShowBannerTask for recommendation cards, posted by
 * AdsManager.showRecommend. It gets or creates the recommendation container, inflates a card view
 * into it, builds a request targeting that card and calls showAd with a RecommendLoadListener.
 * When no player is set it logs the session id and placement and returns.
 */
package net.valmedex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The card is centred on centerX and centerY once shown (PositionLayoutListener).
 */
final class ShowRecommendTask implements Runnable {
    final String uid;
    final String placement;
    /**
     * The coordinates are stored as received from Unity; run itself does not read them, and the
     * listener reaches them through its outerTask field.
     */
    final int centerX;
    final int centerY;

    ShowRecommendTask(String uid, String slotName, int centerX, int centerY) {
        this.uid = uid;
        this.placement = slotName;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {
        ViewGroup adRecommendContainer = AdsManager.getRecommendContainer();
        if (adRecommendContainer == null) {
            AdsManager.logger.m("showRecommend no adRecommendContainer: session:" + uid + " placement:" + placement);
            return;
        }

        Context ctx = adRecommendContainer.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        ViewGroup adView =
                (ViewGroup) inflater.inflate(AdLayoutIds.recommendAdLayoutId, adRecommendContainer, false);

        // Each call adds another card next to the earlier ones; on a click, RecommendLoadListener
        // keeps only the card that was clicked.
        adRecommendContainer.addView(adView);
        // 准备视图，配置广告展示实体的布局信息
        AdRequest2 request =
                new AdRequestBuilder(AdsManager.appContext, placement)
                        .withContainer(adView)
                        .withShouldShow(true)
                        .withAutoShow(false)
                        .build();

        // 准备监听，配置广告不同情况返回值监听
        // 展示包含广告内容的指定模板的布局，开始将具体的广告内容展示到终端设备屏幕
        AdManager.getInstance(AdsManager.appContext)
                .showAd(
                        AdsManager.appContext,
                        request,
                        new RecommendLoadListener(this, adRecommendContainer, adView, request));
    }
}
