/*
 * Runs a face liveness check. A tap on the start view asks for storage and camera permissions, and
 * only if all are granted does startLive configure the liveness library and launch its
 * LiveActivity. The identity details this screen was started with are forwarded unchanged to that
 * activity. This screen then listens on the shared RxBus2 stream and closes itself when a result
 * with status 209 arrives. The presenter is attached in onCreate and released in onDestroy, with
 * the RxBus2 subscriptions, so both hold this view only while the activity exists.
 */
package com.yf.user_app_common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import app.user.common.contract.SlicePresenter;
import app.user.common.contract.SliceView;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.LiveActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.user_app_common.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 云从活体认证页面
 */
public class ActCommonSlice extends BaseActivity implements SliceView{

    /**
     * Licence handed to the liveness library both on every resume and each time a check is
     * configured.
     */
    public String licence = "YOUR_CLOUDWALK_LICENCE";
    @Inject public SlicePresenter presenter;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onIntent() {

    }

    @Override
    public void initBar() {
        // Fits the content to the system windows, uses light status-bar icons and leaves keyboard
        // handling to the window.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .reset()
                .init();
    }

    @Override
    public void initView() {
        ImageView ivBack = findViewById(R.id.btn_common_slice_back);
        ImageView ivSound = findViewById(R.id.btn_common_slice_sound);
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    public void onClickSlice(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_common_slice_back) {
            finish();

        } else if (viewId == R.id.tv_common_to_live) {
            //读写存储卡并获取相机权限
            new RxPermissions(ActCommonSlice.this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted){
                                startLive();//权限已经认证通过，运行云从活体检测
                            }else {
                                ToastTool.showToastShort(""+getContext().getResources().getString(R.string.common_permission_not));
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_slice);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setRequestReturn(Object data) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the library's static licence every time this screen returns to the foreground,
        // for example after LiveActivity closes.
        Bulider.licence=licence;
    }

    /**
     * 云从活体设置
     */
    public final void startLive(){

        // Action codes for the liveness check, handed to setLives as given and in this order.
        List<Integer> lives = new ArrayList<>();
        lives.add(1005);
        lives.add(1000);
        lives.add(1001);
        lives.add(1004);

        // Front-end anti-spoofing is on, while server-side liveness and the library's result page
        // are off. The builder uses the library's own public file path and a live time of 8.
        Bulider bulider = new Bulider();
        bulider.setLicence(licence).isFrontHack(true).isServerLive(false)
                .isResultPage(false).setPublicFilePath(Bulider.publicFilePath)
                .setLives(lives,3,true,false,2)
                .setLiveTime(8);

        // Each extra is null if the caller did not set it. It is copied under the same key, so
        // LiveActivity sees exactly what this screen received.
        String name = getIntent().getStringExtra("name");
        String idcard = getIntent().getStringExtra("idCard");
        String addr = getIntent().getStringExtra("mAddress");
        String frontPath = getIntent().getStringExtra("frontPath");
        String backPath = getIntent().getStringExtra("backPath");
        String holdPath = getIntent().getStringExtra("holdPath");
        String expiryDateBegin = getIntent().getStringExtra("expiryDateBegin");
        String expiryDateEnd = getIntent().getStringExtra("expiryDateEnd");

        Intent intent = new Intent();
        intent.putExtra("name",name);
        intent.putExtra("idCard",idcard);
        intent.putExtra("mAddress",addr);
        intent.putExtra("frontPath",frontPath);
        intent.putExtra("backPath",backPath);
        intent.putExtra("holdPath",holdPath);
        intent.putExtra("expiryDateBegin",expiryDateBegin);
        intent.putExtra("expiryDateEnd",expiryDateEnd);
        intent.setClass(ActCommonSlice.this, LiveActivity.class);
        startActivity(intent);

        // Each call adds a new subscription, disposed in onDestroy. A result with status 209
        // finishes this screen, and other statuses and stream errors are ignored.
        disposables.add(RxBus2.getDefault().toFlowable(RxResultBean.class)
                .subscribe(new Consumer<RxResultBean>() {
                    @Override
                    public void accept(RxResultBean rxResultBean) throws Exception {
                        if(rxResultBean.status==209){
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {}
                }));
    }
}
