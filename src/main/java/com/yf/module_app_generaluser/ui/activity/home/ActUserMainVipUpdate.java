/*
 * Lets a user pick one of two VIP tiers priced 90 and 150, then creates an order for it and hands
 * that order to the JiFu pay SDK screen. A submit click runs requestPermissionsAndLocate, which
 * shows a loading dialog through LoadingHandler and asks for a location fix one second later.
 * onReceiveLocation dismisses the dialog, stores the fix and calls createOrder on the injected
 * WalletContract presenter. The presenter's reply reaches setRequestReturn, which keeps the
 * JiFuPayOrderBean and opens PayDetailsActivity for a result. onActivityResult parses the SDK's
 * JSON answer and reports the order status and pay result. The later steps read the shared fields
 * selectedPrice, location and orderBean, so those must be set in that order.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.contract.account.WalletContract;
import app.contract.account.WalletView;
import app.location.LocationListener;
import app.location.CashPayHelper;
import app.location.LocationInfo;

import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.TradeSuccessActivity;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.UpdateVipBean;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;
import com.yf.module_bean.publicbean.JiFuPayResultBean;
import com.yf.module_jifupaysdk.PayDetailsActivity;
import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 描述：VIP升级
 */

public class ActUserMainVipUpdate extends BaseActivity implements WalletView, View.OnClickListener
        , LocationListener {

    /**
     * Receives this activity through takeView in onCreate and is released with dropView in
     * onDestroy; its replies arrive through setRequestReturn.
     */
    @Inject public WalletContract presenter;

    /**
     * Its listener is registered in onStart and removed, with location stopped, in onStop, so
     * onReceiveLocation only gets fixes while the activity is started.
     */
    @Inject public CashPayHelper locationHelper;

    public CheckBox checkBoxOne, checkBoxTwo;
    public TextView priceText;
    public RelativeLayout layoutOne, layoutTwo;
    public Button submitButton;

    /**
     * Maps each row's view id, R.id.rl_one or R.id.rl_two, to "1" when that row is selected and
     * "0" otherwise. A missing key counts as not selected, because only "1" is tested.
     */
    public HashMap checkedStates;

    public LoadingHandler loadingHandler;

    /**
     * Price of the selected tier, or 0 when none is selected. onClick refuses to submit at 0, and
     * the value is sent to createOrder and to the VIP buy screen as text.
     */
    public int selectedPrice = 0;
    /**
     * Replaced from a MyTerminalBean reply and forwarded to ActUserMainVipBuy; it stays "0" until
     * such a reply arrives.
     */
    public String rate = "0";
    /**
     * Set in setRequestReturn when the order reply arrives. reportPayStatus and onActivityResult
     * read its system order id, so they rely on an order having been created first.
     */
    public JiFuPayOrderBean orderBean;

    public JiFuPayResultBean resultBean;

    /**
     * Last fix with error code 0 from onReceiveLocation; buildPayInfo and onActivityResult read
     * its coordinates and address.
     */
    public LocationInfo location;

    /**
     * Result code compared in onActivityResult; its branch leaves the result string empty.
     */
    public int RESULT_CODE_QR_SCAN = 0xA1;

    /**
     * Requests location, phone state, storage and camera permissions in one call, and
     * RxPermissions emits true only when all of them are granted. On success it sends message 1 to
     * show the loading dialog, then after one second calls requestLocation if the helper is
     * already started and startLocation otherwise. The hasMessages(1) check skips the whole step
     * while an earlier show message is still queued, so a second tap before that message is
     * handled starts nothing. If any permission is refused, it opens the system location settings
     * and shows an error toast.
     */
    @SuppressLint("CheckResult")
    public void requestPermissionsAndLocate() {
        RxPermissions requester = new RxPermissions(this);
        requester.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(granted -> {
            if (granted) {
                if (!loadingHandler.hasMessages(1)) {
                    Message msg = loadingHandler.obtainMessage();
                    msg.what = 1;
                    loadingHandler.sendMessage(msg);
                    loadingHandler.postDelayed(() -> {
                        if (locationHelper.isStarted()) {
                            locationHelper.requestLocation();
                        } else {
                            locationHelper.startLocation();
                        }
                    }, 1000);
                }
            } else {
                Intent locationIntent = new Intent();
                locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(locationIntent);
                ToastTool.error("未开启定位权限，请开启GPS定位权限之后再使用此功能！");
                Timber.tag("ActUserMainVipUpdate").e("gps 权限禁止");
            }
        });
    }

    //调到支付成功界面
    public final void startTradeSuccess() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TradeSuccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void initBar() {
        mBarBuilder
                .setTitle(getString(R.string.user_value_rights))
                .setBack(true)
                .build();
    }

    /**
     * Wires both tier rows and the submit button to this activity's onClick. The CheckBox views
     * get no listener; only code restyles and sets them. checkedStates is created here because
     * onClick reads it.
     */
    @Override
    public void initView() {
        checkBoxOne = findViewById(R.id.rb_vip_update_one);
        checkBoxTwo = findViewById(R.id.rb_vip_update_two);
        submitButton = findViewById(R.id.btn_vip_update_sub);
        priceText = findViewById(R.id.tv_vip_update_price);

        layoutTwo = findViewById(R.id.rl_two);
        layoutOne = findViewById(R.id.rl_one);

        layoutOne.setOnClickListener(this);
        layoutTwo.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        //UI checkBox的选中状态
        checkedStates = new HashMap();
    }

    /***********************************************
     *@Description:商户支付接口返回
     **********************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // If the result code matches none of the branches below, result stays "" and parses to
        // no bean, so nothing is reported.
        String result = "";
        if (resultCode == RESULT_CODE_QR_SCAN) {
            data.getExtras();
        } else if (resultCode == 100) {
            // Result codes 100, 101 and 102 carry the pay SDK's JSON reply in the same extra. Code
            // 100 also reports status "12" before the reply is parsed.
            result = data.getStringExtra("com.rennemex.jfpalpay.msg");
            reportPayStatus("12");
        } else if (resultCode == 101) {
            result = data.getStringExtra("com.rennemex.jfpalpay.msg");
        } else if (resultCode == 102) {
            result = data.getStringExtra("com.rennemex.jfpalpay.msg");
        }

        resultBean = new Gson().fromJson(result, JiFuPayResultBean.class);
        if (resultBean == null) {
            return;
        }
        JiFuPayResultBean.ResultBean.MateBean mate = resultBean.getResult().getMate();
        // "0000" with an inner mate code of "0000" opens the success screen and finishes. "0000"
        // with any other mate code reports "10" and shows the mate message. "0001" reports "10"
        // and "0002" reports "12". Any other code goes straight to the final report.
        switch (resultBean.getCode()) {
            case "0000":
                if ("0000".equals(mate.getCode())) {
                    startTradeSuccess();
                    finish();
                } else {
                    reportPayStatus("10");
                    ToastTool.showToastShort(mate.getMsg());
                }
                break;
            case "0001":
                reportPayStatus("10");
                ToastTool.showToastShort("网络异常！");
                break;
            case "0002":
                reportPayStatus("12");
                ToastTool.showToastShort("交易取消！");
                break;
            default:
                break;
        }
        // Runs for every parsed bean, including the success case, because finish only schedules
        // closing. The stored location goes out as one text, for example "latitude =
        // 30.5,longitude = 114.3,address = …", along with the mate code and message.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String address = location.getAddress();
        presenter.reportPayResult(
                orderBean.getSysOrderId(),
                mate.getCode(),
                mate.getMsg(),
                "latitude = " + latitude + ",longitude = " + longitude + ",address = " + address
        );
    }

    /**
     * Submit is blocked when no tier is chosen or when the preference SP_DEVICE_IS_ACT is not 10;
     * otherwise it starts the permission and location step. The rows work as a radio pair that can
     * also be cleared. Tapping a row first clears the other row and the price, then toggles its
     * own entry. So tapping row one twice leaves selectedPrice at 0, while row one followed by row
     * two ends at 150.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_vip_update_sub) {
            if (selectedPrice == 0) {
                ToastTool.error("请选择VIP！");
                return;
            }
            if (SPTool.getInt(ActUserMainVipUpdate.this, "SP_DEVICE_IS_ACT") != 10) {
                ToastTool.error("未激活终端，无法购买，请先到收银界面激活终端！");
                return;
            }
            requestPermissionsAndLocate();
        } else if (v.getId() == R.id.rl_one) {
            // 1.全部设置为未选中
            checkBoxTwo.setBackground(getResources().
                    getDrawable(R.drawable.user_img_radio_uncheck));
            checkedStates.put(R.id.rl_two, "0");
            selectedPrice = 0;
            priceText.setText("");
            // 2.判断当前按扭的状态
            if ("1".equals(checkedStates.get(R.id.rl_one))) {
                checkedStates.put(R.id.rl_one, "0");
                checkBoxOne.setChecked(false);
                checkBoxOne.setBackground(getResources().
                        getDrawable(R.drawable.user_img_radio_uncheck));
            } else {
                checkedStates.put(R.id.rl_one, "1");
                checkBoxOne.setBackground(getResources().
                        getDrawable(R.drawable.user_img_radio_checked));
                checkBoxOne.setChecked(true);

                selectedPrice = 90;
                priceText.setText("￥90");
            }
        } else if (v.getId() == R.id.rl_two) {
            checkBoxOne.setBackground(getResources().
                    getDrawable(R.drawable.user_img_radio_uncheck));
            checkedStates.put(R.id.rl_one, "0");
            selectedPrice = 0;
            priceText.setText("");

            if ("1".equals(checkedStates.get(R.id.rl_two))) {
                checkedStates.put(R.id.rl_two, "0");
                checkBoxTwo.setBackground(getResources().
                        getDrawable(R.drawable.user_img_radio_uncheck));
            } else {
                checkedStates.put(R.id.rl_two, "1");
                checkBoxTwo.setBackground(getResources().
                        getDrawable(R.drawable.user_img_radio_checked));

                selectedPrice = 150;
                priceText.setText("￥150");
            }
        }
    }

    /**
     * Creates the loading handler and attaches the presenter before the views are bound, so both
     * exist by the time the first click or reply arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_vip_update);
        loadingHandler = new LoadingHandler(this);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes onCreate's takeView and drops the selection map.
        presenter.dropView();
        checkedStates = null;
    }

    /***********************************************
     *@Description:定位结果回调
     **********************************************/
    @Override
    public void onReceiveLocation(LocationInfo info) {
        // Message 2 dismisses the loading dialog for every result, whether the fix succeeded or
        // not. With error code 0, an order is created only if both coordinates are non-negative
        // and the address is non-empty. The order uses the customer id from preferences, the price
        // run through DataTool.currencyDeFormat, and the fixed arguments "3" and "0". Codes -2 and
        // -3 get network and permission toasts; any other code gets a generic failure toast.
        Message msg = loadingHandler.obtainMessage();
        msg.what = 2;
        loadingHandler.sendMessage(msg);

        int errorCode = info.getErrorCode();
        if (errorCode == 0) {//定位成功
            // Stored before the area check, so a fix rejected below still replaces the previous
            // one that buildPayInfo and onActivityResult read.
            location = info;

            Timber.tag("ActUserMainVipUpdate")
                    .i(
                            "get Location : longitude = %s, latitude = %s, address = %s",
                            info.getLongitude(), info.getLatitude(), info.getAddress()
                    );
            if (info.getLongitude() < 0 || info.getLatitude() < 0 || info.getAddress().isEmpty()) {
                ToastTool.showToastShort("您当前不在可交易区域内。");
                return;
            }

            presenter.createOrder(
                    SPTool.getInt(getActivity(), "SP_CustomerId") + "",
                    DataTool.currencyDeFormat(selectedPrice + ""),
                    info.getLongitude() + "",
                    info.getLatitude() + "",
                    "3",
                    "0"
            );

        } else if (errorCode == -2) {
            Timber.tag("ActUserMainVipUpdate").e(
                    "Location error code = %d, message = %s", errorCode, "网络异常！"
            );
            ToastTool.showToastShort("为避免影响您的交易，请检查您的网络开启状况。");
        } else if (errorCode == -3) {
            Timber.tag("ActUserMainVipUpdate").e(
                    "Location error code = %d, message = %s", errorCode, "请检查定位权限！"
            );
            ToastTool.showToastShort("请检查定位权限！");
        } else {
            Timber.tag("ActUserMainVipUpdate").e(
                    "Location error code = %d, message = %s", errorCode, "定位失败！"
            );
            ToastTool.showToastShort("定位失败！");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        locationHelper.registerListener(this);
    }

    @Override
    public void onStop() {
        // Stopping here means the helper is no longer started, so the next submit has to take the
        // startLocation path in requestPermissionsAndLocate.
        super.onStop();
        locationHelper.unregisterListener();
        locationHelper.stopLocation();
    }

    /***********************************************
     *@Description:回调
     **********************************************/
    @Override
    public void setRequestReturn(Object o) {
        // An UpdateVipBean opens ActUserMainVipBuy with its order id, the selected price and the
        // last rate. A MyTerminalBean updates rate. A JiFuPayOrderBean is kept and passed as
        // PayInfo to PayDetailsActivity with request code 10, and that screen's answer comes back
        // to onActivityResult.
        if (o instanceof UpdateVipBean) {
            UpdateVipBean bean = (UpdateVipBean) o;
            Intent intent = new Intent();
            intent.putExtra("vipOrderId", bean.getOrderCustomerId());
            intent.putExtra("vipOrderMoney", selectedPrice + "");
            intent.putExtra("DeviceTxtTate", rate);
            intent.setClass(this, ActUserMainVipBuy.class);
            startActivity(intent);
        } else if (o instanceof MyTerminalBean) {
            rate = ((MyTerminalBean) o).getRate();
        } else if (o instanceof JiFuPayOrderBean) {
            orderBean = (JiFuPayOrderBean) o;
            Intent intent = new Intent(this, PayDetailsActivity.class);
            intent.putExtra("com.rennemex.jfpalpay.payInfo", buildPayInfo(orderBean));
            startActivityForResult(intent, 10);
        }
    }

    /**
     * Copies the order fields into the SDK's PayInfo and adds the stored coordinates, with the
     * address used as the city, so this must run after a successful fix. The amount and merchant
     * order id are converted with String.valueOf. The swiper list, the flag "0" and the pay type
     * "1" are fixed values.
     */
    public final PayInfo buildPayInfo(JiFuPayOrderBean orderBean) {
        PayInfo payInfo = new PayInfo();
        payInfo.setAmount(String.valueOf(orderBean.getAmount()));
        payInfo.setMobileNo(orderBean.getMobileNo());
        payInfo.setFromMobileNo(orderBean.getFromMobileNo());
        payInfo.setMerchantCode(orderBean.getMerchantCode());
        payInfo.setSwiperList(new String[]{"MS", "MT", "MI", "MY", "MD", "MJ", "MF"});
        payInfo.setOrgCode(orderBean.getOrgCode());
        payInfo.setLongitude(String.valueOf(location.getLongitude()));
        payInfo.setLatitude(String.valueOf(location.getLatitude()));
        payInfo.setMerchantMessage(orderBean.getMerchantMessage());
        payInfo.setReOrPayFlag("0");
        payInfo.setCity(location.getAddress());
        payInfo.setMerchantName(orderBean.getMerchantName());
        payInfo.setSysOrderId(orderBean.getSysOrderId());
        payInfo.setGoodsDesc(orderBean.getMerchantName());
        payInfo.setPayType("1");
        payInfo.setMerchantOrderId(String.valueOf(orderBean.getMerchantOrderId()));
        payInfo.setBizCode(orderBean.getBizCode());
        return payInfo;
    }

    //上送支付状态
    public void reportPayStatus(String status) {
        // Sends the given status with the customer id from preferences and the current order's
        // system id. orderBean must already be set, which is true once the pay screen has been
        // opened.
        presenter.reportOrderState(
                SPTool.getInt(getActivity(), "SP_CustomerId") + "",
                orderBean.getSysOrderId(),
                "3",
                status
        );
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void requestFailBack() {

    }

    @Override
    public void onIntent() {

    }

    /**
     * Shows or dismisses the shared DialogLoading on the main looper, which it gets because it is
     * created in onCreate. Message 1 shows the dialog with a locating message; 2 and any other
     * value dismiss it. It holds the activity only weakly and ignores messages once that reference
     * has been cleared, so queued messages do not keep a destroyed activity alive.
     */
    public static class LoadingHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public LoadingHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    DialogLoading.getInstance(activityRef.get()).show(activityRef.get(), "请求定位..");
                    break;
                case 2:
                    DialogLoading.getInstance(activityRef.get()).dismiss(activityRef.get());
                    break;
                default:
                    DialogLoading.getInstance(activityRef.get()).dismiss(activityRef.get());
                    break;
            }
        }
    }
}
