/*
 * Stateless singleton whose animate call builds and starts its own ValueAnimator each time, so
 * separate animations can run at once. The listener's isDismissible answer decides the isShow flag
 * passed at the end.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 把 view 沿 Y 方向从 from 移到 to，并把进度（0..1）和结束报给 AnimationListener
 */
public final class ViewAnimator {
    private static final ViewAnimator instance = new ViewAnimator();

    public interface AnimationListener {
        void onSwipeProgress(float progress);

        void onSwipeEnd(boolean isShow);

        boolean isDismissible();
    }

    public static ViewAnimator getInstance() {
        return instance;
    }

    public void animate(final View view, float from, float to, long duration, final AnimationListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Translation uses the animated value and progress uses the animated fraction:
                // going from 0 to 200, a fraction of 0.5 gives translation 100 and progress 0.5.
                view.setTranslationY((Float) animation.getAnimatedValue());
                listener.onSwipeProgress(animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also called when the animation is cancelled, and isShow is the inverse of
                // isDismissible.
                listener.onSwipeEnd(!listener.isDismissible());
            }
        });
        animator.start();
    }
}
