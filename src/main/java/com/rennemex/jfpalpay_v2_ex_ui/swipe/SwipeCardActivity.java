/*
 * Card-swipe screen. onCreate clears the pay info's biz code, builds the views and
 * BluetoothScanController, and starts the SDK with RenneMexPay.orderAuth, which reports to
 * payCallStateListener. Picking a device row stores it, sets busy, stops scanning, and animates a
 * copy of the row plus swiperLine, with progress going to SwipeProgressListener. SwipeHandler,
 * SwipeScanCallback, SwipePayCallStateListener and SwipeProgressListener are constructed with this
 * activity, and the static accessors at the end are provided for them to read fields, swap
 * animations, toggle backEnabled or schedule the timeout. Back and the title's left button cancel
 * with SDK01 only while backEnabled is true, and the right title button opens HelpActivity.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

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
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;
import com.rennemex.jfpalpay_v2_ui.util.PreferenceUtils;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷卡页面
 */
public class SwipeCardActivity extends VoiceBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * 支付信息
     */
    public PayInfo payInfo;

    /**
     * 页面控件
     */
    public ListView deviceListView;
    public LinearLayout showContainer;
    public ImageView scanImage;
    /**
     * Holds one animation view at a time, because showInContainerFor removes any child before
     * adding; its height and screen Y feed targetY.
     */
    public FrameLayout swipeContainer;
    /**
     * Receives a fresh copy of the chosen row at its bottom edge when the list is hidden.
     */
    public FrameLayout swipeViewGroup;
    /**
     * Animated from 0 to the distance computed in animateDeviceSelected, which also uses this
     * view's own screen Y.
     */
    public View swiperLine;
    public TextView tipText;

    /**
     * 扫描设备控制类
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
     * Shares the static deviceList by reference; onResume re-binds it and refreshes.
     */
    public DeviceListAdapter deviceAdapter;
    /**
     * Initialized from the "deviceStr" preference in onCreate, with "" when unset, and updated on
     * each accepted tap.
     */
    public String selectedDevice = null;

    /**
     * 是否正在选择设备并进入后续动画
     */
    public boolean busy;

    /**
     * 是否启用返回按钮
     */
    public boolean backEnabled = true;

    /**
     * Element 1 of the array from AndroidUtils.getScreenSize, combined with screen Y values when
     * animating.
     */
    public float screenHeight = 0;

    /**
     * Stays 0 until a device is chosen, then is set in animateDeviceSelected and exposed through
     * getTargetY.
     */
    public float targetY = 0;

    /**
     * Equal to 2 × targetY minus the container height, set in the same step and exposed through
     * getEndY.
     */
    public float endY = 0;

    /**
     * Resource names that the callback classes read through getWaitAnimNames.
     */
    public String[] waitAnimNames = new String[]{"sdk_ex_ui_wait_swipecard_1"};

    /**
     * Passed to createAnimViewSafe when a device is selected.
     */
    public String[] detectAnimNames = new String[]{"sdk_ex_ui_detected_anim_1", "sdk_ex_ui_detected_anim_7"};

    /**
     * Exposed to the callback classes through getIccAnimNames.
     */
    public String[] iccAnimNames = new String[]{"sdk_ex_ui_detected_icc_1", "sdk_ex_ui_detected_icc_2", "sdk_ex_ui_red_scan_line"};

    /**
     * Created with the looper of the constructing thread; scheduleTimeout posts what=20 to it.
     */
    public Handler handler = new SwipeHandler(this, Looper.myLooper());

    /**
     * 支付状态回调监听
     */
    public PayCallStateListener payCallStateListener = new SwipePayCallStateListener(this);

    /**
     * Receives the progress of the swiperLine animation started in animateDeviceSelected.
     */
    public ViewAnimator.AnimationListener animationListener = new SwipeProgressListener(this);


    /**
     * 界面配置、初始化
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ex_ui_act_swipe_card);

        // Resets the static cancel flag shared through VoiceBaseActivity, which an earlier screen
        // may have left true.
        cancelled = false;

        // payInfo must be in the intent, because it is dereferenced on the next line and again for
        // the scan controller.
        payInfo = (PayInfo) this.getIntent().getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        // Clears the biz code on the received PayInfo before that object is passed to orderAuth.
        payInfo.setBizCode(null);
        screenHeight = AndroidUtils.getScreenSize(this)[1];

        // title
        this.findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        TextView tTipRightTv = this.findViewById(R.id.sdk_ui_title_right_tv);
        // The right title button is made visible and wired to onClick, where it opens
        // HelpActivity.
        tTipRightTv.setVisibility(View.VISIBLE);
        tTipRightTv.setText("帮助");
        tTipRightTv.setOnClickListener(this);
        ((TextView) this.findViewById(R.id.sdk_ui_title_tip_tv)).setText("刷卡支付");

        // swipe container and animation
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

        // 设备缓存
        selectedDevice = (String) PreferenceUtils.get(this, "deviceStr", "");
        // Built from the pay info's swiper and SN lists; animateDeviceSelected and onDestroy both
        // stop its scan.
        scanController = new BluetoothScanController(this, payInfo.getSwiperList(), payInfo.getSnList(), new SwipeScanCallback(this));

        // 开始sdk
        RenneMexPay.getInstance().orderAuth(this, payInfo, payCallStateListener);

    }

    /**
     * 界面关闭时，释放SDK资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanController != null) {
            scanController.stopScanDevice();
        }
        swipeAnimator.stop();
        // The list is static, so clearing it here lets the next instance start empty.
        deviceList.clear();
        payCallStateListener = null;
        // Releases the shared SDK singleton that orderAuth started in onCreate.
        RenneMexPay.getInstance().destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        if (!busy) {
            selectedDevice = deviceAdapter.getItem(position);
            // Stored under "deviceStr", the key onCreate reads back on the next launch.
            PreferenceUtils.put(this, "deviceStr", selectedDevice);
            animateDeviceSelected(view, position);
        }
    }

    /**
     * 点击设备后触发此方法
     */
    private void animateDeviceSelected(final View view, final int position) {
        if (!busy) {
            // Set first so that a second tap during the animation is ignored.
            busy = true;
            scanImage.clearAnimation();
            scanController.stopScanDevice();
            tipText.setAlpha(0);

            // 开始动画
            // view 添加到列表中
            final View swipeItem = deviceAdapter.getView(position, null, null);
            // MATCH_PARENT wide and WRAP_CONTENT high, so the copied row spans the width and
            // sits at the bottom of swipeViewGroup.
            FrameLayout.LayoutParams tParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tParam.gravity = Gravity.BOTTOM;
            swipeItem.setLayoutParams(tParam);
            swipeViewGroup.addView(swipeItem);

            // INVISIBLE rather than GONE keeps the list's space in the layout.
            deviceListView.setVisibility(View.INVISIBLE);

            // show 前景动画
            View swipeAnim = swipeAnimator.createAnimViewSafe(SwipeCardActivity.this, detectAnimNames, false);
            showInContainerFor(SwipeCardActivity.this, swipeAnim);

            // 滚动条动画
            float tSwiperLinePosY = AndroidUtils.getViewScreenY(swiperLine);
            // For example, screenHeight 1280, container height 300 and container Y 100 give 640 −
            // 300 − 100 = 240, and then endY = 2 × 240 − 300 = 180.
            targetY = (screenHeight / 2) - swipeContainer.getHeight() - AndroidUtils.getViewScreenY(swipeContainer);
            endY = (targetY * 2) - swipeContainer.getHeight();
            // For example, screenHeight 1280, line Y 700, row height 120 and 1 dp = 2 px give a
            // travel of 1280 − 700 − 120 − 2 = 458.
            float tLineDistance = screenHeight - tSwiperLinePosY - view.getHeight() - AndroidUtils.dpToPx(this, 1);
            // Animates swiperLine from 0 to that distance with duration 1000 and reports progress
            // to animationListener.
            ViewAnimator.getInstance().animate(swiperLine, 0, tLineDistance, 1000, animationListener);
        }
    }

    /**
     * 展示动画
     *
     * @param activity
     * @param view     为空时不展示
     */
    public static void showInContainerFor(SwipeCardActivity activity, View view) {
        // Skips when there is no view or the activity is finishing, so nothing is added to a
        // closing screen.
        if (view != null && !activity.isFinishing()) {
            // 添加动画
            if (activity.swipeContainer.getChildCount() > 0) {
                // Clearing first leaves the new view as the container's only child.
                activity.swipeContainer.removeAllViews();
            }

            activity.swipeContainer.addView(view);
        }
    }

    private void scheduleTimeout() {
        // Posts an empty what=20 message to SwipeHandler after 10000 ms; each call queues another
        // message, because no earlier one is removed here.
        handler.sendEmptyMessageDelayed(20, 10000L);
    }

    /**
     * 标题栏按钮点击逻辑
     */
    @Override
    public void onClick(View v) {
        // While backEnabled is false the left button does nothing, but the right help button works
        // regardless.
        if (backEnabled && v.getId() == R.id.sdk_ui_title_left_tv) {
            VoiceBaseActivity.cancelled = true;
            this.finishWithResult(ResultCodes.SDK01, payInfo.getPayType());
        } else if (v.getId() == R.id.sdk_ui_title_right_tv) {
            Intent tIntentHelp = new Intent(SwipeCardActivity.this, HelpActivity.class);
            startActivity(tIntentHelp);
        }
    }

    /**
     * 捕获系统返回按钮点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same backEnabled gate as onClick; returning false leaves the key event
        // unconsumed.
        if (backEnabled && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            VoiceBaseActivity.cancelled = true;
            this.finishWithResult(ResultCodes.SDK01, payInfo.getPayType());
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is re-bound and refreshed on every resume, so devices added to the static
        // list while paused appear.
        deviceListView.setAdapter(deviceAdapter);
        deviceAdapter.notifyDataSetChanged();
    }

    // 供回调类访问的方法

    public static void animateDeviceSelected(SwipeCardActivity activity, View view, int position) {
        // The static helpers below let callback classes that hold only the activity reference read
        // and change its fields and call its private or inherited methods.
        activity.animateDeviceSelected(view, position);
    }

    public static void finishWithResult(SwipeCardActivity activity, ResultCodes codes, String payType) {
        activity.finishWithResult(codes, payType);
    }

    public static boolean isBusy(SwipeCardActivity activity) {
        return activity.busy;
    }

    public static boolean setBackEnabled(SwipeCardActivity activity, boolean backEnabled) {
        // Returns the value it just stored.
        activity.backEnabled = backEnabled;
        return backEnabled;
    }

    public static void playVoice(SwipeCardActivity activity) {
        activity.playVoice();
    }

    public static void notifyResult(SwipeCardActivity activity, ResultCodes codes, String payType) {
        activity.notifyResult(codes, payType);
    }

    public static void resumeVoice(SwipeCardActivity activity) {
        // resumeVoice, playVoice, stopVoice and releaseVoice are inherited from VoiceBaseActivity.
        activity.resumeVoice();
    }

    public static TextView getTipText(SwipeCardActivity activity) {
        return activity.tipText;
    }

    public static String[] getWaitAnimNames(SwipeCardActivity activity) {
        return activity.waitAnimNames;
    }

    public static SwipeGuideAnimator getSwipeAnimator(SwipeCardActivity activity) {
        return activity.swipeAnimator;
    }

    public static boolean isBackEnabled(SwipeCardActivity activity) {
        return activity.backEnabled;
    }

    public static List<String> getDeviceList() {
        return deviceList;
    }

    public static String[] getIccAnimNames(SwipeCardActivity activity) {
        return activity.iccAnimNames;
    }

    public static void scheduleTimeout(SwipeCardActivity activity) {
        // Callers go through this helper to post the 10000 ms timeout message.
        activity.scheduleTimeout();
    }

    public static boolean isCancelled() {
        // Reads the flag shared by all VoiceBaseActivity screens, not a per-instance value.
        return VoiceBaseActivity.cancelled;
    }

    public static DeviceListAdapter getDeviceAdapter(SwipeCardActivity activity) {
        return activity.deviceAdapter;
    }

    public static PayInfo getPayInfo(SwipeCardActivity activity) {
        return activity.payInfo;
    }

    public static FrameLayout getSwipeContainer(SwipeCardActivity activity) {
        return activity.swipeContainer;
    }

    public static float getTargetY(SwipeCardActivity activity) {
        return activity.targetY;
    }

    public static float getEndY(SwipeCardActivity activity) {
        return activity.endY;
    }

    public static LinearLayout getShowContainer(SwipeCardActivity activity) {
        return activity.showContainer;
    }

    public static String getSelectedDevice(SwipeCardActivity activity) {
        // Can be "" when no device has been stored yet.
        return activity.selectedDevice;
    }

    public static void stopVoice(SwipeCardActivity activity) {
        activity.stopVoice();
    }

    public static void triggerVoice(SwipeCardActivity activity) {
        // triggerVoice and playVoice both end in the same inherited playVoice call.
        activity.playVoice();
    }

    public static void releaseVoice(SwipeCardActivity activity) {
        activity.releaseVoice();
    }

    public static ImageView getScanImage(SwipeCardActivity activity) {
        return activity.scanImage;
    }

    public static BluetoothScanController getScanController(SwipeCardActivity activity) {
        return activity.scanController;
    }
}
