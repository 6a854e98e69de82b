/*
 * Shows a web page from a given address inside a dialog, with one button whose text is also passed
 * in. newInstance stores both values in arguments and onCreate reads them back. onCreateView
 * builds the layout, wires the button to an OnCancelClick listener and calls initWebView, which
 * creates, configures and loads the web view. File requests from the page go through
 * openFileChooseProcess to the system picker, and onActivityResult hands the result to whichever
 * callback the page left in uploadFile or uploadFiles. A layout listener on the activity's window
 * hides a view that it finds by its text.
 */
package com.yf.module_basetool.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.stringutil.StringUtils;

import util.log.LogUtil;

import java.util.ArrayList;

/**
 * ================================================
 * 网页政策dialog
 *
 * ================================================
 */

public class PolicyDialogFragment extends DialogFragment {
    /**
     * Bundle keys that onCreate reads back.
     */
    public static String mKeyUrl = "key_url";
    public static String mKeyBtnText = "key_btntext";

    public String mUrlStr;
    public String mBtnStr;

    /**
     * Arguments survive recreation of the fragment, so onCreate reads the address and button text
     * from them each time.
     */
    public static PolicyDialogFragment newInstance(String url, String btnStr) {
        PolicyDialogFragment fragment = new PolicyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mKeyUrl, url);
        bundle.putString(mKeyBtnText, btnStr);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.into_DialogStyle);
        mUrlStr = getArguments().getString(mKeyUrl);
        mBtnStr = getArguments().getString(mKeyBtnText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 拦截搜索键被按下去
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the search key so the dialog never handles it; every
                // other key returns false and is handled as usual.
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });

        View view = inflater.inflate(R.layout.dialog_common_policy, container, false);

        // The button only notifies the listener; nothing here dismisses the dialog.
        view.findViewById(R.id.btn_common_dialog_policy_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.DialogOKNext();
                }
            }
        });

        // The web view is set up before the button text is set; mBtnStr passes through
        // StringUtils.nullStrToEmpty before setText.
        initWebView(view);
        ((Button) view.findViewById(R.id.btn_common_dialog_policy_ok)).setText(StringUtils.nullStrToEmpty(mBtnStr));
        return view;
    }

    public interface OnCancelClick {
        void DialogOKNext();

    }
    private void openFileChooseProcess() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked file (null when cancelled) goes to the page's waiting callback, which is then
        // cleared so the page can ask again.
        Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        if (uploadFiles != null) uploadFiles.onReceiveValue(result);
        // The single-Uri callback receives only the first picked Uri, or null when the result is
        // null.
        if (uploadFile != null) uploadFile.onReceiveValue(result == null ? null : result[0]);
        uploadFiles = null;
        uploadFile = null;
    }
    /**
     * Registered in initWebView under the name "question", so page scripts can call over().
     */
    public class X5JavascriptInterface{
        @JavascriptInterface
        public void over() {
        }
    }
    public ProgressBar policy_pb;
    public ViewGroup policy_fl_web;
    public WebView x5WebView;
    /**
     * Filled by the openFileChooser variants, which take a single Uri, while onShowFileChooser
     * fills uploadFiles; onActivityResult clears both.
     */
    public ValueCallback<Uri> uploadFile;
    public ValueCallback<Uri[]> uploadFiles;

    private void initWebView(View view){
        // Built in code with the activity as context and added to policy_fl_web so that it fills
        // it; the fragment is attached while onCreateView runs, so getActivity() is available
        // here.
        x5WebView = new WebView(getActivity());
        x5WebView.setVerticalScrollBarEnabled(false); //垂直不显示
        x5WebView.setHorizontalScrollBarEnabled(false); //水平不显示
        policy_fl_web = view.findViewById(R.id.policy_fl_web);
        policy_pb = view.findViewById(R.id.policy_pb);
        policy_fl_web.addView(x5WebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Web view progress runs from 0 to 100, so a max of 100 lets the value be passed straight
        // through.
        policy_pb.setMax(100);
        policy_pb.setProgressDrawable(getResources().getDrawable(R.drawable.shape_webview_progressbar));
        x5WebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtil.log("shouldOverrideUrlLoading = " + url);
                // Returning false lets the web view load every link itself; the address is only
                // logged.
                return false;
            }
        });
        //带JavaScript功能的对象
         x5WebView.addJavascriptInterface(new X5JavascriptInterface(),"question");
        //WebChromeClient主要协助WebView处理Javascript的对话框、网站图标、网站标题等等
        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result)    {
                LogUtil.log("onJsConfirm来了" + url);
                return super.onJsConfirm(view, url, message, result);
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar reappears whenever a load reports progress and hides once progress
                // reaches 100: for example, 30 shows it at 30 of 100, and 100 hides it.
                if(policy_pb.getVisibility()==View.GONE)
                    policy_pb.setVisibility(View.VISIBLE);
                policy_pb.setProgress(newProgress);
                policy_pb.postInvalidate();
                if(newProgress==100)
                    policy_pb.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("-------webview标题------：" + title);
            }
            //扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                LogUtil.log("openFileChooser 1");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                LogUtil.log("openFileChooser 2");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                LogUtil.log("openFileChooser 3");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                LogUtil.log("openFileChooser 4:" + filePathCallback.toString());
                uploadFiles =filePathCallback;
                openFileChooseProcess();
                return true;
            }

        });
        //进行详细的配置
        WebSettings webSetting = x5WebView.getSettings();
        // 允许访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 是否支持缩放
        webSetting.setSupportZoom(true);
        // 是否出现缩放按钮
        webSetting.setBuiltInZoomControls(true);
        // 设为false，则自带的缩放按钮不会显示，只能用手势缩放
        webSetting.setDisplayZoomControls(false);

        //是否可以在Javascript中打开新的窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView自适应窗口布局
        webSetting.setUseWideViewPort(true);
        // 内容缩放至屏幕宽度
        webSetting.setLoadWithOverviewMode(true);
        //是否支持多窗口显示
        webSetting.setSupportMultipleWindows(true);
        //不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用JavaScript
        webSetting.setJavaScriptEnabled(true);
        //是否禁止网络图片加载
        webSetting.setBlockNetworkImage(false);
        //文本大小
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        //开启地理定位
        webSetting.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
        //插件支持
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //提高网页的绘制优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //如果是21级别以上新增以下代码
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(webSetting.getMixedContentMode());
        }
        // The time is taken before loadUrl and logged after the layout listener is added, so the
        // log shows the milliseconds spent in these calls.
        long time = System.currentTimeMillis();
        // Loads the address read in onCreate, after every setting above is in place.
        x5WebView.loadUrl(mUrlStr);
        // The listener sits on the activity's decor view and runs on each layout change there; it
        // searches the whole window for views whose text matches a fixed label. One listener is
        // added per onCreateView, and none is removed here.
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //DecorView发生了layout变化
                ArrayList<View> outView = new ArrayList<View>();
                // Once the fragment detaches, getActivity() is null: the search is skipped,
                // outView stays empty and nothing is hidden.
                if(getActivity()!=null&&getActivity().getWindow()!=null)
                    getActivity().getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                int count = outView.size();
                if (count > 0) {
                    // Only the first match is hidden; any further matches stay visible.
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));

    }
    /**
     * The listener is a plain field set by the caller and is not restored with the fragment's
     * arguments.
     */
    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public OnCancelClick onCancelClick;
}
