/*
 * Collects a handwritten signature on a GestureOverlayView and hands it to an upload task on a
 * separate thread once it is long enough. onCreate sizes the overlay, keeps strokes visible and
 * allows several strokes per signature. onGesturingEnded sets gestureReady, which the confirm
 * button checks along with the total stroke length. The right title button rotates the signing
 * area between two layouts and clears the signature each time. The static methods let other
 * classes in the package reach the activity's fields and private methods.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.RequestManager;
import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

public final class HandSignActivity extends VoiceBaseActivity implements GestureOverlayView.OnGesturingListener,
        View.OnClickListener {
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int statusBarHeight = 0;
    public TextView rightTitleView;
    public FrameLayout signContainer;
    public GestureOverlayView gestureView;
    public boolean gestureReady = false;
    public SDKPayInfo2 payInfo;
    /**
     * Bound to the looper of the thread that creates the activity, and built with a reference to
     * this activity.
     */
    public Handler handler = new SignHandler(this, Looper.myLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ui_act_hand_sign);
        // The returned array is read as width, height and status bar height, in that order.
        int[] screenSize = AndroidUtils.getScreenSize(this);
        screenWidth = screenSize[0];
        screenHeight = screenSize[1];
        statusBarHeight = screenSize[2];

        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        rightTitleView = findViewById(R.id.sdk_ui_title_right_tv);
        rightTitleView.setText(R.string.sdk_ui_hand_sign_hor_screen);
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(this);

        ((TextView) findViewById(R.id.sdk_ui_title_tip_tv)).setText(R.string.sdk_ui_hand_sign_title);

        signContainer = findViewById(R.id.sdk_ui_hand_sign_container);
        gestureView = findViewById(R.id.sdk_ui_hand_sign_gesture);
        // Integer division runs first, so a 1000 px wide screen gives 1000/3 = 333, times 2 = 666
        // px, plus 20dp.
        gestureView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth / 3 * 2
                + AndroidUtils.dpToPx(this, 20.0f)));

        // A one-hour fade offset keeps finished strokes on screen; resetSignature shortens it only
        // while clearing.
        gestureView.setFadeOffset(60 * 60 * 1000L);
        gestureView.setGestureStrokeWidth(4.0f);
        gestureView.setGestureColor(Color.BLACK);
        // Starting with an empty Gesture means getGesture() returns an object of length 0 before
        // the first stroke, so the length check on confirm can run.
        gestureView.setGesture(new Gesture());
        gestureView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        gestureView.addOnGesturingListener(this);

        findViewById(R.id.sdk_ui_hand_sign_sure).setOnClickListener(this);
        findViewById(R.id.sdk_ui_hand_sign_overwrite).setOnClickListener(this);

        payInfo = (SDKPayInfo2) getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gestureView != null) {
            gestureView.removeOnGesturingListener(this);
            // The null assignment lets onClick's null check skip the upload after destruction.
            gestureView.clear(true);
            gestureView = null;
        }
    }

    @Override
    public void onGesturingStarted(GestureOverlayView overlay) {
    }

    @Override
    public void onGesturingEnded(GestureOverlayView overlay) {
        // Set after any stroke, however short; the length check on confirm decides if the
        // signature is enough.
        gestureReady = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sdk_ui_hand_sign_overwrite) {
            resetSignature();
        } else if (id == R.id.sdk_ui_hand_sign_sure) {
            // Needs a finished stroke and a total gesture length over 400; otherwise a toast asks
            // to sign again.
            if (gestureView != null && gestureReady && gestureView.getGesture().getLength() > 400) {
                // Cleared before the thread starts, so a second tap does not start another upload
                // until a new stroke ends.
                gestureReady = false;
                Thread thread = new Thread(new SignUploadTask(this));
                thread.start();
            } else {
                Toast.makeText(this, getString(R.string.sdk_ui_hand_sign_toast_re_sign), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.sdk_ui_title_left_tv) {
            goBack();
        } else if (id == R.id.sdk_ui_title_right_tv) {
            resetSignature();
            // The label names the layout now shown: it starts as hor_screen, the first tap
            // switches to vertical and sets ver_screen, the next tap switches back.
            if (rightTitleView.getText().equals(getString(R.string.sdk_ui_hand_sign_ver_screen))) {
                applyHorizontalLayout();
            } else {
                applyVerticalLayout();
            }
        }
    }

    private void applyHorizontalLayout() {
        rightTitleView.setText(R.string.sdk_ui_hand_sign_hor_screen);
        // A rotation of 360 matches 0 and undoes the -90 of the vertical layout.
        signContainer.setRotation(360);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) signContainer.getLayoutParams();

        params.gravity = Gravity.BOTTOM;
        params.width = screenWidth;
        params.height = screenHeight;
        params.leftMargin = 0;
        // On a 1080x1920 screen this is 1080 - 1920 = -840.
        params.bottomMargin = screenWidth - screenHeight;
        signContainer.setLayoutParams(params);
    }

    private void applyVerticalLayout() {
        rightTitleView.setText(R.string.sdk_ui_hand_sign_ver_screen);
        // The container is turned a quarter turn, so its width is laid out along the screen
        // height.
        signContainer.setRotation(-90);
        int halfStatusBarHeight = statusBarHeight / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) signContainer.getLayoutParams();

        params.width = screenHeight - statusBarHeight;
        params.height = screenWidth;
        // Example on 1080x1920 with a 60 px status bar: width 1860, height 1080, leftMargin -420 +
        // 30 = -390, bottomMargin 420 - 30 = 390.
        params.leftMargin = (screenWidth - screenHeight) / 2 + halfStatusBarHeight;
        params.bottomMargin = (screenHeight - screenWidth) / 2 - halfStatusBarHeight;
        signContainer.setLayoutParams(params);
    }

    private void resetSignature() {
        // a short fade offset lets clear() drop the strokes at once
        gestureView.setFadeOffset(10);
        gestureView.clear(true);
        // Restores the one-hour fade so new strokes stay visible.
        gestureView.setFadeOffset(60 * 60 * 1000L);
        gestureReady = false;
    }

    public void queryResult() {
        RequestManager.getInstance().queryPayResult(payInfo, new SignQueryCallback(this));
    }

    private void uploadSignature(final String sign) {
        // The loading view stays up until closeLoading is called.
        showLoading();

        RequestManager.getInstance().uploadSignature(payInfo, sign, new SignUploadCallback(this));
    }

    public static GestureOverlayView getGestureView(HandSignActivity activity) {
        return activity.gestureView;
    }

    public static void startUpload(HandSignActivity activity, String sign) {
        activity.uploadSignature(sign);
    }

    /**
     * deliverResult and returnResult both forward to finishWithResult with the same arguments.
     */
    public static void deliverResult(HandSignActivity activity, String code, String response) {
        activity.finishWithResult(code, response);
    }

    public static SDKPayInfo2 getPayInfo(HandSignActivity activity) {
        return activity.payInfo;
    }

    public static void returnResult(HandSignActivity activity, String code, String response) {
        activity.finishWithResult(code, response);
    }

    public static void clearSignature(HandSignActivity activity) {
        activity.resetSignature();
    }

    public static void closeLoading(HandSignActivity activity) {
        activity.dismissLoading();
    }

}
