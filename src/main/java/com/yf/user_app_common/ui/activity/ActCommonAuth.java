/*
 * Collects a user's identity-card details for verification: the front and back of the card, and a
 * photo of the user holding it. Each image is obtained by OCR scan, camera capture or gallery
 * pick, then compressed and uploaded through the injected presenter. Tapping an image sets
 * idCardAuthType, and the bottom dialog sets chooseType. A permission check then opens the scan,
 * camera or gallery screen, and onActivityResult routes the result to an upload by request code.
 * The presenter's reply reaches setRequestReturn, which stores the server path for the current
 * side and shows the preview. The next button validates the fields and dates, then opens the
 * authorization protocol page or goes straight to the progress screen, depending on a stored
 * per-customer flag.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.presenter.user.contract.AuthPresenter;
import com.yf.module_basetool.base.BaseView;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.OcrCameraActivity;
import cn.cloudwalk.libproject.util.FileUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.BottomPhotoDialogFragment;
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
import java.util.Calendar;
import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 通用认证页面
 */
@Route(path = "/common/ActCommonAuth")
public class ActCommonAuth extends BaseActivity implements BaseView, View.OnClickListener {

    //请求码
    public static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Used as the permission request code for the camera-plus-storage check; its grant callback
     * continues in startScanOrCapture.
     */
    public static final int RC_TAKE_PHOTO = 3;//拍照


    /**
     * Views are bound in initView and stay null until onCreate has called it.
     */
    public ImageView frontImage; //身份证正面照片
    public ImageView backImage; //身份证反面照片
    public EditText  nameEdit;
    public EditText expiryBeginEdit;      //证件起始时间
    public EditText expiryEndEdit;     //证件结束时间
    public EditText  idNoEdit;
    public EditText  addressEdit;
    public ImageView withIdPhotoImage; //手持身份证照片
    public TextView  cameraBtnText;

