/*
 * Turns PayManager callbacks into messages on SwipeCardActivity's handler, keeping all swipe-flow
 * handling in order on that handler's looper.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

/**
 * 把 PayManager 的状态、错误和返回交给 SwipeHandler（what 0、2、1）
 */
public class SwipePayCallStateListener implements PayCallStateListener {
    public final SwipeCardActivity activity;

    public SwipePayCallStateListener(SwipeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateCall(String state, String msg) {
        // The array layout matches the cast in SwipeHandler, and the activity's handler must exist
        // before the first callback.
        activity.handler.obtainMessage(0, new String[]{state, msg}).sendToTarget();
    }

    @Override
    public void onErrorStateCall(ResultCodes codes) {
        activity.handler.obtainMessage(2, codes).sendToTarget();
    }

    @Override
    public void workCall(ResponseBuilder response) {
        activity.handler.obtainMessage(1, response).sendToTarget();
    }
}
