/*
 * Shows a list of card-reader devices fed by BluetoothScanController and, once the user picks one,
 * plays a guide animation until a pay result arrives. onCreate reads NoCardInfo and PayInfo from
 * the launching intent, builds the views and scan controller, and posts a first message to
 * NoCardHandler. The helper classes NoCardHandler, NoCardPayCallback, NoCardScanCallback,
 * NoCardPayCallStateListener and NoCardAnimationListener are constructed with this activity, and
 * the static accessors at the end are provided for them. Back or the title's left button cancels
 * with ResultCodes.SDK01, and a successful response opens SuccessActivity. onDestroy stops
 * scanning and animation and destroys the shared RenneMexPay instance.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_dl.bltask.BluetoothScanController;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.DeviceListAdapter;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeGuideAnimator;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.ViewAnimator;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.act.SuccessActivity;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.RequestListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;
import com.rennemex.jfpalpay_v2_ui.util.PreferenceUtils;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NoCardSwiperActivity extends VoiceBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * payInfo 支付信息
     */
    public PayInfo payInfo;


    /**
     * 无卡信息
     */
    public NoCardInfo noCardInfo;


    /**
     * 控件部分
     */
    public ListView deviceListView;

    public LinearLayout showContainer;

    /**
     * Its animation is cleared as soon as a device is chosen; callbacks reach it through
     * getScanImage.
     */
    public ImageView scanImage;

    /**
     * Holds one animation view at a time, because showInContainer empties it before adding; its
     * height and screen Y also feed targetY.
     */
    public FrameLayout swipeContainer;

    /**
     * Receives a fresh copy of the chosen device row, pinned to its bottom edge, while the list
     * itself is hidden.
     */
    public FrameLayout swipeViewGroup;

    /**
     * Animated from offset 0 to the distance computed in animateDeviceSelected, and its own screen
     * Y is part of that distance.
     */
    public View swiperLine;

    /**
     * Hidden with alpha 0 once a device is picked; callbacks reach it through getTipText.
     */
    public TextView tipText;

    /**
     * 控制类
     */
    public BluetoothScanController scanController;

    /**
     * 刷卡引导动画
     */
    public SwipeGuideAnimator swipeAnimator;

    /**
     * 设备列表
     */
    public final static List<String> deviceList = new ArrayList<String>();

    /**
     * Wraps the static deviceList by reference, so entries added to that list appear after
     * notifyDataSetChanged, as onResume does.
     */
    public DeviceListAdapter deviceAdapter;

    /**
     * Loaded in onCreate from the "deviceStr" preference with "" as default, and written back by
     * onItemClick.
     */
    public String selectedDevice = null;

    /**
     * Set once a device is chosen; while it is true, onItemClick and animateDeviceSelected ignore
     * further selections.
     */
    public boolean busy;

    /**
     * Takes element 1 of the array from AndroidUtils.getScreenSize and is combined with screen Y
     * values in animateDeviceSelected.
     */
    public float screenHeight = 0;


    /**
     * Stays 0 until a device is chosen, then is computed in animateDeviceSelected and exposed
     * through getTargetY.
     */
    public float targetY = 0;


    /**
     * Derived from targetY in the same step and exposed through getEndY.
     */
    public float endY = 0;

    /**
     * Resource names passed to createAnimViewSafe when a device is selected.
     */
    public String[] animNames = new String[]{"sdk_ex_ui_detected_anim_1", "sdk_ex_ui_detected_anim_7"};

    /**
     * Set in onDestroy so NoCardPayCallback stops posting to the handler once the screen is gone.
     */
    public boolean destroyed = false;

    /**
     * Bound to the looper of the thread that constructs the activity, so its messages are handled
     * on that thread.
     */
    public Handler handler = new NoCardHandler(this, Looper.myLooper());

    /**
     * Its responses either post a message to handler or open SuccessActivity through
     * finishWithPayResult.
     */
    public RequestListener requestCallback = new NoCardPayCallback(this);

    /**
     * 支付状态回调监听
     */
    public PayCallStateListener payCallStateListener = new NoCardPayCallStateListener(this);

    /**
     * Receives the progress of the swiperLine animation started in animateDeviceSelected.
     */
    public ViewAnimator.AnimationListener animationListener = new NoCardAnimationListener(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ex_ui_act_swipe_card);
        // cancelled is a static flag shared through VoiceBaseActivity, so a cancel left over from
        // an earlier screen would still read as true without this reset.
        cancelled = false;
        this.noCardInfo = (NoCardInfo) this.getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel_nocard");
        // payInfo must be present in the intent: its swiper and SN lists feed the scan controller
        // below, and both cancel paths call getPayType on it.
        this.payInfo = (PayInfo) this.getIntent().getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        this.screenHeight = AndroidUtils.getScreenSize(this)[1];
        // title
        this.findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.sdk_ui_title_tip_tv)).setText("二维码支付");
        // container and animation
        swipeViewGroup = this.findViewById(R.id.pay_sdk_swipe_viewGroup);
        swipeContainer = this.findViewById(R.id.pay_sdk_swipe_container);
        showContainer = this.findViewById(R.id.pay_sdk_swiper_show_container);
        scanImage = this.findViewById(R.id.pay_sdk_swiper_scan);
        swiperLine = this.findViewById(R.id.pay_sdk_swiper_line);
        // others
        tipText = this.findViewById(R.id.pay_sdk_swipe_tv_des);
        deviceListView = this.findViewById(R.id.pay_sdk_swipe_listView);
        // The adapter shares the static list, so rows stay visible across instances until
        // onDestroy clears it.
        deviceAdapter = new DeviceListAdapter(this, deviceList);
        deviceListView.setOnItemClickListener(this);
        swipeAnimator = new SwipeGuideAnimator();

        // Restores the device last stored by onItemClick; the value is "" when nothing has been
        // stored.
        selectedDevice = (String) PreferenceUtils.get(this, "deviceStr", "");
        scanController = new BluetoothScanController(this, payInfo.getSwiperList(), payInfo.getSnList(), new NoCardScanCallback(this));
        // Posts what=0 with a two-string payload to NoCardHandler, which handles it on the
        // handler's looper after onCreate returns.
        handler.obtainMessage(0, new String[]{"0x1A5", ""}).sendToTarget();
    }

    @Override
    public void onClick(View v) {
        // Only the title's left button is handled; it sets the shared cancel flag before finishing
        // with SDK01 and the pay type.
        if (v.getId() == R.id.sdk_ui_title_left_tv) {
            VoiceBaseActivity.cancelled = true;
            this.finishWithResult(ResultCodes.SDK01, payInfo.getPayType());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key cancels, and returning false leaves the event
        // unconsumed so default handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            VoiceBaseActivity.cancelled = true;
            this.finishWithResult(ResultCodes.SDK01, payInfo.getPayType());
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanController != null) {
            scanController.stopScanDevice();
        }
        // Callbacks that check isDestroyed stop acting on this screen from here on.
        destroyed = true;
        swipeAnimator.stop();
        // The list is static, so clearing it keeps old devices out of the next instance of this
        // screen.
        deviceList.clear();
        payCallStateListener = null;
        // Releases the shared RenneMexPay singleton every time this screen is destroyed.
        RenneMexPay.getInstance().destroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        if (!busy) {
            selectedDevice = deviceAdapter.getItem(position);
            // Stored under "deviceStr", the key the next onCreate reads back.
            PreferenceUtils.put(this, "deviceStr", selectedDevice);
            animateDeviceSelected(view, position);
        }
    }

    private void animateDeviceSelected(final View view, final int position) {
        if (!busy) {
            // Set first so that a second tap during the animation is ignored.
            busy = true;
            scanImage.clearAnimation();
            // Scanning stops once a device is chosen.
            scanController.stopScanDevice();
            tipText.setAlpha(0);


            // 动画
            // view 添加到列表中
            final View swipeItem = deviceAdapter.getView(position, null, null);
            // MATCH_PARENT wide and WRAP_CONTENT high, so the copied row spans the full width
            // and sits at the bottom of swipeViewGroup.
            FrameLayout.LayoutParams tParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tParam.gravity = Gravity.BOTTOM;
            swipeItem.setLayoutParams(tParam);
            swipeViewGroup.addView(swipeItem);
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            deviceListView.setVisibility(View.INVISIBLE);
            // show 前景动画
            View swipeAnim = swipeAnimator.createAnimViewSafe(NoCardSwiperActivity.this, animNames, false);
            // Replaces any animation already in swipeContainer; nothing is shown if
            // createAnimViewSafe returned null.
            this.showInContainer(swipeAnim);
            // 滚动条动画
            float tSwiperLinePosY = AndroidUtils.getViewScreenY(swiperLine);
            // For example, screenHeight 1920, container height 400 and container Y 200 give 960 −
            // 400 − 200 = 360, and then endY = 2 × 360 − 400 = 320.
            targetY = (screenHeight / 2) - swipeContainer.getHeight() - AndroidUtils.getViewScreenY(swipeContainer);
            endY = (targetY * 2) - swipeContainer.getHeight();
            // Travel distance for swiperLine; for example, screenHeight 1920, line Y 1000, row
            // height 160 and 1 dp = 3 px give 1920 − 1000 − 160 − 3 = 757.
            float tLineDistance = screenHeight - tSwiperLinePosY - swipeItem.getHeight() - AndroidUtils.dpToPx(this, 1);
            // Animates swiperLine from 0 to that distance with duration 1000 and reports progress
            // to animationListener.
            ViewAnimator.getInstance().animate(swiperLine, 0, tLineDistance, 1000, animationListener);
        }
    }

    /**
     * 展示动画
     *
     * @param view 为空时不展示
     */
    private void showInContainer(View view) {
        // 校验参数和生命周期
        if (view != null && !NoCardSwiperActivity.this.isFinishing()) {
            // 添加动画
            if (swipeContainer.getChildCount() > 0) {
                // Clearing first keeps at most one animation view in the container.
                swipeContainer.removeAllViews();
            }
            swipeContainer.addView(view);
        }
    }

    private void goToSuccess(SDKPayInfo2 sdkPayInfo, ResponseBuilder response) {
        Intent tIntent = new Intent(this, SuccessActivity.class);
        tIntent.putExtra("com.rennemex.jfpalpay.payModel", sdkPayInfo);
        // The response builder is built here and sent as an extra next to the parsed pay info.
        tIntent.putExtra("com.rennemex.jfpalpay.response", response.build());
        // the slip answers the screen that opened this one
        tIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(tIntent);
        // finish ends this screen, which then runs the onDestroy cleanup, including
        // RenneMexPay.destroy.
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The adapter is set again and refreshed on every resume, so devices added to the static
        // list while paused appear.
        deviceListView.setAdapter(deviceAdapter);
        deviceAdapter.notifyDataSetChanged();
    }

    // 供回调类访问的方法

    public static NoCardInfo setNoCardInfo(NoCardSwiperActivity activity, NoCardInfo noCardInfo) {
        // The static helpers below let callback classes that hold only the activity reference read
        // and change its fields and call its private or inherited methods; setNoCardInfo returns
        // the value it stored.
        activity.noCardInfo = noCardInfo;
        return noCardInfo;
    }

    public static void animateDeviceSelected(NoCardSwiperActivity activity, View view, int position) {
        // Passes through the same busy guard as a tap.
        activity.animateDeviceSelected(view, position);
    }

    public static void finishWithPayResult(NoCardSwiperActivity activity, SDKPayInfo2 sdkPayInfo, ResponseBuilder response) {
        // Takes the same path as a successful response: it opens SuccessActivity and then
        // finishes.
        activity.goToSuccess(sdkPayInfo, response);
    }

    public static void finishWithResult(NoCardSwiperActivity activity, ResultCodes codes, String payType) {
        // finishWithResult and notifyResult are inherited from VoiceBaseActivity.
        activity.finishWithResult(codes, payType);
    }

    public static boolean isBusy(NoCardSwiperActivity activity) {
        return activity.busy;
    }

    public static PayInfo getPayInfo(NoCardSwiperActivity activity) {
        return activity.payInfo;
    }

    public static void notifyResult(NoCardSwiperActivity activity, ResultCodes codes, String payType) {
        activity.notifyResult(codes, payType);
    }

    public static NoCardInfo getNoCardInfo(NoCardSwiperActivity activity) {
        return activity.noCardInfo;
    }

    public static boolean isDestroyed(NoCardSwiperActivity activity) {
        // Becomes true only in onDestroy.
        return activity.destroyed;
    }

    public static SwipeGuideAnimator getSwipeAnimator(NoCardSwiperActivity activity) {
        return activity.swipeAnimator;
    }

    public static TextView getTipText(NoCardSwiperActivity activity) {
        return activity.tipText;
    }

    public static FrameLayout getSwipeContainer(NoCardSwiperActivity activity) {
        return activity.swipeContainer;
    }

    public static DeviceListAdapter getDeviceAdapter(NoCardSwiperActivity activity) {
        return activity.deviceAdapter;
    }

    public static List<String> getDeviceList() {
        // Returns the static list itself, so callers that add to it change what the adapter shows
        // after a refresh.
        return deviceList;
    }

    public static float getTargetY(NoCardSwiperActivity activity) {
        return activity.targetY;
    }

    public static boolean isCancelled() {
        // Reads the flag shared by all VoiceBaseActivity screens, not a per-instance value.
        return VoiceBaseActivity.cancelled;
    }

    public static float getEndY(NoCardSwiperActivity activity) {
        return activity.endY;
    }

    public static LinearLayout getShowContainer(NoCardSwiperActivity activity) {
        return activity.showContainer;
    }

    public static String getSelectedDevice(NoCardSwiperActivity activity) {
        // Can be "" when no device has been stored yet.
        return activity.selectedDevice;
    }

    public static void stopVoice(NoCardSwiperActivity activity) {
        activity.stopVoice();
    }

    public static void playVoice(NoCardSwiperActivity activity) {
        activity.playVoice();
    }

    public static void releaseVoice(NoCardSwiperActivity activity) {
        activity.releaseVoice();
    }

    public static ImageView getScanImage(NoCardSwiperActivity activity) {
        return activity.scanImage;
    }

    public static BluetoothScanController getScanController(NoCardSwiperActivity activity) {
        return activity.scanController;
    }


}
