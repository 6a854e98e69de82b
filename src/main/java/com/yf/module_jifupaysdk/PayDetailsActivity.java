/*
 * Shows an order's id, description and amount, taken from a PayInfo in the launching Intent. When
 * only one pay type is given, it also offers a single button that starts the matching payment
 * screen. PayInfo is the shared state: onCreate reads it, configureTimeouts takes its timeout
 * values from it, and the button handler and startPayActivity write a pay type, biz code or auth
 * code into it. Each child screen receives it under the same extra key and is started with request
 * code 99. onActivityResult then either reopens the no-card screen or passes the child's result
 * back to this activity's caller.
 */
package com.yf.module_jifupaysdk;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;

import com.rennemex.jfpalpay_v2_ex_ui.NfcActivity;
import com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardSwiperActivity;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeCardActivity;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceMedia;
import com.my.camera.scancamera.activity.ActivityScanerCode;
import com.my.camera.scancamera.interfaces.OnRxScanerListener;

import java.text.DecimalFormat;

public class PayDetailsActivity extends VoiceBaseActivity implements View.OnClickListener {

    public TextView orderIdText;
    public TextView goodsNameText;
    public TextView amountText;
    public TextView totalAmount;
    public Button btnPayStart;
    public PayInfo payInfo;
    public FrameLayout detailsContainer;

    private void startPayActivity(String payType, String bizCode) {
        try {
            Intent intent = new Intent();
            // The target class name is the app type with its last four characters removed, so an
            // 11-character app type names a class by its first 7 characters. An app type shorter
            // than four characters throws StringIndexOutOfBoundsException, which this catch does
            // not handle.
            intent.setClass(PayDetailsActivity.this, Class.forName(payInfo.getAppType().substring(0, payInfo.getAppType().length() - 4)));
            payInfo.setPayType(payType);
            payInfo.setBizCode(bizCode);
            intent.putExtra("com.rennemex.jfpalpay.payInfo", payInfo);
            // Request code 99 sends the child's result to onActivityResult. If the class is not
            // found, nothing is launched and the screen stays as it is.
            startActivityForResult(intent, 99);
        } catch (ClassNotFoundException e) {

        }
    }

    /**
     * Maps a single pay-type code from "0" to "5" to its button label. Any other value, including
     * a comma-separated list such as "0,1", gives an empty string.
     */
    private String showPayType(String type) {
        if ("0".equals(type)) {
            return "微信支付";
        }
        if ("1".equals(type)) {
            return "刷卡支付";
        }
        if ("2".equals(type)) {
            return "NFC 支付";
        }
        if ("3".equals(type)) {
            return "支付宝支付";
        }
        if ("4".equals(type)) {
            return "扫码支付";
        }
        if ("5".equals(type)) {
            return "二维码支付";
        }
        return "";
    }


    /**
     * 配置客户端调用支付超时时间
     */
    @Override
    public void configureTimeouts() {
        try {
            // All three values must parse as integers. If any of them is null or not numeric, or
            // payInfo is null, the exception is swallowed and no timeout is applied. The request
            // timeout is passed first and the read timeout second.
            Integer readTimeout = Integer.valueOf(payInfo.getReadTimeout());
            Integer requestTimeout = Integer.valueOf(payInfo.getRequestTimeout());
            Integer requestAmount = Integer.valueOf(payInfo.getRequestAmount());
            RenneMexPay.getInstance().setConnectTimeout(requestTimeout,readTimeout,requestAmount);
        } catch (Exception e) {
        }
    }

