/*
 * Maps swipe animation progress onto the swipe card screen, and when the swipe ends turns the tip
 * text into a tappable pairing prompt and starts the device connection. Progress scales the swipe
 * container to 1 + progress and moves it, and the show container, by their target offsets times
 * progress; at 0.5 the container is 1.5 times its size and halfway there. The end handler stores
 * the selected device in the pay info before connect() reads that pay info.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.text.Html;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;

public class SwipeProgressListener implements ViewAnimator.AnimationListener {

    public final SwipeCardActivity activity;

    public SwipeProgressListener(final SwipeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeProgress(final float progress) {
        SwipeCardActivity.getSwipeContainer(this.activity).setScaleX(1.0f + progress);
        SwipeCardActivity.getSwipeContainer(this.activity).setScaleY(1.0f + progress);
        SwipeCardActivity.getSwipeContainer(this.activity).setTranslationY(SwipeCardActivity.getTargetY(this.activity) * progress);
        SwipeCardActivity.getShowContainer(this.activity).setTranslationY(SwipeCardActivity.getEndY(this.activity) * progress);

    }

    @Override
    public void onSwipeEnd(final boolean isShow) {
        SwipeCardActivity.getTipText(this.activity).setAlpha(1.0f);
        SwipeCardActivity.getTipText(this.activity).setText(Html.fromHtml("</font>首次连接请<<font color=\"red\"><u>下拉通知栏或点击此处</u></font>进行蓝牙配对"));
        SwipeCardActivity.getTipText(this.activity).setOnClickListener(new SwipeTipClickListener(this));
        SwipeCardActivity.getTipText(this.activity).setClickable(true);
        SwipeCardActivity.getPayInfo(this.activity).setBlInfo(SwipeCardActivity.getSelectedDevice(this.activity));

        RenneMexPay.getInstance().connect(this.activity, SwipeCardActivity.getPayInfo(this.activity),
                this.activity.payCallStateListener);
    }

    @Override
    public boolean isDismissible() {
        return false;
    }
}
