/*
 * Receives ViewAnimator callbacks for NoCardSwiperActivity's device-selected animation and reaches
 * its views through the activity's static accessors. Each progress step scales the swipe container
 * by 1 + progress and moves both containers by their target offsets times progress. The end step
 * shows a clickable pairing tip and stores the selected device in the PayInfo.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.text.Html;

import com.rennemex.jfpalpay_v2_ex_ui.swipe.ViewAnimator;

/**
 * 选中设备后的动画：放大并移动容器，结束时提示蓝牙配对并记下设备
 */
public class NoCardAnimationListener implements ViewAnimator.AnimationListener {
    public final NoCardSwiperActivity activity;

    public NoCardAnimationListener(NoCardSwiperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeProgress(float progress) {
        // At progress 0.5 the container is scaled to 1.5 and moved half of getTargetY; at 1 it is
        // doubled and fully moved.
        NoCardSwiperActivity.getSwipeContainer(activity).setScaleX(1.0f + progress);
        NoCardSwiperActivity.getSwipeContainer(activity).setScaleY(1.0f + progress);
        NoCardSwiperActivity.getSwipeContainer(activity).setTranslationY(NoCardSwiperActivity.getTargetY(activity) * progress);
        NoCardSwiperActivity.getShowContainer(activity).setTranslationY(NoCardSwiperActivity.getEndY(activity) * progress);
    }

    @Override
    public void onSwipeEnd(boolean isShow) {
        NoCardSwiperActivity.getTipText(activity).setAlpha(1.0f);
        NoCardSwiperActivity.getTipText(activity).setText(Html.fromHtml("首次连接请<font color=\"red\"><u>下拉通知栏或点击此处</u></font>进行蓝牙配对"));
        NoCardSwiperActivity.getTipText(activity).setOnClickListener(new NoCardTipClickListener(this));
        NoCardSwiperActivity.getPayInfo(activity).setBlInfo(NoCardSwiperActivity.getSelectedDevice(activity));
    }

    @Override
    public boolean isDismissible() {
        // Returns false, so ViewAnimator reports isShow as true.
        return false;
    }
}
