/*
 * Shows a merchant's qualification page and collects four extra site photos when the certification
 * data carries a bank account opening permit path. The presenter, attached on first visibility,
 * delivers results to setRequestReturn, which routes by result type: certification data fills the
 * page, and an upload result fills the photo slot last tapped. selectedViewId is the shared state
 * linking a tap, the camera launch, the upload and its result, so each result lands in the slot of
 * the latest tap. A photo goes through tap, permission, camera, compression and upload; commit
 * checks that all four slots hold server paths before calling the presenter.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.utils.TextUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_app_generaluser.certification.contract.CertificationPresenter;
import com.yf.module_app_generaluser.certification.contract.CertificationView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import util.log.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 资质信息
 * </pre>
 */

public class FragUserQualification extends BaseLazyLoadFragment implements CertificationView,View.OnClickListener {

    /**
     * Filled from the fragment arguments by the generated injector, which reads key LOGON_TYPE.
     */
    @Autowired(name = "LOGON_TYPE")
    public int logonType;

    /**
     * Attached to this fragment by takeView in onFragmentFirstVisible; uploads and commits go
     * through it.
     */
    @Inject
    public CertificationPresenter presenter;

    public ImageView frontImage;
    public ImageView backImage;
    public ImageView holdImage;
    public ImageView contractImage;
    public ImageView counterImage;
    public ImageView scenesImage;
    public ImageView doorImage;
    public ImageView scenesAnotherImage;
    public LinearLayout otherLayout;
    public Button commitButton;

    public String photoPath;// 要上传的照片路径
    /**
     * The File for photoPath; it is also shown in the slot after a successful upload and used by
     * uploadPhoto when compression yields nothing.
     */
    public File photoFile;
    /**
     * These four hold server-side image paths, set by showCertificationData or by an upload
     * result; commit requires all four when a permit exists.
     */
    public String counterPath;// 收银台照路径
    public String scenesPath;// 经营场景照路径
    public String doorPath;// 门头照路径
    public String scenesAnotherPath;// 其他场景照路径
    @Inject
    public HttpApiUrl httpApiUrl;
    /**
     * Electronic contract page URL, built in showCertificationData and opened by the contract tap;
     * null until data arrives.
     */
    public String contractUrl;
    /**
     * Last certification data received; hasBankOpenPermit reads it, so it must be set before
     * showCertificationData runs.
     */
    public MerchantCertificationDataBean certificationData;

    /**
     * View id of the last photo slot tapped after permission was granted, or of the commit button;
     * -1 until then. It decides which slot an upload fills and whether a data result closes the
     * page.
     */
    public int selectedViewId = -1;

