/*
 * Shows a web page inside a dialog, loading the address given to newInstance, with one agree
 * button. onCreateView inflates the layout, creates a web view and wires the button to the
 * OnCancelClick listener. It then calls initData, which calls initWebView to attach, configure and
 * load the page. File requests from the page are answered with no file. onDestroy empties,
 * detaches and destroys the web view.
 */
package com.yf.module_basetool.dialog;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.AppUtil;

import util.log.LogUtil;

public class PrivacyDialogFragment extends DialogFragment {
    /**
     * Static fields shared by all instances; the address each dialog loads is its own argument.
     */
    public static String mUrl;
    public static String mFirstTitleStr;
    public static String mSecondTitleStr;

    /**
     * The address is kept in the arguments (and the static field), so it is restored with the
     * fragment.
     */
    public static PrivacyDialogFragment newInstance(String url) {
        PrivacyDialogFragment fragment = new PrivacyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        fragment.setArguments(bundle);
        fragment.setCancelable(true);//点击空白处可关闭dialog
        // mUrl is static, so it holds the address from the most recent newInstance call across all
        // instances; loading reads the argument instead.
        mUrl = url;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle runs here because it must come before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
    }

    public String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        // Created with AppUtil.getContext() rather than the activity; a new web view is made each
        // time the view is built.
        x5WebView = new WebView(AppUtil.getContext());
        main_fl_web = view.findViewById(R.id.main_fl_web);
        main_pb = view.findViewById(R.id.main_pb);
        Button btnAgree = view.findViewById(R.id.btn_agree);
        // The agree button only notifies the listener; dismissing the dialog is left to the
        // caller.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClick != null) {
                    onCancelClick.cancelOk();
                }
            }
        });


        initData();
        return view;
    }

    /**
     * initWebView runs only while x5WebView exists; onDestroy sets it to null.
     */
    private void initData() {
        if (x5WebView != null) {
            initWebView();
        }
    }


    public ProgressBar main_pb;
    public ViewGroup main_fl_web;
    public WebView x5WebView;

    public void initWebView() {
        // Attaches the web view to main_fl_web so that it fills the container; onDestroy later
        // reaches this same parent through getParent() to detach it.
        main_fl_web.addView(x5WebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main_pb.setMax(100);
        // A max of 100 matches the 0 to 100 range that onProgressChanged reports.
        main_pb.setProgressDrawable(getResources().getDrawable(R.drawable.shape_webview_progressbar));
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtil.log("shouldOverrideUrlLoading = " + url);
                // Returning false lets the web view load each link itself; only the address is
                // logged.
                return false;
            }
        });
        //WebChromeClient主要协助WebView处理Javascript的对话框、网站图标、网站标题等等
        x5WebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                LogUtil.log("onJsConfirm来了" + url);
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Shown again on any progress and hidden at 100, so a later load in the same view
                // brings the bar back.
                if (main_pb.getVisibility() == View.GONE)
                    main_pb.setVisibility(View.VISIBLE);
                main_pb.setProgress(newProgress);
                main_pb.postInvalidate();
                if (newProgress == 100)
                    main_pb.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("-------webview标题------：" + title);
            }


            // No file picker is opened from this dialog; the two requests the web view makes (the
            // overrides below) end with no file, so the page does not wait on them.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                LogUtil.log("openFileChooser 1");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                LogUtil.log("openFileChooser 2");
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                LogUtil.log("openFileChooser 3");
                uploadMsg.onReceiveValue(null);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                LogUtil.log("openFileChooser 4:" + valueCallback.toString());
                // Returning false leaves the request to the web view, which cancels it.
                return false;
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
        webSetting.setGeolocationDatabasePath(AppUtil.getContext().getDir("geolocation", 0).getPath());
        //插件支持
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //提高网页的绘制优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //如果是21级别以上新增以下代码
        if (Build.VERSION.SDK_INT >= 21) {
            // Runs only on API 21 and above, where mixed content mode exists.
            webSetting.setMixedContentMode(webSetting.getMixedContentMode());
        }
        // Loads this dialog's own address from its arguments.
        x5WebView.loadUrl(getArguments().getString("key_url"));

    }

    /**
     * The single callback, fired by the agree button.
     */
    public interface OnCancelClick {
        void cancelOk();
    }

    /**
     * Runs when the fragment itself is destroyed, not when only its view is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (x5WebView != null) {
            // An empty HTML document replaces the page and the history is cleared before the view
            // is removed from its parent and destroyed. Removal has to come before destroy, and
            // setting the field to null stops later calls here from using the destroyed view.
            x5WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            x5WebView.clearHistory();

            ((ViewGroup) x5WebView.getParent()).removeView(x5WebView);
            x5WebView.destroy();
            x5WebView = null;
        }
    }

    public OnCancelClick onCancelClick;

    /**
     * Set by the caller before showing; the listener is not part of the arguments, so it is not
     * restored with the fragment.
     */
    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
