package com.rennemex.jfpalpay_v2_ex_ui;

import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

/**
 * NFC 支付页（读卡流程见 PayManager.openNfc/onNewIntent）
 */
public class NfcActivity extends VoiceBaseActivity {
}
