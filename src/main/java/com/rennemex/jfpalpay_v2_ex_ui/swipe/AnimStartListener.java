/*
 * Starts the owning animator after the frame layout's first layout pass, when view heights are
 * known, and removes itself first so later passes don't restart it. Frame views 1 and 2 animate
 * over 5000 ms in 30 ms steps with no delay.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.view.ViewTreeObserver;

import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;

public class AnimStartListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SwipeGuideAnimator.AnimFrameLayout animView;

    public AnimStartListener(final SwipeGuideAnimator.AnimFrameLayout animView) {
        this.animView = animView;
    }

    @Override
    public void onGlobalLayout() {
        AndroidUtils.removeLayoutListener(this.animView.getViewTreeObserver(), this);
        this.animView.owner.start(this.animView.frameViews[1], this.animView.frameViews[2], 5000, 30, 0);
    }
}
