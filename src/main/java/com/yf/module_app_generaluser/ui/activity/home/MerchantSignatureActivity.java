/*
 * Shows a merchant agreement page in a WebView and lets the merchant draw a signature, upload it,
 * and hand the resulting image path back to the caller. The page URL is built from the merchant
 * name, address and signature path passed in the intent, and it is built again with the new path
 * once the upload succeeds. A signature goes from the pad dialog through a storage-permission
 * request, is written as a timestamped JPEG under the public Pictures directory, compressed, and
 * sent by the injected presenter. The presenter's callback updates mercSignature and switches the
 * button from "签名" to "完成". The next button press, or Back, finishes with RESULT_OK and the
 * current mercSignature.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.contract.account.FileUploadContract;
import app.contract.account.FileUploadView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.widget.signaturepad.views.SignaturePad;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * @Description 电子签名页面
 */
public class MerchantSignatureActivity extends BaseActivity implements FileUploadView, View.OnClickListener {

    /**
     * Both injected fields must be populated before onCreate, which calls presenter.takeView and
     * later builds the page URL from httpApiUrl.
     */
    @Inject
    public HttpApiUrl httpApiUrl;
    @Inject
    public FileUploadContract presenter;

    //=================================UI=================================
    public WebView webView;
    public Dialog dialog;
    public SignaturePad signaturePad;
    public TextView clearTv;
    public TextView agreeTv;
    public Button signButton;

    //=================================数据=================================
    public String mercFullName = "";
    /**
     * These start as empty strings, but initView overwrites them with getStringExtra results,
     * which are null when the caller omits an extra.
     */
    public String mercAddress = "";
    public String mercSignature = "";
    /**
     * Path and file of the most recently saved JPEG; signatureFile is the fallback upload when
     * compression yields no usable file.
     */
    public String signaturePath;
    public File signatureFile;