    /**
     * Turns an amount in hundredths into a string with at least one integer digit and exactly two
     * decimals: "12345" gives "123.45", "5" gives "0.05", and an empty string gives "0.00". A null
     * or non-numeric sum throws, and onResume catches that.
     */
    public String currencyFormat(String sum) {

        String inMoney = "";
        if (sum.isEmpty()) {
            return "0.00";
        }
        Double yuan = Double.parseDouble(sum) / 100;
        DecimalFormat df = new DecimalFormat();
        String style = "##0.00";
        df.applyPattern(style);// 将格式应用于格式化器
        inMoney = df.format(yuan);
        return inMoney;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen shares request code 99. Result code 66 opens the no-card screen with
        // the same payInfo and keeps this activity open to receive its result.
        if (requestCode == 99) {
            if (resultCode == 66) {
                Intent intent = new Intent(this, NoCardSwiperActivity.class);
                intent.putExtra("com.rennemex.jfpalpay.payInfo", payInfo);
                startActivityForResult(intent, 99);
                return;
            } else if (resultCode == 55) {
                setResult(resultCode, data);
                finish();
            }
            // Any other result code, together with the data the child returned, is passed on to
            // this activity's caller before the activity closes.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sdk_ui_title_left_tv){
            // The title-bar back view ends the screen with ResultCodes.SDK01, the same result the
            // hardware back key gives in onKeyDown.
            finishWithResult(ResultCodes.SDK01);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //代码设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.sdk_ex_ui_act_paydetails);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Makes the first child of the content view fit the system windows, so its content is
            // padded below the translucent status bar.
            ViewGroup contentContainer = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            contentContainer.setFitsSystemWindows(true);
            contentContainer.setClipToPadding(true);
        }

        // Zero decor padding and full-width, full-height attributes make the window fill the
        // screen; its gravity is set to bottom.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);//返回键
        TextView title = findViewById(R.id.sdk_ui_title_tip_tv);
        title.setText("订单详情");
        detailsContainer = findViewById(R.id.pay_sdk_details_container);
        orderIdText = findViewById(R.id.pay_sdk_details_order_id);
        goodsNameText = findViewById(R.id.pay_sdk_details_goods_name);
        amountText = findViewById(R.id.pay_sdk_details_money);
        totalAmount = findViewById(R.id.sdk_ui_pay_title_price);
        btnPayStart = findViewById(R.id.btn_pay_sdk_details_container);
        // payInfo arrives as a Serializable extra under the same key that is later used to pass it
        // to child screens. It is null if the launcher did not supply it.
        payInfo = (PayInfo) getIntent().getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        //设置需要提示语音的条件为true
        VoiceMedia.startPrompt = true;
        // This call must come after payInfo is read above. Run any earlier, payInfo would still be
        // null and configureTimeouts would skip without any sign.
        configureTimeouts();
        if (payInfo != null) {
            // A single pay type, for example "1", hides the details container and shows one
            // labelled button. A list such as "0,2" has two entries, so nothing here sets up the
            // button or hides the container.
            if (payInfo.getPayType().split(",").length <= 1) {
                detailsContainer.setVisibility(View.GONE);
                btnPayStart.setVisibility(View.VISIBLE);
                btnPayStart.setText(showPayType(payInfo.getPayType()));
                btnPayStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is read again at click time, so the handler uses whatever
                        // payInfo holds at that moment. Codes 1 and 2 open the card and NFC
                        // screens directly, 0 and 3 go through startPayActivity with their biz
                        // codes, 5 does nothing, and any other code is ignored.
                        String payType = payInfo.getPayType();
                        if ("1".equals(payType)) {
                            Intent intent = new Intent(PayDetailsActivity.this, SwipeCardActivity.class);
                            intent.putExtra("com.rennemex.jfpalpay.payInfo", payInfo);
                            startActivityForResult(intent, 99);
                        } else if ("2".equals(payType)) {
                            Intent intent = new Intent(PayDetailsActivity.this, NfcActivity.class);
                            intent.putExtra("com.rennemex.jfpalpay.payInfo", payInfo);
                            startActivityForResult(intent, 99);
                        } else if ("0".equals(payType)) {
                            startPayActivity(payInfo.getPayType(), "WK_002");
                        } else if ("3".equals(payType)) {
                            startPayActivity(payInfo.getPayType(), "WK_003");
                        } else if ("5".equals(payType)) {

                        } else if ("4".equals(payType)) {
                            Intent intent = new Intent(PayDetailsActivity.this, ActivityScanerCode.class);
                            // The listener is registered statically on ActivityScanerCode before
                            // the scanner starts. On success it only stores the value from
                            // result.getText() as the auth code and sets biz code WK_014 in payInfo; it
                            // launches no payment itself.
                            ActivityScanerCode.setScanerListener(new OnRxScanerListener() {
                                @Override
                                public void onSuccess(String type, Result result) {
                                    payInfo.setAuthCode(result.getText());
                                    payInfo.setBizCode("WK_014");
                                }

                                @Override
                                public void onFail(String type, String message) {
                                    Toast.makeText(PayDetailsActivity.this, "扫描失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            startActivityForResult(intent, 99);
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press ends the screen with ResultCodes.SDK01. The method returns false for
        // every key, so no key is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWithResult(ResultCodes.SDK01);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including after a child screen returns, so the shown values
        // follow the current payInfo. Without payInfo the fields stay empty.
        if (payInfo == null) return;
        orderIdText.setText(payInfo.getSysOrderId());
        goodsNameText.setText(payInfo.getGoodsDesc());
        String tempString = "";
        try {
            // If formatting fails, tempString stays empty, so both amount views show the yuan sign
            // alone.
            tempString = currencyFormat(payInfo.getAmount());
        } catch (Exception e) {
        }
        amountText.setText("￥" + tempString);
        totalAmount.setText("￥" + tempString);
    }

}
