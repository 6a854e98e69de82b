/*
 * Lets the user photograph themselves holding their ID card, uploads that photo, and then either
 * opens the web authorization page or moves on to ActCommonSlice. Both buttons go through one
 * permission request in onClick. The camera button calls takePhoto, which records
 * photoFile/photoFilePath and opens the camera under request 777. onActivityResult compresses that
 * file and hands it to the presenter, whose success arrives in setRequestReturn and sets
 * holdPhotoPath. The next button needs holdPhotoPath, then checks the stored per-customer
 * authorization flag. If the flag is missing, the web page runs first (request 111).
 * startNextActivity then forwards the identity extras and stays subscribed to RxBus until status
 * 209 closes this screen or it is destroyed; the photo is deleted when the screen finishes.
 */
package com.yf.user_app_common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import base.presenter.user.contract.AuthPresenter;
import com.yf.module_basetool.base.BaseView;

import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.TimeUtil;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.user_app_common.R;

import util.log.AppLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ActCommonAuthNext extends BaseActivity implements BaseView, View.OnClickListener {

    /**
     * Supplies the format string for the authorization page URL that onClick fills with the name
     * and ID number.
     */
    @Inject
    public HttpApiUrl httpApiUrl;

    /**
     * Shows the local photo once the upload succeeds, in setRequestReturn.
     */
    public ImageView idPhotoView;
    /**
     * Hidden after a successful upload, so the photo cannot be retaken from this screen
     * afterwards.
     */
    public TextView cameraButton;
    /**
     * Server-side path from the upload result. While it is null or empty the next button only
     * shows a toast. Once set, it is forwarded as the "holdPath" extra.
     */
    public String holdPhotoPath;


    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_auth)).setBack(true).build();
    }

    @Inject
    public AuthPresenter presenter;
    /**
     * Set by takePhoto before the camera opens and read again in onActivityResult and
     * setRequestReturn, so it must still hold the same file when the camera result comes back;
     * it is saved in onSaveInstanceState, as the activity may be recreated while the camera is in
     * front.
     */
    public File photoFile;
    public String photoFilePath;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initView() {
        idPhotoView = findViewById(R.id.iv_common_auth_with_id_photo);
        cameraButton = findViewById(R.id.tv_common_auth_camera_btn);
        cameraButton.setOnClickListener(this);
        findViewById(R.id.btn_common_auth_next).setOnClickListener(this);
    }

    /**
     * Handles two request codes: 777 is the camera result from takePhoto, and 111 is the result of
     * the authorization web page opened from onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 777) {
            if (resultCode == RESULT_OK && photoFile != null) {
                //压缩图片
                AppLogger.log("---old-imgsize----:" + photoFile.length() + "==" + FileTool.getFileSize(photoFilePath));
                Bitmap bitmap = BitmapFactory.decodeFile(photoFilePath);
                // Compresses the decoded bitmap by quality toward a 2 * 1024 * 1024 = 2,097,152
                // byte limit, writing to the same photoFilePath the camera wrote.
                File file = ImageTool.compressByQuality(bitmap, 2 * 1024 * 1024L, photoFilePath, true);
                AppLogger.log("---new-imgsize----:" + (file == null ? 0 : file.length()) + "==" + FileTool.getFileSize(photoFilePath));
                // Uploads the compressed file when it exists and is non-empty, and otherwise falls
                // back to the original camera file. The stored LOGON_TYPE int is turned into a
                // string, so 1 becomes "1".
                if (null != file && 0 != file.length()) {
                    presenter.uploadIdCardImage(file, "" + SPTool.getInt(this, "LOGON_TYPE"), 3);
                } else {
                    presenter.uploadIdCardImage(photoFile, "" + SPTool.getInt(this, "LOGON_TYPE"), 3);
                }
            }
        } else if (requestCode == 111) {
            //跳转到web页面的返回结果
            if (resultCode == 222) {
                // The web page signals success with result code 222, not RESULT_OK. Any other code
                // leaves nothing saved, and the user stays on this screen.
                AppLogger.logFormatted("个人信息授权成功");
                int customerId = SPTool.getInt(this, "SP_CustomerId");
                // 保存用户身份证号码和名称
                SPTool.put(this, "SP_USER_IdCard", getIntent().getStringExtra("idCard"));
                SPTool.put(this, "SP_USERNAME", getIntent().getStringExtra("name"));
                // The flag key includes the customer id, so each customer authorizes once. Later
                // next-button clicks for the same id skip the web page.
                SPTool.put(this, "personal_author_" + customerId, true);
                // Stores the authorization day as an eight-digit yyyyMMdd string.
                // ActCommonAuthProgress passes it as the third argument of the viewer URL.
                SPTool.put(this, "personal_author_time_" + customerId, TimeUtil.date2String(new Date(), "yyyyMMdd"));
                startNextActivity();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share the same permission request. Which action runs is decided inside the
        // callback, only after the permissions are granted.
        int id = view.getId();
        if (id == R.id.tv_common_auth_camera_btn || id == R.id.btn_common_auth_next) {
                // Asks for storage read/write and camera together. The callback gets a single
                // granted flag for the whole request.
                new RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted ->
                        {
                            if (granted) {
                                if (view.getId() == R.id.tv_common_auth_camera_btn) {
                                    //先拍照，然后上传图片
                                    takePhoto();
                                } else if (view.getId() == R.id.btn_common_auth_next) {
                                    // The hand-held photo must have been uploaded successfully,
                                    // which sets holdPhotoPath, before the user can continue.
                                    if (DataTool.isEmpty(holdPhotoPath)) {
                                        ToastTool.showToastShort("请先上传手持身份证照片！");
                                        return;
                                    }
                                    //未授权时跳转到授权页面
                                    int customerId = SPTool.getInt(this, "SP_CustomerId");
                                    // A missing flag reads as false, so a customer with no stored
                                    // flag is always sent to the authorization page first.
                                    if (!SPTool.getBoolean(this, "personal_author_" + customerId)) {
                                        Intent intent = new Intent(this, PublicX5WebViewActivity.class);
                                        Bundle bundle = new Bundle();
                                        // Fills the format string with the name and ID number from
                                        // the launching intent, in that order.
                                        String url = String.format(httpApiUrl.getPersonAuthUrl(), getIntent().getStringExtra("name"), getIntent().getStringExtra("idCard"));
                                        bundle.putString("url", url);
                                        bundle.putInt("type", 4);
                                        bundle.putString("title", getString(R.string.base_author_protocol));
                                        intent.putExtras(bundle);
                                        // The outcome returns to onActivityResult under 111. Only
                                        // result code 222 continues to the next screen.
                                        startActivityForResult(intent, 111);
                                    } else {
                                        startNextActivity();
                                    }
                                }
                            } else {
                                // A denied permission only shows a toast; neither the photo nor
                                // the next step happens.
                                ToastTool.showToastShort(ActCommonAuthNext.this.getContext().getResources().getString(R.string.common_permission_not));
                            }
                        });
        }
    }

    //拍照
    public void takePhoto() {
        // Builds a new JPEG path in the app's own pictures folder named after the current time to
        // the second, then launches the camera with that target.
        final int version = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断储存卡是否可以用，可用进行存储
        if (CheckTool.hasSdcard()) {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            photoFilePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + filename + ".jpg";
            photoFile = new File(photoFilePath);

            if (version < 24) {
                //从文件中创建uri
                Uri uri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                //兼容android7.0 使用共享文件的形式
                Uri uri = FileProvider.getUriForFile(this, "com.yf.posp.fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // The result returns to onActivityResult under request code 777.
        startActivityForResult(intent, 777);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth_next);
        // The presenter is attached before the views are wired, so no click can trigger an upload
        // without a view. dropView in onDestroy undoes this.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoFilePath = savedInstanceState.getString("filePath");
        photoFile = (File) savedInstanceState.getSerializable("photoFile");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", photoFilePath);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
        disposables.dispose();
        if (isFinishing() && photoFile != null) {
            photoFile.delete(); // 手持身份证照片上传后不再保留
        }
    }

    @Override
    public void onIntent() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object returnT) {
        // Only the ID-photo upload result is handled here; other result types are ignored.
        if (returnT instanceof AuthUploadIDCardBean) {
            holdPhotoPath = ((AuthUploadIDCardBean) returnT).getImgPath();
            ToastTool.showToastShort("手持身份证照片上传成功！");
            // Previews the local camera file, not the server path returned by the upload.
            idPhotoView.setImageURI(Uri.fromFile(photoFile));
            cameraButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setError(String error) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    /**
     * 开启下一步页面
     */
    public final void startNextActivity() {
        // Copies the identity extras received from the previous screen unchanged and adds the
        // uploaded hand-held photo path, then opens ActCommonSlice.
        Intent intent = new Intent();
        intent.putExtra("name", getIntent().getStringExtra("name"));//姓名
        intent.putExtra("idCard", getIntent().getStringExtra("idCard"));//证件号码
        intent.putExtra("mAddress", getIntent().getStringExtra("mAddress"));// 地址
        intent.putExtra("frontPath", getIntent().getStringExtra("frontPath"));// 正面照
        intent.putExtra("backPath", getIntent().getStringExtra("backPath"));// 背面照
        intent.putExtra("holdPath", holdPhotoPath);//手持身份证照片上传结果
        intent.putExtra("expiryDateBegin", getIntent().getStringExtra("expiryDateBegin"));//证件失效日期开始
        intent.putExtra("expiryDateEnd", getIntent().getStringExtra("expiryDateEnd"));//证件失效时间结束
        intent.setClass(ActCommonAuthNext.this.getContext(), ActCommonSlice.class);
        startActivity(intent);
        // ActCommonAuthProgress posts RxResultBean(209) in its onCreate, so reaching the progress
        // screen finishes this screen. Other statuses are ignored, and errors are swallowed by the
        // empty handler.
        disposables.add(RxBus2.getDefault()
                .toFlowable(RxResultBean.class)
                .subscribe(rxResultBean -> {
                            if (rxResultBean.status == 209) {
                                finish();
                            }
                        },
                        throwable -> {
                        }));
    }
}
