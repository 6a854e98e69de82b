/*
 * Runs the qualification step of merchant certification: it shows the three ID photos and four
 * store photos, lets the user capture or pick images, compresses and uploads them, and submits the
 * certification. A tap records its view in pendingViewId, then permission checks lead to the
 * camera or gallery through startActivityForResult. onActivityResult compresses the image, and
 * uploadImage turns pendingViewId into an upload type for the injected presenter. The presenter
 * answers through setRequestReturn, which shows the local file in the matching view or binds the
 * fetched certification data. presenter.takeView must run before uploads so that results reach
 * this view.
 */
package com.yf.module_app_generaluser.ui.fragment.home

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import com.tbruyelle.rxpermissions2.RxPermissions
import app.contract.account.FileUploadContract
import app.contract.account.FileUploadView
import app.customer.presenter.MerchantPresenter

import cn.cloudwalk.libproject.util.FileUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.utils.TextUtils as RouterTextUtils
import com.bumptech.glide.Glide
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification
import com.yf.module_basetool.base.BaseLazyLoadFragment
import com.yf.module_basetool.base.IPresenter
import com.yf.module_basetool.constclass.CommonConst
import com.yf.module_basetool.dialog.BottomPhotoDialogFragment
import com.yf.module_basetool.event.RxBus2
import com.yf.module_basetool.event.bean.RxResultBean
import com.yf.module_basetool.http.request.HttpApiUrl
import com.yf.module_basetool.utils.CheckTool
import com.yf.module_basetool.utils.FileTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.ToastTool
import com.yf.module_basetool.utils.imgutil.ImageTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity
import com.yf.module_bean.agent.home.MerchantCertificationDataBean
import com.yf.module_bean.publicbean.AuthUploadIDCardBean

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import util.log.LogUtil as AppLogger

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

/*****
 *  商户认证--资质认证界面
 */
