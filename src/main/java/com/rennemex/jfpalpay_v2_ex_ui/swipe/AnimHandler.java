/*
 * Draws one frame of SwipeGuideAnimator per message on its looper, whatever the message's what.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在 UI 线程上推进引导动画的一帧
 */
public class AnimHandler extends Handler {
    public final SwipeGuideAnimator animator;

    public AnimHandler(SwipeGuideAnimator animator, Looper looper) {
        super(looper);
        this.animator = animator;
    }

    @Override
    public void handleMessage(Message msg) {
        // Ticks that arrive before both images are set or after stop is raised are dropped.
        if (animator.topImage != null && animator.bottomImage != null && !animator.stop) {
            animator.step();
        }
    }
}
