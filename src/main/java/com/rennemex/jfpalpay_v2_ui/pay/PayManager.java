/*
 * Single entry point for the payment SDK: each public call becomes either a RequestManager request
 * or a card-reader task, and results are reported through PayCallStateListener. init() must run
 * first, since it keeps the context that connect(), showQRcode() and trade() use. trade() and
 * orderAuth() keep the current order in info2, along with the listener and payType, as shared
 * state, and they register the result receiver before sending. The withdrawal, account, union QR
 * and no-card calls build a fresh SDKPayInfo2 each time and leave that state untouched.
 * onNewIntent() reads an NFC card only while info2 is waiting for one.
 */
package com.rennemex.jfpalpay_v2_ui.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.rennemex.jfpalpay_v2_dl.loadrestask.LoadSDKResTask;
import com.rennemex.jfpalpay_v2_ui.RennemexEnvironment;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.ApiClient;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.RequestManager;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class PayManager implements TradeApi, CardApi, QueryApi, WithdrawApi {

    /**
     * The simple class name, passed as the tag with each RequestManager call that takes one.
     */
    public final String tag = this.getClass().getSimpleName().replace(".class", "");
    public LoadSDKResTask loadSDKResTask;

    public SDKPayInfo2 info2;

    public Context _context;
    public PayCallStateListener callStateListener = null;

    public String payType = "";

    public SwipeCardTask swipeCardTask;
    public NfcSwingCardTask nfcSwingCardTask;

    public List<DLBean> modeLists = new ArrayList<>();

    public Random random = new Random();

    public PayManager() {
        if (loadSDKResTask == null) {
            loadSDKResTask = new LoadSDKResTask();
        }
    }

    /**
     * 初始化激活方法
     */
    public void init(Context context, RennemexEnvironment environment) {
        if (loadSDKResTask != null) {
            // Keeps the application context rather than the caller's context; trade() later
            // registers the result receiver on it.
            _context = context.getApplicationContext();
            loadSDKResTask.loadResFile(_context, new ResLoadCallback(this));
        }
    }

    public void onNewIntent(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // Acts only when an order is waiting for a card and an NFC task exists; the waiting flag
        // is cleared before reading, so a later intent for the same order is ignored.
        if (info2 != null && info2.isWaitingCard()) {
            if (nfcSwingCardTask != null) {
                info2.setWaitingCard(false);
                if (callStateListener != null) {
                    callStateListener.onStateCall("0x2A1", "");
                }
                nfcSwingCardTask.readCard(context, intent, info2, callStateListener);
            }
        }
    }

    /**
     * 连接目标刷卡设备
     */
    public void connect(Context context, PayInfo payinfo, PayCallStateListener callStateListener) {
        // Created lazily with the context from init(); if init() has not run, the task gets a null
        // context.
        if (swipeCardTask == null) {
            swipeCardTask = new SwipeCardTask(this._context, this.modeLists);
        }
        if (payinfo != null && callStateListener != null) {
            // Passes the shared info2 set by trade() or orderAuth(); a null payinfo or listener
            // skips the call without notice.
            swipeCardTask.connect(context, info2, payinfo, callStateListener);
        }
    }

    /**
     * 销毁资源
     */
    public void destroy() {
        // Disconnects the reader before releasing it, then drops the current order.
        if (swipeCardTask != null) {
            swipeCardTask.disconnect();
            swipeCardTask.release();
        }
        this.info2 = null;
    }

    public int openNfc(Context activity) {
        if (nfcSwingCardTask != null) {
            return nfcSwingCardTask.openNfc(activity);
        }
        // -1 when no NFC task exists.
        return -1;
    }

    public void disableNFC(Context activity) {
        if (nfcSwingCardTask != null) {
            nfcSwingCardTask.disableNfc(activity);
        }
    }

    public void withdrawalsTask(final Context context, PayInfo payinfo, final PayCallStateListener callStateListener) {

        // This local SDKPayInfo2 shadows the field, so the request leaves the current order
        // untouched.
        SDKPayInfo2 info2 = new SDKPayInfo2();
        info2.setPayInfo(payinfo);

        // 提现
        RequestManager.getInstance().withdrawals(info2, tag, new WithdrawalsCallback(this, callStateListener));
    }

    public void withdrawalsT1Task(final Context context, PayInfo payinfo, final PayCallStateListener callStateListener) {

        SDKPayInfo2 info2 = new SDKPayInfo2();
        info2.setPayInfo(payinfo);

        RequestManager.getInstance().withdrawalsT1(info2, tag, new WithdrawalsT1Callback(this, callStateListener));
    }

    public void queryWithdrawalsAccountTask(final Context context, PayInfo payinfo, final PayCallStateListener callStateListener) {

        SDKPayInfo2 info2 = new SDKPayInfo2();
        info2.setPayInfo(payinfo);

        RequestManager.getInstance().queryWithdrawalsAccount(info2, tag, new WithdrawalsAccountCallback(this, callStateListener));
    }

    /**
     * 请求账户金额
     */
    public void queryAccountMoney(final Context context, PayInfo payinfo, final PayCallStateListener callStateListener) {

        SDKPayInfo2 info2 = new SDKPayInfo2();
        info2.setPayInfo(payinfo);

        RequestManager.getInstance().queryAccountMoney(info2, tag, new AccountMoneyCallback(this, callStateListener));
    }

    /**
     * 随机生成交易网报号
     */
    private final String getTransLogNo() {

        // Builds six decimal digits one at a time, so leading zeros stay: digits 0, 4, 2, 9, 1, 7
        // give "042917". Values are random and not checked for uniqueness.
        String rdm = "";

        while (rdm.length() < 6) {
            rdm += random.nextInt(10);
        }
        return rdm;
    }

    public void executeTask(final Context context, final String bizCode, final HashMap<String, Object> headParams, final HashMap<String, Object> params, final PayCallStateListener callStateListener) {

        // A null map in either argument drops the request, and the listener is never called.
        if (headParams != null && params != null) {
            RequestManager.getInstance().executeTask(bizCode, headParams, params, new ExecuteTaskCallback(this, callStateListener));
        }
    }

    /**
     * 扫码支付
     */
    public void trade(PayInfo payinfo, final PayCallStateListener callStateListener) {

        this.callStateListener = callStateListener;
        this.payType = payinfo.getPayType();
        // The listener is used without a null check here, so it must be non-null.
        callStateListener.onStateCall("0x1A0", "");

        this.info2 = new SDKPayInfo2();
        info2.setPayInfo(payinfo);
        // orderAuth() builds the same order without setting a transaction type.
        info2.setTransType("2");
        info2.setTransLogNo(this.getTransLogNo());
        info2.setAmount(payinfo.getAmount());

        // Needs init() to have set _context; the receiver is registered before the request is
        // sent.
        _context.registerReceiver(receiver, new IntentFilter("com.rennemex.jfpalpay.pay.result"));

        RequestManager.getInstance().trade(this.info2, this.tag, new TradeCallback(this, callStateListener));
    }

    /**
     * 预授权
     */
    public void orderAuth(final Context context, PayInfo payinfo, final PayCallStateListener callStateListener) {

        this.callStateListener = callStateListener;
        this.payType = payinfo.getPayType();
        // Unlike trade(), a null listener skips the whole order, and the receiver goes on the
        // caller's application context instead of the one from init().
        if (callStateListener != null) {
            callStateListener.onStateCall("0x1A0", "");

            this.info2 = new SDKPayInfo2();
            info2.setPayInfo(payinfo);
            info2.setTransLogNo(this.getTransLogNo());
            info2.setAmount(payinfo.getAmount());

            context.getApplicationContext().registerReceiver(receiver, new IntentFilter("com.rennemex.jfpalpay.pay.result"));

            // Sends the same trade request as trade(), with its own callback.
            RequestManager.getInstance().trade(this.info2, this.tag, new OrderAuthCallback(this, callStateListener));
        }
    }


    /**
     * Sends an order that is already built; the public overload below adds the serial number
     * first.
     */
    private void unionQRPay(SDKPayInfo2 info, PayCallStateListener payCallStateListener) {
        // 银联二维码接口
        RequestManager.getInstance().unionQRPay(info, this.tag, new PayResponseCallback(this, payCallStateListener));

    }

    public void unionQRPay(final Context context, PayInfo payinfo, final PayCallStateListener payCallStateListener) {
        SDKPayInfo2 info2 = new SDKPayInfo2();
        info2.setPayInfo(payinfo);
        info2.setTransLogNo(this.getTransLogNo());
        this.unionQRPay(info2, payCallStateListener);
    }

    /**
     * 用于显示二维码，前端客户自己展示成二维码图形
     */
    public void showQRcode(String qrcodeContent, String qrcodeTitle, final PayCallStateListener callStateListener) {
        // Created lazily, as in connect().
        if (swipeCardTask == null)

        {
            swipeCardTask = new SwipeCardTask(this._context, this.modeLists);
        }
        // 600 is passed through to the task unchanged; a true result reports 0x2A3, and false
        // reports SDK17.
        if (swipeCardTask.showQRcode(qrcodeContent, qrcodeTitle, 600)) {
            callStateListener.onStateCall("0x2A3", "");
        } else {
            callStateListener.onErrorStateCall(ResultCodes.SDK17);
        }
    }

    public void setConnectTimeout(int readTimeout, int writeTimeout, int retries) {
        ApiClient client = new ApiClient();
        client.setTimeouts(readTimeout, writeTimeout, retries);
    }

    /**
     * 请求交易流水信息(包含多个订单)
     */
    public void getTransFlowString(Context context, HashMap<String, Object> params, final PayCallStateListener callStateListener) {

        // Null params drop the request without calling the listener.
        if (params != null) {
            RequestManager.getInstance().getTransFlow(params, tag, new TransFlowCallback(this, callStateListener));
        }
    }

    /**
     * 获取交易数据详细信息(某一笔订单)
     */
    public void getTransFlowDetailString(Context context, HashMap<String, Object> params, final PayCallStateListener callStateListener) {

        if (params != null) {
            RequestManager.getInstance().getTransFlowDetail(params, tag, new TransFlowDetailCallback(this, callStateListener));

        }
    }

    public void qrPayResult(PayInfo payInfo, RequestListener callBack) {
        RequestManager.getInstance().qrPayResult(payInfo, callBack);
    }

    /**
     * One receiver instance, registered by trade() and orderAuth().
     */
    public final BroadcastReceiver receiver = new PayResultReceiver(this);

    public void noCardPay(Context context, PayInfo payinfo, final PayCallStateListener callStateListener) {
        // The listener must be non-null; the no-card request later takes its business code from
        // the pay info.
        callStateListener.onStateCall("0x1A0", "");

        SDKPayInfo2 info2 = new SDKPayInfo2();
        info2.setPayInfo(payinfo);
        info2.setTransLogNo(this.getTransLogNo());
        this.noCardPayTask(info2, callStateListener);
    }

    public final void noCardPayTask(SDKPayInfo2 info2, final PayCallStateListener callStateListener) {

        RequestManager.getInstance().noCardPay(info2, this.tag, info2.getPayInfo().getBizCode(), new NoCardPayCallback(this, callStateListener));
    }
}
