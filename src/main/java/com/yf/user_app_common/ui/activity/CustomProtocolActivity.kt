/*
 * Shows a web page in a WebView built in code and asks the user to acknowledge it: the agree
 * button stores a per-login flag in preferences and closes the screen. onIntent reads the URL and
 * login name, initView creates the WebView and wires the button, and initData then configures and
 * loads the page through initWebView. A file input in the page opens a system picker, and its
 * result comes back through onActivityResult to whichever callback the chrome client stored. The
 * back key steps through page history first, a new intent carrying data reloads the view, and
 * onDestroy empties, detaches and destroys the WebView.
 */
package com.yf.user_app_common.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.smtt.utils.TbsLog
import com.yf.module_basetool.base.BaseAbstractActivity
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.TimeTool
import com.yf.user_app_common.R

import util.log.LogUtil as AppLogger

import kotlinx.android.synthetic.main.activity_custom_protocol.*

import java.util.ArrayList

class CustomProtocolActivity : BaseAbstractActivity() {
    private var webView: WebView? = null
    private var loginName: String? = null//查询当前登陆的用户

    /**
     * Callback from the single-Uri chooser path; it is held until onActivityResult answers it and
     * is then cleared.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Callback from the multi-Uri chooser path, with the same lifecycle as uploadMessage.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    /**
     * Address loaded by initWebView; it stays null when the intent has no extras.
     */
    var mUrl: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_custom_protocol
    }

    override fun initBar() {
        mBarBuilder.setBackgroundResource(R.color.transparent)
        mBarBuilder.setStatusBarTintResource(R.color.transparent)
        mBarBuilder.setBack(true).build()
    }

    override fun initData() {
        // initWebView dereferences webView with !!, so it runs only after initView has created the
        // view.
        if (webView != null){
            initWebView()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        mBarBuilder.setTitle(getString(R.string.tip_super)).setBack(true).build()
        webView = WebView(this)
        tvAgree.setOnClickListener{
            // The key is the fixed prefix plus loginName, so a null login name becomes the text
            // null and every such user shares one key.
            SPTool.put(this,"super_tip_status" + loginName, true)
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // -1 is MATCH_PARENT for both width and height, so the page fills the frame.
        mFrameLayout.addView(webView, FrameLayout.LayoutParams(-1, -1))
        // The maximum matches the 0 to 100 range that onProgressChanged reports.
        mProgress.max = 100
        mProgress.progressDrawable = resources.getDrawable(R.drawable.shape_webview_progressbar)
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView!!.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The countdown on the agree button starts again after every finished load,
                // including links followed inside the page.
                TimeTool.countDownProtocolView(tvAgree,10_000,1_000,getString(R.string.i_known),"我已知悉(%dS)")
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                AppLogger.log("shouldOverrideUrlLoading = $url")
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false
            }
        }

        //设置js监听
        webView?.addJavascriptInterface(WebJsBridge(), "question")

        webView?.webChromeClient = object : WebChromeClient(){
            override fun onJsConfirm(webView: WebView, url: String, message: String, jsResult: JsResult): Boolean {
                AppLogger.log("onJsConfirm来了$url")
                return super.onJsConfirm(webView, url, message, jsResult)
            }
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                // The bar reappears on any progress event and is hidden again once a load reaches
                // 100.
                if (mProgress.visibility == View.GONE) mProgress.visibility = View.VISIBLE
                mProgress.progress = newProgress
                mProgress.postInvalidate()
                if (newProgress == 100) mProgress.visibility = View.GONE
            }
            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                AppLogger.log("-------webview标题------："+title)
            }
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                AppLogger.log("openFileChooser 4:$filePathCallback")
                // Storing the callback and returning true tells the WebView that this activity
                // will answer later, in onActivityResult.
                uploadFiles = filePathCallback
                openFileChooseProcess()
                return true
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                AppLogger.log("openFileChooser 3")
                // The single-Uri callback is answered the same way, in onActivityResult.
                uploadMessage = uploadMsg
                openFileChooseProcess()
            }
        }

        //其他设置

        val webSettings = webView!!.settings

        //设置webview支持access
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportMultipleWindows(true)

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //是否可以和js交互
        webSettings.javaScriptEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.textSize = WebSettings.TextSize.NORMAL
        webSettings.setGeolocationEnabled(true)
        // getDir creates the private directory if needed, and its path backs geolocation storage.
        val appCacheDir = this.getDir("geolocation", Context.MODE_PRIVATE)
        webSettings.setGeolocationDatabasePath(appCacheDir.path)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(webSettings.mixedContentMode)
        }
        // The logged cost covers only the loadUrl call and the listener setup, not the page load
        // itself.
        val st = System.currentTimeMillis()
        //加载链接
        webView?.loadUrl(mUrl)
        val window = this.window
        // Runs after every layout of the window and hides the first view whose text matches that
        // label, so it stays hidden after re-layouts.
        window.decorView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val views = ArrayList<View>()
            window.decorView.findViewsWithText(views, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT)
            if (views.size > 0) {
                views[0].visibility = View.GONE
            }
        }
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - st))
    }



    override fun onDestroy() {
        if (null != webView) {
            // Blank content and cleared history stop the page before the view is detached and
            // destroyed; nulling the field makes onKeyDown fall back to default handling
            // afterwards.
            webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView?.clearHistory()
            (webView?.parent as ViewGroup).removeView(webView)
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onIntent() {
        val bundle = intent.extras
        if( null != bundle){
            mUrl = bundle.getString(KEY_URL)
            loginName = bundle.getString("loginName")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Before initView or after onDestroy there is no WebView, so the default back handling
            // applies.
            if (webView == null) return super.onKeyDown(keyCode, event)
            if (webView!!.canGoBack()) {
                webView?.goBack()
                // At or above that level the back press is consumed; below it, the call falls
                // through and the default handling also runs after goBack.
                if (Build.VERSION.SDK.toInt() >= Build.VERSION_CODES.JELLY_BEAN) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 处理H5的唤醒
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent carrying a data URI replaces the page; all others are ignored.
        if (null != webView && intent?.data != null) {
            webView?.loadUrl(intent.data!!.toString())
            return
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0 is the request code that openFileChooseProcess uses.
        if (requestCode == 0) {
            // 把选中的文件交给网页，取消时交回空值，下次选择才能再打开
            uploadFiles?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            uploadMessage?.onReceiveValue(if (resultCode == RESULT_OK) data?.data else null)
            uploadFiles = null
            uploadMessage = null
        }
    }

    /**
     * 文件上传控件
     */
    fun openFileChooseProcess() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        // The picker accepts any openable content type, and its result arrives in onActivityResult
        // with code 0.
        startActivityForResult(Intent.createChooser(intent, "test"), 0)
    }

    /**
     * Exposed to page scripts as the object question; over does nothing on the native side.
     */
    class WebJsBridge{
        @JavascriptInterface
        fun over(){
        }

    }
    companion object {
        const val KEY_URL = "url"
    }
}
