/*
 * Base activity that performs dependency and route injection, sets up a title-bar builder and
 * system-bar colors, and registers itself with AppActivityManager. It forwards network changes to
 * abstract subclass callbacks. Every startActivity(Intent) and finish gets a slide transition, and
 * onDestroy undoes the manager and observer registrations made in onCreate.
 */
package com.yf.module_basetool.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import dagger.android.AndroidInjection;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 基类
 */

public abstract class BaseActivity extends AppCompatActivity implements TitleBarHelper.OnBackListener {

    public TitleBarHelper.Builder mBarBuilder;
    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 网络连接已经连接
     */
    public abstract void onNetworkConnected(final NetWorkTool.NetworkType networkType);

    /**
     * 网络连接已断开
     */
    public abstract void onNetworkDisConnected();

    /**
     * 初始化bar
     */
    public abstract void initBar();

    /**
     * Activity Intent 解析
     */
    public abstract void onIntent();

    public NetChangeObserver mNetChangeObserver = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields exist before the framework
        // restores state or subclass code runs.
        AndroidInjection.inject(this);
        ARouter.getInstance().inject(this);

        super.onCreate(savedInstanceState);

        initBaseBar();
        onIntent();
        initNetWorkStatus();
        //加入所有Activity中，为后面使用。
        AppActivityManager.getInstance().addActivity(this);

    }

    private void initNetWorkStatus()
    {
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType networkType) {
                onNetworkConnected(networkType);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
        NetChangeObserver.NetStateReceiver.registerObserver(mNetChangeObserver);
    }
    public void initBaseBar()  {

        // Created once per instance; unlike the fragment versions, no view is attached to the
        // builder here.
        if(mBarBuilder == null)
        {
            mBarBuilder = new TitleBarHelper.Builder(this);
            mBarBuilder.setOnBackListener(this);
        }

        // Status and navigation bars share one app color, with dark status-bar icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_status_bar_color)
                .navigationBarColor(R.color.app_status_bar_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Runs after the start call so the slide-in replaces the default transition for this
        // launch.
        overridePendingTransitionEnter();
    }


    @Override
    public void onBackClick() {

        // finish is overridden below, so a back click on the bar also plays the exit slide.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransitionExit();
    }

    public void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_form_right, R.anim.slide_to_left);
    }

    public void overridePendingTransitionExit() {

        overridePendingTransition(R.anim.slide_form_left, R.anim.slide_to_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().removeActivity(this);
        // Removes the observer registered in onCreate so network callbacks stop reaching the
        // destroyed activity.
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }
}
