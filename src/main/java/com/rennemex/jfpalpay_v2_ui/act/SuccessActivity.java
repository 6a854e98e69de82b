/*
 * Shows the sales slip after a payment, filling one row per field and hiding rows with empty
 * values. The left title button finishes with SDK00 and the response extra from the intent. The
 * right title button captures the slip as a bitmap on the UI thread, asking for
 * WRITE_EXTERNAL_STORAGE first on Android M and above. A SalesSlipSaver thread writes the bitmap
 * and reports the path to handler as message 10. The saving flag makes saving one-shot; later taps
 * only show the saved path.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.bean.SalesSlipInfo;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.ImageUtils;

public final class SuccessActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout contentLayout;
    public ImageView signatureImage;
    public ScrollView scrollView;
    public String saveFailMsg = "签购单保存失败!";
    public String viewSlipText = "查看签购单!";
    public boolean saving = false;
    public String savedPath = "";
    public SDKPayInfo2 payInfo = null;
    public ImageView leftImage;
    public TextView leftTitle;
    public TextView rightTitle;
    /**
     * Created with this activity and the creating thread's looper, which is where SalesSlipSaver's
     * message is handled.
     */
    public Handler handler = new SuccessHandler(this, Looper.myLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ui_act_success);
        payInfo = (SDKPayInfo2) getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel");
        leftTitle = findViewById(R.id.sdk_ui_title_left_tv);
        ((TextView) findViewById(R.id.sdk_ui_title_tip_tv)).setText(R.string.sdk_ui_success_title);
        rightTitle = findViewById(R.id.sdk_ui_title_right_tv);
        leftImage = findViewById(R.id.sdk_ui_success_left_img);
        contentLayout = findViewById(R.id.sdk_ui_success_content);
        signatureImage = findViewById(R.id.sdk_ui_success_img_signature);
        scrollView = findViewById(R.id.sdk_ui_success_layout);
        if (payInfo != null) {

            SalesSlipInfo salesSlipInfo = payInfo.getSalesSlipInfo();
            // Posted so it runs on the UI thread after onCreate returns, not during it.
            leftImage.post(new SignatureLayoutTask(this));
            // Drops the left title's drawables so it shows only the completion text.
            leftTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            leftTitle.setText(R.string.sdk_ui_success_complete);
            leftTitle.setOnClickListener(this);
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setText(R.string.sdk_ui_success_save);
            rightTitle.setOnClickListener(this);
            fillSlip(salesSlipInfo);
        }
    }

    private void fillSlip(SalesSlipInfo salesSlipInfo) {
        if (salesSlipInfo != null) {
            setFieldText(R.id.sdk_ui_success_tv_terminal_id, salesSlipInfo.getTerminalId());
            setFieldText(R.id.sdk_ui_success_tv_merchant_no, salesSlipInfo.getMerchantNo());
            setFieldText(R.id.sdk_ui_success_tv_merchant_name, salesSlipInfo.getMerchantName());
            setFieldText(R.id.sdk_ui_success_tv_order_id, salesSlipInfo.getOrderId());
            setFieldText(R.id.sdk_ui_success_tv_issuing_bank, salesSlipInfo.getIssuingBank());
            setFieldText(R.id.sdk_ui_success_tv_acquiring_bank, salesSlipInfo.getAcquiringBank());
            setFieldText(R.id.sdk_ui_success_tv_card_no, salesSlipInfo.getCardNo());
            setFieldText(R.id.sdk_ui_success_tv_transaction_type, salesSlipInfo.getTransactionType());
            setFieldText(R.id.sdk_ui_success_tv_expiry, salesSlipInfo.getExpiry());
            setFieldText(R.id.sdk_ui_success_tv_bank_card_association, salesSlipInfo.getBankCardAssociation());
            setFieldText(R.id.sdk_ui_success_tv_select_id, salesSlipInfo.getSelectId());
            setFieldText(R.id.sdk_ui_success_tv_date_time, salesSlipInfo.getDateTime());
            // The prefix means this value is never empty, so the amount row is always shown.
            setFieldText(R.id.sdk_ui_success_tv_amount, "￥ " + salesSlipInfo.getAmount());

            // Without a signature the signature label is hidden; with one, the image is loaded by
            // a posted task and stretched to the view.
            if (payInfo.getSignature() != null) {
                signatureImage.setScaleType(ImageView.ScaleType.FIT_XY);
                signatureImage.post(new SignatureLoadTask(this));
            } else {
                findViewById(R.id.sdk_ui_success_text_signature).setVisibility(View.GONE);
            }
        }
    }

    private void setFieldText(int id, String value) {
        try {
            TextView textView = findViewById(id);
            if (TextUtils.isEmpty(value)) {
                ((FrameLayout) textView.getParent()).setVisibility(View.GONE);
            } else {
                textView.setText(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning false for every key without calling super keeps the back key from closing the
        // slip, leaving the left title button as the way out.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sdk_ui_title_left_tv) {
            finishWithResult(ResultCodes.SDK00.getCode(), getIntent().getStringExtra("com.rennemex.jfpalpay.response"));
        } else if (v.getId() == R.id.sdk_ui_title_right_tv) {
            if (!saving) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 is matched in onRequestPermissionsResult; this tap stops
                        // here and saving resumes only when permission is granted.
                        ActivityCompat.requestPermissions(this, new
                                String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        return;
                    }
                }
                saveSlip();
            } else {
                // savedPath stays empty until setSavedPath is called, so nothing is shown before
                // then.
                if (savedPath.length() > 0) {
                    showToast(savedPath);
                }
            }

        }
    }

    private void saveSlip() {
        if(!saving) {
            // Set before capture and not reset in this class, so a capture that throws also blocks
            // later save attempts.
            saving = !saving;
            try {
                int top = contentLayout.getMeasuredHeight();
                // Passes the scroll view with the content layout's measured height.
                Bitmap bitmap = ImageUtils.captureView(scrollView, null, -1, top);
                // The file is written off the UI thread; the capture above stays on it.
                Thread thread = new Thread(new SalesSlipSaver(this, bitmap));
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
                showToast(saveFailMsg);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial does nothing and the user must tap save
        // again.
        if(requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveSlip();
        }
    }

    public static ImageView getLeftImage(SuccessActivity activity) {
        return activity.leftImage;
    }

    /**
     * Returns its argument so a caller can store and use the path in one call.
     */
    public static String setSavedPath(SuccessActivity activity, String bitmapPath) {
        activity.savedPath = bitmapPath;
        return bitmapPath;
    }

    public static SDKPayInfo2 getPayInfo(SuccessActivity activity) {
        return activity.payInfo;
    }

    public static ImageView getSignatureImage(SuccessActivity activity) {
        return activity.signatureImage;
    }

    public static String getViewSlipText(SuccessActivity activity) {
        return activity.viewSlipText;
    }

    public static LinearLayout getContentLayout(SuccessActivity activity) {
        return activity.contentLayout;
    }

}
