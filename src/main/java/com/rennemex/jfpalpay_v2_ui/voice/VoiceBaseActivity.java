/*
 * Base for payment screens. Every finish method goes through notifyResult, which hands the enum's
 * code and message to setPayResult before finish. Going back sets the shared cancelled flag and
 * reports SDK01. The voice methods only set the playing field from the global VoiceMedia switch.
 */
package com.rennemex.jfpalpay_v2_ui.voice;

import com.rennemex.jfpalpay_v2_ui.act.BaseActivity;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

/**
 * 支付页基类：取消标志、结果码交回、提示语音
 */
public class VoiceBaseActivity extends BaseActivity {

    /**
     * 用户是否取消了当前支付，各支付页共用
     */
    public static boolean cancelled = false;

    /**
     * 是否在播放提示语音
     */
    public boolean playing = false;

    public void configureTimeouts() {
    }

    public void notifyResult(ResultCodes codes, String payType) {
        setPayResult(codes.getCode(), codes.getMsg(), null);
    }

    public void finishWithResult(ResultCodes codes) {
        // Uses an empty pay type for callers that have none.
        finishWithResult(codes, "");
    }

    public void finishWithResult(ResultCodes codes, String payType) {
        notifyResult(codes, payType);
        finish();
    }

    public void finishWithCode(ResultCodes codes, String payType) {
        finishWithResult(codes, payType);
    }

    /**
     * 返回：取消当前支付
     */
    public void goBack() {
        // cancelled is static, so it stays true for later payment screens until some code sets it
        // back.
        cancelled = true;
        finishWithResult(ResultCodes.SDK01);
    }

    public void startVoice() {
        playVoice();
    }

    // No prompt sounds are bundled with the SDK here: only the state is kept.
    public void playVoice() {
        // playing is true only when VoiceMedia.startPrompt is true at the time of the call.
        playing = VoiceMedia.startPrompt;
    }

    public void resumeVoice() {
        playVoice();
    }

    public void stopVoice() {
        playing = false;
    }

    public void releaseVoice() {
        playing = false;
    }
}
