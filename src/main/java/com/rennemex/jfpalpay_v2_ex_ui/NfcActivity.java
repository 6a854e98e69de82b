/*
 * Runs an NFC card payment. onCreate reads the PayInfo from the intent, clears its bizCode and
 * sends the pre-authorization through RenneMexPay. workCall then either marks the shared payment
 * info as waiting for a card or returns the rejection to the app. Card taps reach PayManager
 * through onNewIntent while NFC is open between onResume and onPause, state 0x2A2 hands off to the
 * password page, and onDestroy tears down the shared RenneMexPay state.
 */
package com.rennemex.jfpalpay_v2_ex_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeHandler;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

/**
 * NFC 支付页：预授权后等卡贴近（PayManager.openNfc/onNewIntent），读到卡后与刷卡一样去输密码、签名、签购单
 */
public class NfcActivity extends VoiceBaseActivity implements View.OnClickListener {
    public PayInfo payInfo;
    public TextView tipText;

    /**
     * 支付状态回调：都在 UI 线程上处理
     */
    public PayCallStateListener payCallStateListener = new PayCallStateListener() {
        @Override
        public void onStateCall(final String state, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only 0x2A1 (reading) and 0x2A2 (card read) change the page; every other
                    // state is ignored.
                    if ("0x2A1".equals(state)) {
                        tipText.setText("正在读卡，请勿移开卡片...");
                    } else if ("0x2A2".equals(state)) {
                        // toPassword starts the password page and finishes this one.
                        SwipeHandler.toPassword(NfcActivity.this);
                    }
                }
            });
        }

        @Override
        public void onErrorStateCall(final ResultCodes codes) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishWithResult(codes, payInfo.getPayType());
                }
            });
        }

        @Override
        public void workCall(final ResponseBuilder response) {
            // 预授权的返回（已在 UI 线程上）：通过后等卡，被拒时结果交回 App
            if ("0000".equals(response.getDataCode())) {
                // Set only after an approved pre-authorization. The flag lives on the shared
                // payManager.info2, the same object toPassword later passes to the password page.
                RenneMexPay.getInstance().payManager.info2.setWaitingCard(true);
                tipText.setText("请将银行卡贴近手机背面");
            } else {
                // The rejection's response body is passed on, so its data code and msg reach the
                // app through BaseActivity.buildMsg.
                finishWithResult(ResultCodes.SDK00.getCode(), response.build());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ex_ui_act_nfc);
        cancelled = false;
        payInfo = (PayInfo) getIntent().getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        // Cleared before orderAuth receives the PayInfo.
        payInfo.setBizCode(null);
        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        ((TextView) findViewById(R.id.sdk_ui_title_tip_tv)).setText("NFC支付");
        tipText = findViewById(R.id.pay_sdk_nfc_tv_des);
        RenneMexPay.getInstance().orderAuth(this, payInfo, payCallStateListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any nonzero return is treated as no NFC, and the page stays open showing the tip. This
        // runs on every resume, matching disableNFC in onPause.
        if (RenneMexPay.getInstance().payManager.openNfc(this) != 0) {
            tipText.setText("本机不支持NFC");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RenneMexPay.getInstance().payManager.disableNFC(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RenneMexPay.getInstance().payManager.onNewIntent(this, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the PayManager shared through the RenneMexPay singleton.
        RenneMexPay.getInstance().destroy();
    }

    @Override
    public void onClick(View v) {
        goBack();
    }
}