class FragUserQualification : BaseLazyLoadFragment<IPresenter>(),
    FileUploadView<Any>, View.OnClickListener {


    /**
     * Injected; used for the electronic contract URL and as the base for relative image paths, and
     * dereferenced with !! in both places.
     */
    @JvmField
    @Inject
    var apiUrl: HttpApiUrl? = null
    /**
     * Receives this fragment through takeView, then performs uploads and submission; every answer
     * returns through setRequestReturn.
     */
    @JvmField
    @Inject
    var presenter: FileUploadContract? = null

    // LOGON_TYPE：标识
    @JvmField
    @field:Autowired(name = "LOGON_TYPE")
    var logonType: Int = 0

    /**
     * The views below are assigned in initView and stay null until it runs.
     */
    var frontImage: ImageView? = null
    var backImage: ImageView? = null
    var holdImage: ImageView? = null
    var contractImage: ImageView? = null
    var counterImage: ImageView? = null
    var scenesImage: ImageView? = null
    var doorImage: ImageView? = null
    var scenesAnotherImage: ImageView? = null
    /**
     * Shown only when hasOpenPermitPath is true after data is bound, otherwise GONE.
     */
    var otherLayout: LinearLayout? = null

    var commitButton: Button? = null
    //标记被点击的用户的组件

    private var pendingViewId = -1

    /**
     * Set by openCamera to a time-stamped .jpg under external storage; onActivityResult decodes
     * and compresses this path.
     */
    private var tempImagePath: String? = null
    /**
     * Same path as a File; uploadImage uses it when compression gives nothing, and
     * setRequestReturn displays it for store photos and camera-taken ID photos.
     */
    private var cameraFile: File? = null
    /**
     * Server paths of the four store photos, filled by upload results or by bindCertificationData;
     * commit requires all four when hasOpenPermitPath is true.
     */
    private var counterImgPath: String? = null
    private var scenesImgPath: String? = null
    private var doorImgPath: String? = null
    private var otherScenesImgPath: String? = null
    /**
     * Null until bindCertificationData builds it, and passed unchanged to the contract web page.
     */
    private var contractUrl: String? = null
    /**
     * certificationData is set in bindCertificationData and gates the upload choice in
     * uploadImage; lastCertificationData is set in setRequestReturn and gates hasOpenPermitPath.
     */
    private var certificationData: MerchantCertificationDataBean? = null
    private var lastCertificationData: MerchantCertificationDataBean? = null
    /**
     * Listener for RxBus2 results after a commit; replaced on each commit tap.
     */
    private var commitSubscription: Disposable? = null


    override fun getLayoutRes(): Int {
        return R.layout.frag_user_merchant_certification_qualification
    }

    override fun getPresenter(): IPresenter {
        return mPresenter
    }

    override fun initView(mFragmentRootView: View) {
        frontImage = mFragmentRootView.findViewById(R.id.iv_auth_front)
        backImage = mFragmentRootView.findViewById(R.id.iv_auth_back)
        holdImage = mFragmentRootView.findViewById(R.id.iv_auth_hold)
        contractImage = mFragmentRootView.findViewById(R.id.iv_contract_contet)
        counterImage = mFragmentRootView.findViewById(R.id.iv_other_counter)
        scenesImage = mFragmentRootView.findViewById(R.id.iv_other_scenes)
        doorImage = mFragmentRootView.findViewById(R.id.iv_other_door)
        scenesAnotherImage = mFragmentRootView.findViewById(R.id.iv_other_scenes_another)
        otherLayout = mFragmentRootView.findViewById(R.id.qualification_other_layout)

        commitButton = mFragmentRootView.findViewById(R.id.btn_commit_ok)
        frontImage?.setOnClickListener(this)
        backImage?.setOnClickListener(this)
        holdImage?.setOnClickListener(this)
        contractImage?.setOnClickListener(this)
        counterImage?.setOnClickListener(this)
        scenesImage?.setOnClickListener(this)
        doorImage?.setOnClickListener(this)
        scenesAnotherImage?.setOnClickListener(this)

        commitButton?.setOnClickListener(this)
    }


    override fun onFragmentFirstVisible(isFirstVisible: Boolean) {
        // Throws if injection has not run; registering here is what routes presenter results back
        // into setRequestReturn.
        presenter!!.takeView(this)
    }


    override fun initBar() {

    }


    override fun onFragmentResume(isFirstVisible: Boolean) {

    }


    override fun onFragmentPause() {

    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {

    }

    override fun onNetworkDisConnected() {

    }

    //选择图片
    private fun choosePhoto() {
        // Gallery opens directly only when both storage permissions are held; otherwise request
        // code 1 brings control back through onRequestPermissionsResult to openGalleryPicker.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            openGalleryPicker()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        }
    }

    //启动相册
    fun openGalleryPicker() {
        // Picks from external images; request code 1 is the gallery branch in onActivityResult.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 1)
    }


    //启动照相机
    fun openCamera() {
        val curapiVersion = Build.VERSION.SDK_INT
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Without external storage there is no file for the camera to write, so it is not opened.
        if (CheckTool.hasSdcard()) {
            // The name has one-second resolution, so two shots in the same second share one file
            // path.
            val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                .format(Date())
            tempImagePath = Environment
                .getExternalStorageDirectory().toString() + File.separator + timeStamp + ".jpg"
            cameraFile = File(tempImagePath)
            if (curapiVersion < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile))
            } else {
                val contentValues = ContentValues(1)
                contentValues.put(MediaStore.Images.Media.DATA, cameraFile?.absolutePath)
                val uri = activity?.application?.contentResolver?.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }

        } else {
            ToastTool.showToastShort("无可用存储卡，无法拍照")
            return
        }
        // CAMERA_RQ_CODE is matched in onActivityResult; gallery picks use request code 1.
        startActivityForResult(intent, CommonConst.CAMERA_RQ_CODE)
    }


    override fun setRequestReturn(returnValue: Any?) {
        if (returnValue is AuthUploadIDCardBean) {
            // An upload result: store photos keep the returned server path and show cameraFile,
            // while ID photos show cameraFile when imageSource is 2 and compressedFile for any
            // other value.
            if (pendingViewId == R.id.iv_other_counter) {
                ToastTool.showToastShort("照片上传成功！")
                counterImgPath = returnValue.imgPath
                loadImageFile(counterImage, cameraFile)
            } else if (pendingViewId == R.id.iv_other_scenes) {
                ToastTool.showToastShort("照片上传成功！")
                scenesImgPath = returnValue.imgPath
                loadImageFile(scenesImage, cameraFile)
            } else if (pendingViewId == R.id.iv_other_door) {
                ToastTool.showToastShort("照片上传成功！")
                doorImgPath = returnValue.imgPath
                loadImageFile(doorImage, cameraFile)
            } else if (pendingViewId == R.id.iv_other_scenes_another) {
                ToastTool.showToastShort("照片上传成功！")
                otherScenesImgPath = returnValue.imgPath
                loadImageFile(scenesAnotherImage, cameraFile)
            } else if (pendingViewId == R.id.iv_auth_front) {
                if (imageSource == 2)
                    loadImageFile(frontImage, cameraFile)
                else
                    loadImageFile(frontImage, compressedFile)
            } else if (pendingViewId == R.id.iv_auth_back) {
                if (imageSource == 2)
                    loadImageFile(backImage, cameraFile)
                else
                    loadImageFile(backImage, compressedFile)
            } else if (pendingViewId == R.id.iv_auth_hold) {
                if (imageSource == 2)
                    loadImageFile(holdImage, cameraFile)
                else
                    loadImageFile(holdImage, compressedFile)
            }
        } else if (returnValue is MerchantCertificationDataBean) {
            // Fetched certification data is kept and bound; if commit was the pending action, a
            // non-zero examineState first opens the state page, then the activity finishes.
            lastCertificationData = returnValue
            bindCertificationData(returnValue)
            if (pendingViewId == R.id.btn_commit_ok) {
                if (returnValue.examineState != 0)
                    (activity as ActUserMerchantCertification?)!!.toStatePage()
                activity!!.finish()
            }
        } else if (pendingViewId == R.id.btn_commit_ok) {
            //重新去进行数据拉取
            (activity as ActUserMerchantCertification?)!!.initData()
        }
    }

    private fun bindCertificationData(returnValue: MerchantCertificationDataBean) {
        certificationData = returnValue
        // Built from the merchant's full name, address and contract path in auth info.
        contractUrl = apiUrl!!.getElectronicSign(
            returnValue.getAuthInfo().mercFullName,
            returnValue.getAuthInfo().mercAddress,
            returnValue.getAuthInfo().businessElcContractPath
        )

        loadImageUrl(holdImage, returnValue.holdPath)
        loadImageUrl(frontImage, returnValue.frontPath)
        loadImageUrl(backImage, returnValue.backPath)

        counterImgPath = returnValue.getAuthInfo().kposCheckstandPath
        scenesImgPath = returnValue.getAuthInfo().kposMercAddressPath
        doorImgPath = returnValue.getAuthInfo().kposMercFrontPath
        otherScenesImgPath = returnValue.getAuthInfo().kposMercOtherPath
        // The four store paths are assigned above even when the section is hidden.
        if (!hasOpenPermitPath()) {
            otherLayout!!.visibility = View.GONE
        } else {
            otherLayout!!.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(counterImgPath)) {
                loadImageUrl(counterImage, counterImgPath)
            }
            if (!StringUtils.isEmpty(scenesImgPath)) {
                loadImageUrl(scenesImage, scenesImgPath)
            }
            if (!StringUtils.isEmpty(doorImgPath)) {
                loadImageUrl(doorImage, doorImgPath)
            }
            if (!StringUtils.isEmpty(otherScenesImgPath)) {
                loadImageUrl(scenesAnotherImage, otherScenesImgPath)
            }
        }
    }

    fun hasOpenPermitPath(): Boolean {
        // True only after data arrived with a non-empty open-permit path; before that it is false,
        // so commit skips the store photo checks.
        return if (lastCertificationData != null &&
            !StringUtils.isEmpty(lastCertificationData?.getKposBankOpenPermitPath())
        ) {
            true
        } else {
            false
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the commit listener so RxBus2 events no longer reach a destroyed fragment.
        commitSubscription?.dispose()
    }


    override fun getFragment(): BaseLazyLoadFragment<*> {
        return this
    }

    override fun setPresenter(presenter: MerchantPresenter?) {

    }

    override fun getContext(): FragmentActivity? {
        return activity
    }

    /**
     * Reacts to a result for request codes 1 and 3 once every permission asked for was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // An empty result, which a cancelled request can give, or any denial shows a toast and
        // opens nothing.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            ToastTool.showToastShort(context!!.resources.getString(R.string.common_permission_not))
            return
        }
        // Code 1 comes from choosePhoto and code 3 from requestCameraPermission; other codes are
        // ignored.
        when (requestCode) {
            1 -> {
                openGalleryPicker()

            }

            3 -> {
                takePhotoAfterPermission()
            }
        }
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Set by the chooser buttons before any permission step: 3 for album, 1 for scan, 2 for take
     * picture; setRequestReturn reads it for ID photos.
     */
    private var imageSource = 1

    //选择图片
    private fun showPhotoChooser(photoType: String?) {
        val fm = fragmentManager
        // Throws if the fragment is not attached to a manager.
        val ft = fm!!.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        val dialog = BottomPhotoDialogFragment.newInstance()
        // A null type throws here; every caller in this class passes an empty string.
        dialog.setDialogType(photoType!!)
        dialog.setOnCancelClick(object : BottomPhotoDialogFragment.OnCancelClick {
            override fun ClickPhotoAlbum() {
                imageSource = 3
                choosePhoto()
                dialog.dismiss()
            }


            // Scan and take picture both open the camera; they differ only in the imageSource they
            // record.
            override fun ClickScanPic() {
                imageSource = 1
                requestCameraPermission()
                dialog.dismiss()
            }

            override fun ClickTakePicture() {
                imageSource = 2
                requestCameraPermission()
                dialog.dismiss()
            }
        })
        dialog.show(ft, "choseImage")
    }

    //加载网络图片
    private fun loadImageUrl(imageView: ImageView?, url: String?) {
        // Relative server paths get the image server base (HttpApiUrl) added. A null url becomes that prefix
        // plus "null", because string concatenation renders null that way.
        val path =
            if (!URLUtil.isValidUrl(url)) apiUrl!!.baseImgUrl + url else url
        // nullStrToEmpty guards the case where url was already valid but path is still null.
        Glide.with(activity!!).load(
            StringUtils.nullStrToEmpty(path)
        ).into(imageView!!)

    }

    //加载图片由文件
    private fun loadImageFile(imageView: ImageView?, f: File?) {
        // A null file is skipped, leaving whatever the view showed before.
        if (null == f) return
        Glide.with(activity!!).load(f).into(imageView!!)
    }

    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.iv_other_counter || i == R.id.iv_other_scenes || i == R.id.iv_other_door
            || i == R.id.iv_other_scenes_another
        ) {
            // Store photos skip the chooser and go straight to the camera once all three
            // permissions are granted together.
            var permissionRequester = RxPermissions(this)
            permissionRequester.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { allow ->
                // 如果允许了权限
                if (allow) {
                    // Set only on grant, so a denied tap does not retarget the pending upload.
                    pendingViewId = v.id
                    openCamera()
                } else {
                    ToastTool.showToastShort(
                        context!!.resources.getString(R.string.common_permission_not)
                    )
                }
            }

        } else if (i == R.id.iv_contract_contet) {
            val intent = Intent(context, PublicX5WebViewActivity::class.java)
            val bundle = Bundle()
            // The web page gets type 1 and the contract URL, which may still be null if data has
            // not been bound.
            bundle.putInt("type", 1)
            bundle.putString("url", contractUrl)
            intent.putExtras(bundle)
            startActivity(intent)

        } else if (i == R.id.btn_commit_ok) {
            pendingViewId = v.id
            // Checks run in order and the first missing photo shows its toast and stops the
            // submit.
            if (hasOpenPermitPath()) {
                if (RouterTextUtils.isEmpty(counterImgPath)) {
                    ToastTool.showToastShort("请上传收银台照！")
                    return
                }
                if (RouterTextUtils.isEmpty(scenesImgPath)) {
                    ToastTool.showToastShort("请上传经营场景照！")
                    return
                }
                if (RouterTextUtils.isEmpty(doorImgPath)) {
                    ToastTool.showToastShort("请上传门头照！")
                    return
                }
                if (RouterTextUtils.isEmpty(otherScenesImgPath)) {
                    ToastTool.showToastShort("请上传其他场景照！")
                    return
                }
            }
            // Submission is sent with an empty argument; the response comes back through
            // setRequestReturn with commit as the pending action.
            presenter?.submitCertification("")
            // A commit tap replaces the previous tap's subscription, which onDestroy disposes.
            // Status 209 finishes the activity, and errors are swallowed by ThrowableConsumer.
            commitSubscription?.dispose()
            commitSubscription = RxBus2.getDefault().toFlowable(RxResultBean::class.java).subscribe({
                if (it.status == 209) {
                    context!!.finish()
                }
            }, ThrowableConsumer.INSTANCE)

        } else if (i == R.id.iv_auth_front) {
            pendingViewId = v.id
            showPhotoChooser("")

        } else if (i == R.id.iv_auth_back) {
            pendingViewId = v.id
            showPhotoChooser("")

        } else if (i == R.id.iv_auth_hold) {
            pendingViewId = v.id
            showPhotoChooser("")

        }
    }

    /*******请求相机权限 */
    private fun requestCameraPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED, so all three must be held to skip the request.
        if (ContextCompat.checkSelfPermission(
                activity!!,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == 0 &&
            ContextCompat.checkSelfPermission(activity!!, android.Manifest.permission.CAMERA) == 0 &&
            ContextCompat.checkSelfPermission(
                activity!!,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == 0
        ) {
            takePhotoAfterPermission()
        } else {
            // Request code 3 is handled in onRequestPermissionsResult by takePhotoAfterPermission.
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 3
            )
        }
    }

    /***** 权限申请完成后拍照 */
    private fun takePhotoAfterPermission() {
        openCamera()
    }


    /*****相机返回 *
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CommonConst.CAMERA_RQ_CODE// 手机拍照
            -> {
                // A cancelled capture does nothing, so the pending view keeps its image.
                if (resultCode == Activity.RESULT_OK) {
                    AppLogger.debug(
                        "---old-imgsize----:" + cameraFile!!.length()
                                + "==" + FileTool.getFileSize(tempImagePath)
                    )
                    val bitmap = BitmapFactory.decodeFile(tempImagePath)
                    // The size limit passed is 2 * 1024 * 1024 = 2,097,152 bytes.
                    val compressImage = ImageTool.compressByQuality(
                        bitmap, (2 * 1024 * 1024).toLong(),
                        tempImagePath, true
                    )
                    AppLogger.debug(
                        "---new-imgsize----:" + (compressImage?.length() ?: 0)
                                + "==" + FileTool.getFileSize(tempImagePath)
                    )
                    // A null result is handed on as well; uploadImage then falls back to
                    // cameraFile.
                    uploadImage(compressImage)
                }
            }
            1 ->
                if (data?.data == null) {
                    return
                } else {
                    val path = FileUtil.getFilePathByUri(
                        activity,
                        data?.data
                    )
                    val bitmap = BitmapFactory.decodeFile(path)
                    // Kept in a field so setRequestReturn can later show it for album-picked ID
                    // photos.
                    compressedFile = ImageTool.compressByQuality(
                        bitmap, (2 * 1024 * 1024).toLong(),
                        path, true
                    )
                    // Upload happens only when the Uri resolved to a non-empty path.
                    if (!TextUtils.isEmpty(path)) {
                        uploadImage(compressedFile)
                    }
                }
        }

    }

    private var compressedFile: File? = null
    //上传照片

    private fun uploadImage(compressImage: File?) {
        var compressImage = compressImage
        var uploadType = 0
        var saveType: String? = "csAuth"
        if (compressImage == null || compressImage.length() == 0L) {
            // Missing or empty compression output is replaced by the raw camera file.
            compressImage = cameraFile
        }
        // Mapping: counter 8, scenes 10, door 9, other scene 11, ID front 1, back 2, hold 3; an
        // unmatched pendingViewId keeps 0.
        if (pendingViewId == R.id.iv_other_counter) {
            uploadType = 8
        } else if (pendingViewId == R.id.iv_other_scenes) {
            uploadType = 10
        } else if (pendingViewId == R.id.iv_other_door) {
            uploadType = 9
        } else if (pendingViewId == R.id.iv_other_scenes_another) {
            uploadType = 11
        } else if (pendingViewId == R.id.iv_auth_front) {
            uploadType = 1
        } else if (pendingViewId == R.id.iv_auth_back) {
            uploadType = 2
        } else if (pendingViewId == R.id.iv_auth_hold) {
            uploadType = 3
        }
        if (uploadType == 1 || uploadType == 2 || uploadType == 3) {
            saveType = "idImg"
        }
        // An ID photo with no server path yet goes through the metadata upload, carrying the logon
        // type from preferences and the "idImg" save type. Everything else uses the plain upload.
        // Before certificationData is loaded no server path is known either.
        if (uploadType == 1 && certificationData?.frontPath.isNullOrEmpty() ||
            uploadType == 2 && certificationData?.backPath.isNullOrEmpty() ||
            uploadType == 3 && certificationData?.holdPath.isNullOrEmpty()
        ) {
            //两种图片上传接口
            presenter?.uploadFileWithMeta(
                compressImage,
                "" + SPTool.getInt(context, "LOGON_TYPE"),
                saveType, "" + uploadType
            )
        } else {
            // Example: a door photo sends uploadFile(file, "9"); an ID photo whose server path
            // already exists also comes here.
            presenter?.uploadFile(compressImage, "" + uploadType)
        }
    }


    /**
     * Accepts any Throwable and does nothing with it; the type parameter plays no part, and
     * INSTANCE is one shared object.
     */
    class ThrowableConsumer<T> : Consumer<Throwable> {

        companion object {
            val INSTANCE: FragUserQualification.ThrowableConsumer<Any> =
                ThrowableConsumer()
        }

        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
        }
    }
}