    /**
     * Bus subscription for commit results; disposed on a new commit tap and in onDestroy.
     */
    public Disposable commitSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_user_merchant_certification_qualification;
    }

    @Override
    public void initBar() {

    }

    //是否有开户许可证，决定是否显示并要求上传其他照片
    public final boolean hasBankOpenPermit(){
        // Null data counts as no permit, so before data arrives the extra photos are neither shown
        // nor required.
        if(certificationData!=null){
            return !StringUtils.isEmpty(certificationData.getKposBankOpenPermitPath());
        }else{
            return false;
        }
    }

    @Override
    public void initView(View view) {
        frontImage = view.findViewById(R.id.iv_auth_front);
        backImage = view.findViewById(R.id.iv_auth_back);
        holdImage = view.findViewById(R.id.iv_auth_hold);
        contractImage = view.findViewById(R.id.iv_contract_contet);
        otherLayout = view.findViewById(R.id.qualification_other_layout);
        counterImage = view.findViewById(R.id.iv_other_counter);
        scenesImage = view.findViewById(R.id.iv_other_scenes);
        doorImage = view.findViewById(R.id.iv_other_door);
        scenesAnotherImage = view.findViewById(R.id.iv_other_scenes_another);

        // Only the contract image, the four extra slots and the commit button react to taps; the
        // three ID photos are display only.
        contractImage.setOnClickListener(this);

        counterImage.setOnClickListener(this);
        scenesImage.setOnClickListener(this);
        doorImage.setOnClickListener(this);
        scenesAnotherImage.setOnClickListener(this);

        commitButton = view.findViewById(R.id.btn_commit_ok);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible(boolean invisibleToVisible) {
        // Attaching the view here, not in initView, defers presenter work until the page is first
        // shown.
        presenter.takeView(this);
    }

    @Override
    public void onFragmentResume(boolean firstVisible) {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps a pending commit subscription from calling getContext().finish() after the
        // fragment is gone.
        if (commitSubscription != null) commitSubscription.dispose();
    }

    @Override
    public void setPresenter(Object presenter) {

    }


    public void openCamera() {
        int currentapiVersion= android.os.Build.VERSION.SDK_INT;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用
        if (CheckTool.hasSdcard()) {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            // photoPath and photoFile are overwritten on each launch, so only the newest capture
            // can be processed.
            photoPath = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
            photoFile = new File(photoPath);
            // Below Android N the camera gets a file URI; from N on, file URIs may not cross apps,
            // so a MediaStore row is inserted with the file path and its content URI is passed
            // instead.
            if(currentapiVersion < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
               Uri uri = getContext().getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        } else {
            // no storage card: no file for the camera to write, so it is not opened
            ToastTool.showToastShort("无可用存储卡，无法拍照");
            return;
        }

        // Request code CAMERA_RQ_CODE ties this launch to the result branch in onActivityResult; both must
        // change together.
        startActivityForResult(intent, CommonConst.CAMERA_RQ_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoFile and photoPath are set by openCamera before launch; a camera result assumes
        // they are still set.
        if (requestCode == CommonConst.CAMERA_RQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.d("---old-imgsize----:"+photoFile.length()+ "=="+FileTool.getFileSize(photoPath));
                // Decodes the full capture from photoPath, then hands it to compression; a null
                // result is handled by the fallback in uploadPhoto.
                Bitmap bit = BitmapFactory.decodeFile(photoPath);
                //最大2M
                File file = ImageTool.compressByQuality(bit, 2*1024*1024, photoPath, true);
                LogUtil.d("---new-imgsize----:"+(file == null ? 0 : file.length())+ "=="+FileTool.getFileSize(photoPath));
                uploadPhoto(file);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // viewId is final so the permission callback can capture it.
        final int viewId = v.getId();
            if (viewId == R.id.iv_other_counter
                || viewId ==R.id.iv_other_scenes
                || viewId ==R.id.iv_other_door
                || viewId ==R.id.iv_other_scenes_another) {
            // All three permissions must be granted together; the slot is recorded only after
            // that, so a denial leaves selectedViewId at its earlier value.
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                selectedViewId = viewId;
                                openCamera();
                            } else {
                                ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                            }
                        }
                    });
        }
        else if(viewId == R.id.iv_contract_contet){//合同
            // Opens the contract in the web view activity with type 1 and the URL from
            // showCertificationData.
            Intent intent = new Intent(getContext(), PublicX5WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("url", contractUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(viewId == R.id.btn_commit_ok) {//保存
            // Marking the commit button lets setRequestReturn close or refresh the page on the
            // next result.
            selectedViewId = viewId;
            // The four photo checks run only when a permit exists; they run in order and stop at
            // the first empty slot, e.g. with counter and door uploaded but scenes empty, only the
            // scenes prompt shows.
            if (hasBankOpenPermit()){
                if (TextUtils.isEmpty(counterPath)) {
                    ToastTool.showToastShort("请上传收银台照！");
                    return;
                }
                if (TextUtils.isEmpty(scenesPath)) {
                    ToastTool.showToastShort("请上传经营场景照！");
                    return;
                }
                if (TextUtils.isEmpty(doorPath)) {
                    ToastTool.showToastShort("请上传门头照！");
                    return;
                }
                if (TextUtils.isEmpty(scenesAnotherPath)) {
                    ToastTool.showToastShort("请上传其他场景照！");
                    return;
                }
            }
            presenter.commitCertification("");
            // A commit tap replaces the previous tap's subscription, which onDestroy disposes;
            // status 209 closes the activity.
            if (commitSubscription != null) commitSubscription.dispose();
            // Any RxResultBean on the bus reaches this consumer, not only those from this commit;
            // the error consumer ignores failures.
            commitSubscription = RxBus2.getDefault().toFlowable(RxResultBean.class).subscribe(new Consumer<RxResultBean>() {
                @Override
                public void accept(RxResultBean o) throws Exception {
                    if (o.status==209) {
                        getContext().finish();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    @Override
    public void setRequestReturn(Object drData) {
        // Results are routed by their runtime type, so each kind of presenter result must arrive
        // as its own bean class.
        if (drData instanceof AuthUploadIDCardBean) {
            AuthUploadIDCardBean uploadBean = (AuthUploadIDCardBean) drData;
            // The slot is chosen by the last tap; the page shows the local photoFile instead of
            // reloading from the returned server path.
            if(selectedViewId == R.id.iv_other_counter) {
                ToastTool.showToastShort("照片上传成功！");
                counterPath = uploadBean.getImgPath();
                loadImageFile(counterImage, photoFile);
            }else if(selectedViewId == R.id.iv_other_scenes) {
                ToastTool.showToastShort("照片上传成功！");
                scenesPath = uploadBean.getImgPath();
                loadImageFile(scenesImage, photoFile);
            }else if(selectedViewId == R.id.iv_other_door) {
                ToastTool.showToastShort("照片上传成功！");
                doorPath = uploadBean.getImgPath();
                loadImageFile(doorImage, photoFile);
            }else if(selectedViewId == R.id.iv_other_scenes_another) {
                ToastTool.showToastShort("照片上传成功！");
                scenesAnotherPath = uploadBean.getImgPath();
                loadImageFile(scenesAnotherImage, photoFile);
            }
        } else if (drData instanceof MerchantCertificationDataBean){
            MerchantCertificationDataBean dataBean = (MerchantCertificationDataBean) drData;
            // Stored before display because showCertificationData calls hasBankOpenPermit, which
            // reads this field.
            certificationData = dataBean;
            showCertificationData(dataBean);
            // After a commit, a nonzero examine state first switches the host activity to its
            // state page; the activity is finished either way.
            if(selectedViewId == R.id.btn_commit_ok) {
                if (dataBean.getExamineState()!=0) {
                    ((ActUserMerchantCertification)getActivity()).toStatePage();
                }
                getActivity().finish();
            }
        }else{
            // Any other result after a commit asks the host activity to reload through initData;
            // the cast assumes it is ActUserMerchantCertification.
            if(selectedViewId == R.id.btn_commit_ok) {
                ((ActUserMerchantCertification)getActivity()).initData();
            }
        }
    }

    public final void showCertificationData(MerchantCertificationDataBean dataBean){
        // The contract URL is built from the merchant name, address and contract path held in the
        // auth info.
        contractUrl = httpApiUrl.getElectronicSign(dataBean.getAuthInfo().getMercFullName()
                ,dataBean.getAuthInfo().getMercAddress(), dataBean.getAuthInfo().getBusinessElcContractPath());

        loadImageUrl(holdImage, dataBean.getHoldPath());
        loadImageUrl(frontImage, dataBean.getFrontPath());
        loadImageUrl(backImage, dataBean.getBackPath());

        // Server values replace any paths from earlier uploads in this fragment.
        counterPath = dataBean.getAuthInfo().getKposCheckstandPath();
        scenesPath = dataBean.getAuthInfo().getKposMercAddressPath();
        doorPath = dataBean.getAuthInfo().getKposMercFrontPath();
        scenesAnotherPath = dataBean.getAuthInfo().getKposMercOtherPath();

        // Slots with empty paths keep their layout image; only non-empty ones are loaded.
        if (!hasBankOpenPermit()){
            otherLayout.setVisibility(View.GONE);
        }else{
            otherLayout.setVisibility(View.VISIBLE);

            if(!StringUtils.isEmpty(counterPath)) {
                loadImageUrl(counterImage, counterPath);
            }
            if(!StringUtils.isEmpty(scenesPath)) {
                loadImageUrl(scenesImage, scenesPath);
            }
            if(!StringUtils.isEmpty(doorPath)) {
                loadImageUrl(doorImage, doorPath);
            }
            if(!StringUtils.isEmpty(scenesAnotherPath)) {
                loadImageUrl(scenesAnotherImage, scenesAnotherPath);
            }
        }
    }

    @Override
    public void setCodeReturn(CommonPhoneCodeBean bean) {

    }

    public final void loadImageUrl(ImageView imageView, String path){
        // Full URLs load as they are; anything else is treated as a relative path and appended to
        // a fixed image base URL, e.g. a bare file name becomes that base followed by the name.
        Glide.with(getActivity())
                .load(StringUtils.nullStrToEmpty(URLUtil.isValidUrl(path) ? path: "https://images.example/kpos-api-web-srv/api_078/" + path))
                .into(imageView);
    }

    public final void loadImageFile(ImageView imageView, File file){
        // No file means nothing is loaded and the slot keeps its image.
        if (file==null) return;
        Glide.with(getActivity())
                .load(file)
                .into(imageView);
    }
    public final void uploadPhoto(File file){
        // Falls back to the raw capture when compression returned null or an empty file.
        if (file==null||file.length()==0)  file = photoFile;
        // Each slot maps to an upload type: counter 8, door 9, scenes 10, other scenes 11; any
        // other selection sends 0.
        int type = 0;
        if (selectedViewId == R.id.iv_other_counter) {
            type = 8;
        }else if(selectedViewId == R.id.iv_other_scenes) {
            type = 10;
        }else if(selectedViewId == R.id.iv_other_door) {
            type = 9;
        }else if(selectedViewId == R.id.iv_other_scenes_another) {
            type = 11;
        }

        // The logon type comes from stored preferences under key LOGON_TYPE, not from the injected
        // logonType field; csAuth is passed as a fixed value.
        presenter.uploadImage(file,""+SPTool.getInt(getContext(), "LOGON_TYPE"),"csAuth",""+type);
    }

    @Override
    @Nullable
    public FragmentActivity getContext() {
        // Narrows the return type to FragmentActivity so callers can call finish and
        // getApplication on it; null while the fragment is detached.
        return getActivity();
    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return  this;
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }
}
