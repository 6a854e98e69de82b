/*
 * Base activity without a presenter. Subclasses give the layout and initData, and the base runs
 * the creation steps in a fixed order with empty defaults for the bar and the network callbacks.
 */
package com.yf.module_basetool.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yf.module_basetool.utils.networkutil.NetWorkTool;

/**
 * 不带presenter的Activity基类：创建时依次 setContentView -> initBar -> initView -> initData
 */
public abstract class BaseAbstractActivity extends BaseActivity {

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据，在initView之后调用
     */
    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initBar and initView run after setContentView so they can find views in the layout, and
        // initData runs last.
        initBar();
        initView();
        initData();
    }

    @Override
    public void initBar() {
    }

    @Override
    public void onIntent() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {
    }

    @Override
    public void onNetworkDisConnected() {
    }
}
