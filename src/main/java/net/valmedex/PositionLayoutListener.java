/*
 * Positions the recommendation view so its centre sits at the point held by the owner's task, kept
 * fully on screen. It runs on each global layout pass, once the view's measured size is known.
 */
package net.valmedex;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class PositionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RecommendLoadListener owner;

    PositionLayoutListener(RecommendLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams base = owner.recommendView.getLayoutParams();
        // Margins cannot be set on other parameter types, so the view is left where it is.
        if (!(base instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        DisplayMetrics metrics = owner.recommendView.getResources().getDisplayMetrics();
        int viewW = owner.recommendView.getWidth();
        int viewH = owner.recommendView.getHeight();
        int left = owner.outerTask.centerX - viewW / 2;
        int top = owner.outerTask.centerY - viewH / 2;
        // Clamping example: screen width 1080, view width 400, centerX 1000 gives left 800, and
        // 800 + 400 exceeds 1080, so left becomes 680. The zero checks come after, so a view wider
        // than the screen pins to 0.
        if (left + viewW > metrics.widthPixels) left = metrics.widthPixels - viewW;
        if (top + viewH > metrics.heightPixels) top = metrics.heightPixels - viewH;
        if (left < 0) left = 0;
        if (top < 0) top = 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) base;
        // setLayoutParams starts another layout pass, so the parameters are rewritten only when
        // the stored values differ; this stops the listener from retriggering itself.
        if (left != lp.leftMargin || top != lp.bottomMargin) {
            lp.setMargins(left, lp.topMargin, lp.rightMargin, top);
            owner.recommendView.setLayoutParams(lp);
        }
    }
}
