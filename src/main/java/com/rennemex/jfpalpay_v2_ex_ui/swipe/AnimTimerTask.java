/*
 * Runs on the Timer's thread and only posts message 0, so the frame itself is drawn on the
 * animator's handler looper.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import java.util.TimerTask;

/**
 * 定时器每一拍通知 AnimHandler 画下一帧
 */
public class AnimTimerTask extends TimerTask {
    public final SwipeGuideAnimator animator;

    public AnimTimerTask(SwipeGuideAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.handler.sendEmptyMessage(0);
    }
}
