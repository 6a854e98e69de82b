/*
 * Shows a web page in a Tencent X5 WebView that is created in code and added to a FrameLayout, not
 * inflated from XML. onIntent stores the url, title and type extras. initView builds the toolbar,
 * the WebView with its clients and a JavaScript bridge. initData loads the stored URL, so it
 * relies on initView having created the view, and onDestroy releases that view.
 */
package com.yf.module_basetool.x5webview;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yf.module_basetool.R;
import com.yf.module_basetool.base.BaseAbstractActivity;
import com.yf.module_basetool.constclass.CommonConst;

/**
 * description ： 公共网页页面（X5内核），extras: url 网址, title 标题（没有时用网页标题）, type 页面类型
 * （4 认证授权页：页面签名后调 question.over()，返回结果码 222）
 */
public class PublicX5WebViewActivity extends BaseAbstractActivity {

    public WebView webView;
    public String mUrl;
    public String mTitle;
    public int mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_x5_webview;
    }

    @Override
    public void onIntent() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        // A missing type reads as 0, so over() acts only for callers that passed 4.
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        mBarBuilder.setTitle(mTitle == null ? "" : mTitle).setBack(true).build();
        webView = new WebView(this);
        ((ViewGroup) findViewById(R.id.fl_public_x5_webview)).addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //不用系统浏览器打开，直接显示在当前页面
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only a missing title extra lets page titles through; an empty one stays empty.
                if (mTitle == null) {
                    mBarBuilder.setTitle(title).build();
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Scripts reach this object as window.question.
        webView.addJavascriptInterface(new X5JavascriptInterface(), "question");
    }

    /**
     * 页面脚本以 "question" 调用；授权页签名完成时 over() 返回 222 并关闭
     */
    public class X5JavascriptInterface {
        @JavascriptInterface
        public void over() {
            if (mType == 4) {
                // Bridge calls arrive off the UI thread, so setResult and finish are posted to it.
                runOnUiThread(() -> {
                    setResult(CommonConst.AUTHOR_RESULT_CODE);
                    finish();
                });
            }
        }
    }

    @Override
    public void initData() {
        webView.loadUrl(mUrl);
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