    @Override
    public void onIntent() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before initView's findViewById calls, and takeView before any
        // upload, so that results reach setRequestReturn.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_merchant_signature_layout);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in onCreate.
        presenter.dropView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle("用户协议").setBack(true).build();
    }

    @Override
    public void initView() {
        mercFullName=getIntent().getStringExtra("mercFullName");
        mercAddress=getIntent().getStringExtra("mercAddress");
        mercSignature=getIntent().getStringExtra("mercSignature");

        webView = findViewById(R.id.merchant_webview);
        signButton = findViewById(R.id.merchant_signature_btn);
        signButton.setOnClickListener(this);
        initWebview();
    }

    public void initWebview() {
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        // The page receives the stock WebView user agent with a trailing "/" appended.
        webSettings.setUserAgentString(ua + "/");
        // Nothing is cached, so every load, including the reload after an upload, fetches the page
        // fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationDatabasePath(this.getApplicationContext().getDir("database", 0).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21; it lets a secure page load plain-HTTP
        // resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        // Initial load with the intent values; setRequestReturn calls the same builder again once
        // a new signature path exists.
        webView.loadUrl(httpApiUrl.getElectronicSign(mercFullName, mercAddress, mercSignature));
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setPresenter(@Nullable Object presenter) {

    }

    public void requestFailBack() {

    }

    public void setCodeReturn(CommonPhoneCodeBean data) {

    }

    @Override
    public void setRequestReturn(Object data) {
        // Only an AuthUploadIDCardBean result is treated as a finished upload; dialog is set here
        // because uploads start only from the dialog's agree action.
        if (data instanceof AuthUploadIDCardBean) {
            //上传照片成功
            dialog.dismiss();
            ToastTool.showToastShort("照片上传成功！");
            // The label doubles as state: onClick reads it, so after this change the button
            // returns the result instead of opening the pad.
            signButton.setText("完成");
            mercSignature = ((AuthUploadIDCardBean) data).getImgPath();
            webView.loadUrl(httpApiUrl.getElectronicSign(mercFullName, mercAddress, mercSignature));

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.merchant_signature_btn) {
            // Compares the trimmed label with "签名"; any other label, such as "完成", ends the
            // activity.
            if (TextUtils.equals("签名", signButton.getText().toString().trim())) {
                showSignatureDialog();
            } else {
                //返回调用页面
                returnResult();
            }
        }
    }

    /**
     * 进行签名后返回调用页面
     */
    public final void returnResult() {
        // Always reports RESULT_OK, even without a new upload; then the caller gets the value
        // originally passed in, possibly null.
        Intent intent = new Intent();
        intent.putExtra("mercSignature", mercSignature);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through returnResult instead of the default finish, so the caller still
        // receives a result.
        returnResult();
    }

    /**
     * 签名
     */
    public final void showSignatureDialog() {
        // A fresh layout and pad are inflated on every call, so an earlier drawing is not kept and
        // the fields point at the latest dialog's views.
        View view = LayoutInflater.from(this).inflate(R.layout.dialg_signature_layout, null);
        clearTv = view.findViewById(R.id.signature_clear_tv);
        agreeTv = view.findViewById(R.id.signature_agree_tv);
        signaturePad = view.findViewById(R.id.signature_pad);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signaturePad.clear();
            }
        });
        agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check for bitmap and storage permission
                if (signaturePad.isEmpty()) {
                    ToastTool.showToastShort("请先进行签名！");
                } else {
                    // Saving waits for the permission callback; request code 1 must match the case
                    // in onRequestPermissionsResult, which reads the pad through the signaturePad
                    // field.
                    ActivityCompat.requestPermissions(
                            MerchantSignatureActivity.this.getActivity(),
                            storagePermissions,
                            1);
                }
            }
        });

        // A cancelable dialog anchored to the bottom; getWindow can return null, hence the check
        // before styling it.
        dialog = new Dialog(this.getActivity(), R.style.custom_dialog2);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_scale_anim);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Takes the bitmap from the pad of the most recently shown dialog.
                    addJpgSignatureToGallery(signaturePad.getSignatureBitmap());
                } else {
                    Toast.makeText(this, "请打开存储权限!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public final void uploadSignature(File signatureFile) {
        // For example, when compression returns null or a 0-byte file, the uncompressed JPEG
        // written in addJpgSignatureToGallery is uploaded instead.
        if (signatureFile == null || signatureFile.length() == 0) {
            signatureFile = this.signatureFile;
        }
        // The stored "LOGON_TYPE" int is turned into a string by concatenation; "csAuth" and "7"
        // are sent as given.
        presenter.uploadFileWithMeta(signatureFile, SPTool.getInt(getContext(), "LOGON_TYPE") + "", "csAuth", 7 + "");

    }

    public File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the directory already exists, so this log appears on
        // every save after the first and does not stop the write.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    public void addJpgSignatureToGallery(Bitmap signature) {
        try {
            // Names carry second precision, e.g. a save at 14:05:09 ends in _14_05_09.jpg; two
            // saves within the same second target the same file.
            SimpleDateFormat mdformat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String strDate = mdformat.format(new Date());
            signaturePath = getAlbumStorageDir("SignaturePad") + File.separator + strDate + ".jpg";
            signatureFile = new File(signaturePath);
            saveBitmapToJPG(signature, signatureFile);
            // Decodes the written JPEG again so compression works on the stored image; the limit
            // passed is 2 * 1024 * 1024 = 2,097,152 bytes, with the same path.
            Bitmap bitmap = BitmapFactory.decodeFile(signaturePath);
            File compressed = ImageTool.compressByQuality(bitmap, 2 * 1024 * 1024L, signaturePath, true);
            uploadSignature(compressed);

        } catch (IOException e) {
            // On a write failure nothing is uploaded and the dialog stays open with no message to
            // the user.
            e.printStackTrace();
        }
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the pad bitmap is drawn over opaque white; otherwise its
        // transparent background would come out black.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Quality 80 out of 100; the stream is closed only after compress returns.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }
}
