/*
 * Shows a list of order items passed in through the intent and lets the user save a picture of the
 * order layout to the shared pictures album. onIntent reads the parcelable list under the key
 * "extra", initView builds the RecyclerView and its OrderAdapter, and initData hands the list to
 * that adapter, so the list only appears if initView has already run. Tapping the title bar's
 * right text asks for write access to external storage. onRequestPermissionsResult then either
 * saves a screenshot of the mConstraint layout or asks the user to enable the permission.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.constraint.ConstraintLayout
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.Toast

import app.order.presenter.OrderInfoPresenter
import app.guide.OrderView

import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.adapter.OrderAdapter
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.utils.FileTool
import com.yf.module_basetool.utils.ToastTool
import com.yf.module_basetool.widget.TitleBarHelper
import com.yf.module_bean.generaluser.home.OrderItemBean

import kotlinx.android.synthetic.main.activity_order_detail.*

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * 订单详情
 */
class OrderDetailActivity : AbstractActivity<OrderInfoPresenter>(), OrderView{
    override fun setRequestReturn(any: Any) {
    }
    /**
     * Stays null until setupRecyclerView runs, so the safe call in initData does nothing if
     * initData comes first.
     */
    private var adapter : OrderAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun initBar() {
        mBarBuilder.setBack(true)
            .setIsRightText(getResources().getString(R.string.sdk_ui_success_save))
            .setIsRightTextColor(R.color.black)
            .setOnNextListener(object :TitleBarHelper.OnNextListener{
                override fun onNextClick() {
                    // The toast appears on every tap, before the permission result or the save
                    // outcome is known.
                    ToastTool.showToastShort("截图成功")
                    //请求存储权限
                    ActivityCompat.requestPermissions(this@OrderDetailActivity,permissions,requestCode)
                }
            })
            .build()
    }

    override fun initData() {
        adapter?.setNewData(extra)
    }

    private fun setupRecyclerView() {
        adapter = OrderAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
    }

    var extra: ArrayList<OrderItemBean>? = null

    override fun initView() {
        setupRecyclerView()
    }

    override fun onIntent() {
        super.onIntent()
        extra = intent.getParcelableArrayListExtra("extra")
    }
    //定义请求码
    private val requestCode = 1
    //设置权限
    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Only request code 1 is handled. Other codes fall into the empty else branch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            //所需权限请求和结果一致
            this.requestCode -> if (grantResults.isNotEmpty()&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //保存图片到本地
                saveConstraintScreenshot(this)
            }else{
                // An empty grantResults array means the request was interrupted, so it lands here
                // just like a refusal.
                Toast.makeText(this, "请打开存储权限!", Toast.LENGTH_SHORT).show()
            }
            else -> {

            }
        }
    }

    //File写PNG图片，成功时返回文件路径
    @Throws(IOException::class)
    fun saveImage(activity: Activity, v:View): String? {
        var activity: Activity? = activity
        val filename = Environment.getExternalStorageDirectory().absolutePath + "preview.png"
        // 创建文件
        val f = File(filename)
        if (!f.exists()) {
            try {
                f.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        val view: View = activity?.getWindow()?.getDecorView()!!
        // The whole decor view is rendered into its drawing cache, and the target view is then cut
        // out of that window-sized bitmap by position.
        view.isDrawingCacheEnabled = true
        //view的buildDrawingCache方法，表示取到当前view的最新状态，不然就是以前捕获的视图
        view.buildDrawingCache()
        //取到当前页面的Bitmap
        val bitmap = view.getDrawingCache()
        //取到可见区域
        val rect = Rect()
        activity?.getWindow()?.getDecorView()?.getWindowVisibleDisplayFrame(rect)
        var location = IntArray(2)
        v.getLocationOnScreen(location)
        // The crop starts at v's screen coordinates and takes v's size. For example, v at (0, 200)
        // with size 1080x600 gives rows 200 to 799 of the window bitmap. A crop that runs past the
        // bitmap throws IllegalArgumentException, which is caught silently.
        var bitmapPartial: Bitmap? = null
        try {

            //子控件的Bitmap:Bitmap.createBitmap(bitmap, x, y, width, height)
            bitmapPartial = Bitmap.createBitmap(bitmap!!, location[0], location[1], v?.width!!, v?.height!!)
            val foss = FileOutputStream(filename)

            // The stream is flushed and closed only when compress reports success.
            if (bitmapPartial!!.compress(Bitmap.CompressFormat.PNG, 100, foss)) {
                foss?.flush()
                foss?.close()
            }
            return filename
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
        } finally {
            // The cache is released whether the block returned the path or threw.
            view.destroyDrawingCache()
        }

        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath(), filename, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // Null means the crop or the file write failed with one of the two caught exceptions.
        // Other IOExceptions propagate to the caller.
        return null
    }

    /**
     * 保存ConstraintLayout截图到相册
     * @param  activity 传入需要截屏的activity
     * @return 是否保存成功
     */
    fun saveConstraintScreenshot(activity: Activity):Boolean{
        // Stays false unless compress succeeds. Any exception in the write path also returns
        // false.
        var  success = false
        val storePath = FileTool.getRootPath().toString() + File.separator
        //根目录不存在则创建
        val appDir = File(storePath)
        // mkdir creates only the last directory level, so this depends on the parent of the root
        // path already existing.
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        //在相册目录PicKpos下创建.jpg文件
        val fileDir = getAlbumStorageDir(albumName = "PicKpos").toString() + File.separator + ".jpg"
        val file = File(fileDir)
        //获取Activity的根布局View
        val view = activity.window.decorView
        //获取指定布局的View
        //启用DrawingCache并创建位图
        findViewById<ConstraintLayout>(R.id.mConstraint)!!.setDrawingCacheEnabled(true)
        // Only the mConstraint layout is rendered into the drawing cache, so the saved picture
        // covers that layout rather than the whole window.
        findViewById<ConstraintLayout>(R.id.mConstraint)!!.buildDrawingCache()
        //获取DrawingCache的位图
        var bitmap : Bitmap? = findViewById<ConstraintLayout>(R.id.mConstraint)!!.getDrawingCache()
        try {
            val fileOutputStream = FileOutputStream(file)
            //把位图输出到指定的文件中
           success = bitmap!!.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
            // success keeps compress's result. The stream is flushed and closed either way.
            fileOutputStream.flush()
            fileOutputStream.close()
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), null,
                        null)
            } catch (e:FileNotFoundException ) {
                e.printStackTrace()
            }
            //保存图片后发送广播通知更新数据库
            val uri = Uri.fromFile(file)
            // The scan broadcast asks the media scanner to index the saved file so gallery apps
            // can list it.
            activity.getApplicationContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return success
        }catch (e:Exception){
            e.printStackTrace()
            return false
        }
    }


    fun getAlbumStorageDir(albumName: String): File {
        // Get the directory for the user's public pictures directory.
        val file = File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName)
        // mkdirs also returns false when the directory already exists, so this logs on every call
        // after the first while the returned File stays usable.
        if (!file.mkdirs()) {
            Log.e("PicKpos", "Directory not created")
        }
        return file
    }
}
