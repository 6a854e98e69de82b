package com.rennemex.jfpalpay_v2_ui.voice;

/**
 * 语音提示的开关
 */
public class VoiceMedia {

    /**
     * 为 true 时各支付页播放提示语音
     */
    public static boolean startPrompt = false;
}
