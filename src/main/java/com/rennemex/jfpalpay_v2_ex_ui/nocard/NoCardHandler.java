/*
 * Runs the QR payment on the looper it is given, fed by NoCardPayCallStateListener and by its own
 * messages. State 0x1A5 sends the order through noCardPay, and the reply returns as what 1. There
 * an OPQ84 code re-posts state 0x2A3, which schedules one qrPayResult query after POLL_MS with the
 * activity's requestCallback. A 0000 code or any other code ends the page.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;

/**
 * 二维码支付的流程，在 UI 线程上：
 * what 0 状态 {state, msg}：0x1A5 页面就绪，下单；0x2A3 等待付款，隔 POLL_MS 查询一次结果；其它显示在提示上。
 * what 1 下单的返回：0000 已付款，OPQ84 等待付款，其它为支付失败（结果交回 App）。
 * what 2 错误：结束并交回 ResultCodes。
 */
public class NoCardHandler extends Handler {
    /**
     * Read each time a query is scheduled, so a change affects only later delays; 2000 means two
     * seconds.
     */
    public static long POLL_MS = 2000;

    public final NoCardSwiperActivity activity;

    public NoCardHandler(NoCardSwiperActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after the page is destroyed or cancelled are dropped, so nothing is
        // ordered, queried or finished for a closed page.
        if (NoCardSwiperActivity.isDestroyed(activity) || NoCardSwiperActivity.isCancelled()) {
            return;
        }
        if (msg.what == 0) {
            // obj is the {state, msg} array built by the listener or by the OPQ84 branch.
            String state = ((String[]) msg.obj)[0];
            if ("0x1A5".equals(state)) {
                RenneMexPay.getInstance().noCardPay(activity, NoCardSwiperActivity.getPayInfo(activity), activity.payCallStateListener);
            } else if ("0x2A3".equals(state)) {
                NoCardSwiperActivity.getTipText(activity).setText("等待付款...");
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the page may close during the delay.
                        if (!NoCardSwiperActivity.isDestroyed(activity) && !NoCardSwiperActivity.isCancelled()) {
                            RenneMexPay.getInstance().qrPayResult(NoCardSwiperActivity.getPayInfo(activity), activity.requestCallback);
                        }
                    }
                }, POLL_MS);
            } else if ("0x1A0".equals(state)) {
                NoCardSwiperActivity.getTipText(activity).setText("正在下单...");
            }
        } else if (msg.what == 1) {
            ResponseBuilder response = (ResponseBuilder) msg.obj;
            NoCardInfo info = NoCardSwiperActivity.setNoCardInfo(activity, new NoCardInfo(response));
            if ("0000".equals(info.getCode())) {
                SDKPayInfo2 sdkPayInfo = new SDKPayInfo2();
                // The reply's data is parsed into a new SDKPayInfo2, which carries the paid result
                // to finishWithPayResult.
                sdkPayInfo.setData(new ResponseParser().parse(response.getData()));
                NoCardSwiperActivity.finishWithPayResult(activity, sdkPayInfo, response);
            } else if ("OPQ84".equals(info.getCode())) {
                // Re-enters this handler as a state message with an empty msg, so both the polling
                // path and the destroyed check run again.
                obtainMessage(0, new String[]{"0x2A3", ""}).sendToTarget();
            } else {
                activity.finishWithResult(ResultCodes.SDK00.getCode(), response.build());
            }
        } else if (msg.what == 2) {
            NoCardSwiperActivity.finishWithResult(activity, (ResultCodes) msg.obj, NoCardSwiperActivity.getPayInfo(activity).getPayType());
        }
    }
}