    /**
     * Decoded OCR scan images; showAuthImages displays them only when chooseType is 1.
     */
    public Bitmap frontBitmap;//正面
    /**
     * Set by onClick before the dialog opens and read again when the upload reply arrives, so it
     * must still name the side being uploaded; it is saved and restored across recreation.
     */
    public int    idCardAuthType = 0;//认证方式（0=未选择，1=正面，2=反面，3=手持）
    /**
     * Set by the dialog (1 scan, 2 camera, 3 gallery) before any permission check, and later used
     * by showAuthImages to pick which image to preview.
     */
    public int    chooseType     = 1;//照片选择方式（1=扫描，2=拍照,3=相册）
    /**
     * photoFilePath and imageFile are set by takePhoto before the camera opens and read back in
     * the 777 result; they are saved in onSaveInstanceState because the activity may be recreated
     * while the camera is in front.
     */
    public String photoFilePath; //拍照结果图片本地路径
    public File   imageFile;//拍照结果
    /**
     * idCard, name and address are read from the edit texts when next is pressed, then passed to
     * the protocol URL, the stored preferences and the progress screen.
     */
    public String idCard;
    public String name;
    public String address;
    /**
     * Server image paths taken from upload replies; the next button requires frontPath, backPath
     * and holdPath to all be non-empty.
     */
    public String frontPath;
    public String backPath;
    public String expiryDateBegin;
    public String expiryDateEnd;
    public String holdPath;
    public Bitmap     backBitmap;//身份证反面图片
    /**
     * Result of compressing a gallery pick; it is previewed when chooseType is 3, or for the
     * hand-held photo whenever chooseType is not 2.
     */
    public File       compressedFile;//压缩图片
    @Inject
    public AuthPresenter mPresenter;
    @Inject
    public HttpApiUrl mHttpApiUrl;
    /**
     * Last upload reply, kept so it can be shown again after the activity is restored; cleared when
     * another side is chosen, as it belongs to the side chosen before.
     */
    public AuthUploadIDCardBean mBean;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Launches the OCR camera with the licence. Request code 4 (back side) sends ocr_flag 0, and
     * any other code (2 for the front, in practice) sends 1. The same code returns to
     * onActivityResult, which uses it to tell front from back.
     */
    public void startOcrCamera(int requestCode) {
        Intent intent = new Intent(this, OcrCameraActivity.class);
        intent.putExtra("LICENCE", Bulider.licence);
        if(requestCode == 4) {
            intent.putExtra("ocr_flag", 0);
        }else {
            intent.putExtra("ocr_flag", 1);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Formats the URL with name first and idCard second, so both must be set before this runs,
     * which the next button does. Request code 111 returning result code 222 is treated in
     * onActivityResult as consent.
     */
    public final void openAuthProtocol() {
        Intent intent = new Intent(this, PublicX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", String.format(mHttpApiUrl.getPersonAuthUrl(),name, idCard));
        bundle.putInt("type", 4);
        bundle.putString("title", getString(R.string.base_author_protocol));
        intent.putExtras(bundle);
        startActivityForResult(intent,111);
    }

    /**
     * Passes every collected field to the progress screen, together with the face data held
     * statically by Bulider.
     */
    public final void navigateToAuthProgress() {
        ARouter.getInstance()
                .build("/common/ActCommonAuthProgress")
                .withTransition(cn.cloudwalk.libproject.R.anim.slide_form_right, cn.cloudwalk.libproject.R.anim.slide_to_left)
                .withString("name", name)
                .withString("idCard", idCard)
                .withString("mAddress", address)
                .withString("frontPath", frontPath)
                .withString("backPath", backPath)
                .withString("holdPath", holdPath)
                .withString("expiryDateBegin", expiryDateBegin)
                .withString("expiryDateEnd", expiryDateEnd)
                .withByteArray("faceData", Bulider.bestFaceData)
                .navigation();
        // When an RxResultBean with status 209 arrives on the bus, this screen finishes; errors
        // from the stream go to an empty handler.
        disposables.add(RxBus2.getDefault()
                .toFlowable(RxResultBean.class)
                .subscribe(bean -> {
                    if (bean.status == 209) {
                        finish();
                    }
                }, throwable -> {

                }));
    }

    /**
     * A non-zero result means not granted (0 is PERMISSION_GRANTED). If any of the three is
     * missing, all three are requested under RC_TAKE_PHOTO and the flow resumes in
     * onRequestPermissionsResult; otherwise it proceeds at once.
     */
    public final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)!=0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!=0) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RC_TAKE_PHOTO);
        } else {
            startScanOrCapture();

        }
    }

    /**
     * In scan mode the front opens the OCR camera with code 2 and the back with code 4; with
     * idCardAuthType 3 nothing is launched. Any other chooseType opens the system camera.
     */
    public final void startScanOrCapture() {
        if (chooseType == 1) {
            if (idCardAuthType == 1) {
                startOcrCamera(2);
            } else if (idCardAuthType == 2) {
                startOcrCamera(4);
            }
        } else {//拍照
            takePhoto();
        }
    }

    @Override
    public void initBar() {
        // Sets the toolbar title and back button through the base class builder.
        mBarBuilder.setTitle(getString(R.string.common_auth))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {
        // Binds the inputs and images; the two card images, the camera button and the next button
        // all route their clicks to onClick.
        nameEdit = findViewById(R.id.et_common_auth_name);
        idNoEdit = findViewById(R.id.et_common_auth_id_no);
        expiryBeginEdit = findViewById(R.id.et_start);
        expiryEndEdit = findViewById(R.id.et_end);
        addressEdit = findViewById(R.id.et_common_auth_address);
        findViewById(R.id.btn_common_auth_next).setOnClickListener(this);
        frontImage = findViewById(R.id.iv_auth_front);
        backImage = findViewById(R.id.iv_auth_back);
        backImage.setOnClickListener(this);
        frontImage.setOnClickListener(this);
        withIdPhotoImage = findViewById(R.id.iv_common_auth_with_id_photo);
        cameraBtnText = findViewById(R.id.tv_common_auth_camera_btn);
        findViewById(R.id.rl_common_auth_camera_btn).setOnClickListener(this);
        RelativeLayout cameraBtn = findViewById(R.id.rl_common_auth_camera_btn);
    }

    /**
     * Null or empty input fails first, then anything not exactly 8 characters, then anything
     * DataTool.dateFormat cannot read as yyyyMMdd. For example "20200115" reaches the parse check,
     * while "2020-1-15" fails on length.
     */
    public boolean isValidDate(String str) {
        if (TextUtils.isEmpty(str))
            return false;

        if (str.length() != 8)
            return false;

        String strValid = DataTool.dateFormat(str, "yyyyMMdd");
        if (TextUtils.isEmpty(strValid))
            return false;

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data reach the scan and gallery branches. The camera result
        // (777) is handled in the else branch, whether or not the camera returned data.
        if (resultCode == RESULT_OK && data != null && requestCode != 777) {
            // For OCR results, the file path comes from FILEPATH_KEY and the image is compressed
            // toward 2*1024*1024 = 2,097,152 bytes. Any exception, such as from a missing path, is
            // printed and otherwise ignored.
            if (requestCode == 2 || requestCode == 4) {
                String picPath = data.getStringExtra(OcrCameraActivity.FILEPATH_KEY);
                try {
                    File imgFile = new File(picPath);
                    AppLogger.debug("---old-imgsize----:"+imgFile.length()+"=="+FileTool.getFileSize(picPath));
                    Bitmap bt = BitmapFactory.decodeFile(picPath);
                    // The returned file is only logged; the uploads below build a new File from
                    // picPath.
                    File file = ImageTool.compressByQuality(bt, 2*1024*1024, picPath, true);
                    AppLogger.debug("---new-imgsize----:"+file.length()+"=="+FileTool.getFileSize(picPath));
                    if (requestCode == 2) {
                        frontBitmap = BitmapFactory.decodeFile(picPath);
                        // The front scan fills the id number, name and address from OCR extras,
                        // then uploads with side 1 and the stored LOGON_TYPE as a string.
                        idNoEdit.setText(data.getStringExtra("id"));
                        nameEdit.setText(data.getStringExtra("name"));
                        addressEdit.setText(data.getStringExtra("address"));
                        mPresenter.uploadIdCardImage(new File(picPath), "" + SPTool.getInt(this, "LOGON_TYPE"), 1);

                    }
                    if (requestCode == 4) {
                        //获取返回成功的数据
                        expiryDateBegin = data.getStringExtra("validdate1");
                        expiryDateEnd = data.getStringExtra("validdate2");
                        expiryBeginEdit.setText(expiryDateBegin);
                        expiryEndEdit.setText(expiryDateEnd);
                        backBitmap = BitmapFactory.decodeFile(picPath);
                        mPresenter.uploadIdCardImage(new File(picPath), "" + SPTool.getInt(this, "LOGON_TYPE"), 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == RC_CHOOSE_PHOTO) {
                // The gallery Uri is resolved to a file path; one that cannot be resolved uploads
                // nothing. The picture is compressed into the app's cache, leaving the picked one
                // as it is. The upload side follows idCardAuthType, with 3 used for anything other
                // than 1 or 2.
                Uri uri = data.getData();
                final String filePath = FileUtil.getFilePathByUri(this, uri);
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                Bitmap bt = BitmapFactory.decodeFile(filePath);
                compressedFile = ImageTool.compressByQuality(bt, 2*1024*1024, new File(getCacheDir(), "auth_pick_" + idCardAuthType + ".jpg").getPath(), true);
                AppLogger.debug("---new-imgsize----:"+compressedFile.length()+"=="+FileTool.getFileSize(filePath));
                if (!TextUtils.isEmpty(filePath)) {
                    if(idCardAuthType == 1) {
                        mPresenter.uploadIdCardImage(compressedFile, "" + SPTool.getInt(this, "LOGON_TYPE"), 1);
                    }else if(idCardAuthType == 2) {
                        mPresenter.uploadIdCardImage(compressedFile, "" + SPTool.getInt(this, "LOGON_TYPE"), 2);
                    }else {
                        mPresenter.uploadIdCardImage(compressedFile, "" + SPTool.getInt(this, "LOGON_TYPE"), 3);
                    }
                }

            }
        } else {
            // The camera wrote to photoFilePath. The compressed file is uploaded if it exists and
            // is non-empty; otherwise the original imageFile is sent.
            if (requestCode == 777) {
                if (resultCode == RESULT_OK && imageFile != null) {
                    AppLogger.info("imgFilePath:onActivityResult:" + photoFilePath);
                    AppLogger.debug("---old-imgsize----:"+imageFile.length()+"=="+FileTool.getFileSize(photoFilePath));
                    Bitmap bt = BitmapFactory.decodeFile(photoFilePath);
                    File file = ImageTool.compressByQuality(bt, 2*1024*1024, photoFilePath, true);
                    AppLogger.debug("---new-imgsize----:"+(file == null ? 0 : file.length())+"=="+FileTool.getFileSize(photoFilePath));
                    if (file != null && file.length() != 0) {
                        if(idCardAuthType == 1) {
                            mPresenter.uploadIdCardImage(file, "" + SPTool.getInt(this, "LOGON_TYPE"), 1);
                        }else if(idCardAuthType == 2) {
                            mPresenter.uploadIdCardImage(file, "" + SPTool.getInt(this, "LOGON_TYPE"), 2);
                        }else {
                            mPresenter.uploadIdCardImage(file, "" + SPTool.getInt(this, "LOGON_TYPE"), 3);
                        }
                    } else {
                        if (idCardAuthType == 1) {
                            mPresenter.uploadIdCardImage(imageFile, "" + SPTool.getInt(this, "LOGON_TYPE"), 1);
                        } else if (idCardAuthType == 2) {
                            mPresenter.uploadIdCardImage(imageFile, "" + SPTool.getInt(this, "LOGON_TYPE"), 2);
                        } else {
                            mPresenter.uploadIdCardImage(imageFile, "" + SPTool.getInt(this, "LOGON_TYPE"), 3);
                        }
                    }
                }
            } else if(requestCode == 111 && resultCode == 222) {
                AppLogger.log("个人信息授权成功");
                int customerId = SPTool.getInt(this, "SP_CustomerId");
                SPTool.put(this, "SP_USER_IdCard", idCard);
                SPTool.put(this, "SP_USERNAME", name);
                SPTool.put(this, "personal_author_" + customerId, true);
                SPTool.put(this, "personal_author_time_" + customerId, TimeUtil.date2String(new Date(), "yyyyMMdd"));
                navigateToAuthProgress();

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping a card side records 1 or 2 and opens the dialog with the "scan" tag. The
        // hand-held button records 3 and passes an empty tag.
        int viewId = v.getId();
        if (viewId == R.id.iv_auth_front) {//选择身份证正面
            idCardAuthType = 1;
            showPhotoDialog("scan");
        } else if (viewId == R.id.iv_auth_back) {//选择身份证反面
            idCardAuthType = 2;
            showPhotoDialog("scan");
        } else if (viewId == R.id.rl_common_auth_camera_btn) {//拍照
            idCardAuthType = 3;
            showPhotoDialog("");
        } else if (viewId == R.id.btn_common_auth_next) {
            // Checks run in a fixed order, and the first failure shows a toast and returns, so
            // later fields are not examined.
            name = nameEdit.getText().toString().trim();
            idCard = idNoEdit.getText().toString().trim();
            if (DataTool.isEmpty(name)) {
                ToastTool.showToastShort("姓名不能为空！");
                return;
            }
            if (DataTool.isEmpty(frontPath)) {
                ToastTool.showToastShort("请先上传身份证正面！");
                return;
            }
            if (DataTool.isEmpty(backPath)) {
                ToastTool.showToastShort("请先上传身份证反面！");
                return;
            }
            if (!CheckTool.isIDCard(idCard)) {
                ToastTool.showToastShort("身份证号码格式错误！");
                return;
            }
            if (DataTool.isEmpty(holdPath)) {
                ToastTool.showToastShort("请先上传手持身份证照片！");
                return;
            }
            // Dates are read from the edit texts, so values typed by hand replace the OCR values.
            expiryDateBegin = expiryBeginEdit.getText().toString().trim();
            expiryDateEnd = expiryEndEdit.getText().toString().trim();
            if (DataTool.isEmpty(expiryDateBegin)) {
                ToastTool.showToastShort("请输入身份证号码始！");
                return;
            }
            if (DataTool.isEmpty(expiryDateEnd)) {
                ToastTool.showToastShort("请输入身份证号码末！");
                return;
            }
            if(!isValidDate(expiryDateBegin)){
                ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                return;
            }

            // Today has its hour, minute and second cleared, so a begin date equal to today passes
            // the not-in-the-future check below.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            Date today = calendar.getTime();

            Date beginDate = TimeUtil.string2Date(expiryDateBegin, "yyyyMMdd");
            if (beginDate == null) {
                ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                return;
            }

            // A begin date after today is rejected.
            if (beginDate.getTime() > today.getTime()) {
                ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                return;
            }

            // An end value of 长期 (long-term) skips all end-date checks.
            if (!"长期".equals(expiryDateEnd)) {
                if (!isValidDate(expiryDateEnd)) {
                    ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                    return;
                }

                Date endDate = TimeUtil.string2Date(expiryDateEnd, "yyyyMMdd");
                if (endDate == null) {
                    ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                    return;
                }

                // An end date a full day or more before the begin date is rejected. For example,
                // begin 20200110 and end 20200109 differ by exactly 86,400,000 ms and fail, while
                // a same-day end passes.
                if (beginDate.getTime() - endDate.getTime() >= 24 * 60 * 60 * 1000) {
                    ToastTool.showToast(getString(R.string.common_auth_invalid_tip));
                    return;
                }

                // Expiry check: an end date equal to today passes, while one from yesterday or
                // earlier shows the retry tip.
                if (today.getTime() - endDate.getTime() >= 24 * 60 * 60 * 1000) {
                    ToastTool.showToast(getString(R.string.common_auth_retry_tip));
                    return;
                }
            }

            // Address is the last field checked, after all date checks.
            address = addressEdit.getText().toString().trim();
            if (DataTool.isEmpty(address)) {
                ToastTool.showToastShort("请输入身份证地址！");
                return;
            }
            // The flag written after protocol consent is keyed by customer id. If it is set, the
            // protocol page is skipped.
            if(SPTool.getBoolean(this, "personal_author_" + SPTool.getInt(this, "SP_CustomerId"))) {
                navigateToAuthProgress();
            }else {
                openAuthProtocol();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before initView binds views, and the presenter must hold the view
        // before any upload can report back.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth);
        mPresenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            chooseType = savedInstanceState.getInt("chooseType");
            idCardAuthType = savedInstanceState.getInt("idCardAuthType");
            photoFilePath = savedInstanceState.getString("filePath");
            imageFile = (File) savedInstanceState.getSerializable("imageFile");
            frontPath = savedInstanceState.getString("frontPath");
            backPath = savedInstanceState.getString("backPath");
            holdPath = savedInstanceState.getString("holdPath");
            mBean = savedInstanceState.getParcelable("mBean");
            // 尚未上传过图片时没有可恢复的结果
            if (mBean != null) {
                showAuthImages(mBean);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("chooseType", chooseType);
        outState.putInt("idCardAuthType", idCardAuthType);
        outState.putString("filePath", photoFilePath);
        outState.putSerializable("imageFile", imageFile);
        outState.putString("frontPath", frontPath);
        outState.putString("backPath", backPath);
        outState.putString("holdPath", holdPath);
        outState.putParcelable("mBean", mBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with takeView in onCreate.
        mPresenter.dropView();
        disposables.dispose();
        if (isFinishing() && imageFile != null) {
            imageFile.delete(); // 拍照文件上传后不再保留
        }
    }

    @Override
    public void setRequestReturn(Object requestReturn) {
        if (requestReturn instanceof AuthUploadIDCardBean) {
            mBean = (AuthUploadIDCardBean) requestReturn;
            showAuthImages(mBean);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Continues the pending action only when every permission was granted: 1 opens the
        // gallery and 3 resumes scanning or capture.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == 0;
        }
        if (!granted) {
            ToastTool.showToastShort(getString(R.string.common_permission_not));
            return;
        }
        switch (requestCode) {
            case RC_CHOOSE_PHOTO://选择照片
                openGallery();
                break;
            case RC_TAKE_PHOTO: //相机权限
                startScanOrCapture();
                break;
            default:
                break;
        }
    }

    //拍照获取图片
    public void takePhoto() {
        // Builds a yyyy_MM_dd_HH_mm_ss.jpg path in the app's own pictures folder. Below API 24 it
        // passes a file Uri. From API 24 it passes the app's FileProvider Uri of that file.
        // Without an SD card no output is set and photoFilePath keeps its previous value.
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CheckTool.hasSdcard()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = dateFormat.format(new Date());
            photoFilePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + filename + ".jpg";
            AppLogger.info("imgFilePath:takePhoto:" + photoFilePath);
            imageFile = new File(photoFilePath);
            if (currentapiVersion < 24) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                // 兼容android7.0 使用共享文件的形式
                Uri uri = FileProvider.getUriForFile(this, "com.yf.posp.fileprovider", imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        startActivityForResult(intent, 777);

    }

    //检查存储卡权限
    public final void checkStoragePermission() {
        // Same pattern as the camera check, for the two storage permissions only; once they are
        // granted the gallery opens under RC_CHOOSE_PHOTO.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)!=0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!=0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
        } else {
            openGallery();
        }
    }

    //显示上传后的图片
    public final void showAuthImages(AuthUploadIDCardBean bean) {
        // Stores the server path for the current side, then previews the image chosen by
        // chooseType: 1 uses the scanned bitmap, 2 uses imageFile, and anything else uses
        // compressedFile. The hand-held photo has no bitmap case; it also toasts success and hides
        // the camera button text.
        if (idCardAuthType == 1) { //正面
            frontPath = bean.getImgPath();
            if (chooseType == 1) {
                if (frontBitmap != null) {
                    frontImage.setImageBitmap(frontBitmap);
                }

            }else if(chooseType == 2) {
                if (imageFile != null) {
                    frontImage.setImageURI(Uri.fromFile(imageFile));
                }
            }else {
                if (compressedFile != null) {
                    frontImage.setImageURI(Uri.fromFile(compressedFile));
                }
            }
        } else if (idCardAuthType == 2) { //反面
            backPath = bean.getImgPath();

            if (chooseType == 1) {
                if (backBitmap != null) {
                    backImage.setImageBitmap(backBitmap);
                }
            }else if(chooseType == 2) {
                if (imageFile != null) {
                    backImage.setImageURI(Uri.fromFile(imageFile));
                }
            }else {
                if (compressedFile != null) {
                    backImage.setImageURI(Uri.fromFile(compressedFile));
                }
            }
        } else if (idCardAuthType == 3) { //手持
            holdPath = bean.getImgPath();
            ToastTool.showToastShort("手持身份证照片上传成功！");
            cameraBtnText.setVisibility(View.GONE);
            if (chooseType == 2) {
                if (imageFile != null) {
                    withIdPhotoImage.setImageURI(Uri.fromFile(imageFile));
                }
            }else {
                if (compressedFile != null) {
                    withIdPhotoImage.setImageURI(Uri.fromFile(compressedFile));
                }
            }
        }
    }

    //弹出拍照对话框
    public void showPhotoDialog(String tag) {
        mBean = null;
        //使用Fragment管理弹窗
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        // Each option sets chooseType before its permission check, so startScanOrCapture and the
        // later preview both see the choice.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        BottomPhotoDialogFragment dialogFragment = BottomPhotoDialogFragment.Companion.newInstance();
        dialogFragment.setDialogType(tag);
        dialogFragment.setOnCancelClick(new BottomPhotoDialogFragment.OnCancelClick() {
            @Override
            public void ClickScanPic() {
                chooseType = 1;
                checkCameraPermission();
                dialogFragment.dismiss();
            }

            @Override
            public void ClickTakePicture() {
                chooseType = 2;
                checkCameraPermission();
                dialogFragment.dismiss();
            }

            @Override
            public void ClickPhotoAlbum() {
                chooseType = 3;
                checkStoragePermission();
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(transaction, "choseImage");
    }

    public final void openGallery() {
        // The picked image's Uri returns to onActivityResult under RC_CHOOSE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void onIntent() {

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
    public Activity getContext() {
        return this;
    }
}
