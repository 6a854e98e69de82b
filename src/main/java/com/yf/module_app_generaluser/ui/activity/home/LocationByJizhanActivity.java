/*
 * Shows the last reported location and the device's current one, and reports the current one on
 * request. On create it asks the presenter for the stored location and starts a BAIDU provider
 * that delivers fixes to onReceiveLocation, which keeps the latest one. A click sends
 * longitude,latitude and the address. setRequestReturn treats a LocationResultBean as query data
 * and any other return as a finished report, which starts a fresh query. onDestroy unregisters and
 * stops the provider and drops the view.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.guide.PermissionPresenter;
import app.guide.PermissionView;
import app.location.LocationInfo;
import app.location.LocationListener;
import app.location.LocationManager;
import app.location.LocationProvider;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.LocationResultBean;

import javax.inject.Inject;

/**
 * 位置上报：显示上次上报的位置（api_411），定位后把经纬度和地址上报（api_410）
 */
public class LocationByJizhanActivity extends BaseActivity implements PermissionView, LocationListener, View.OnClickListener {

    @Inject
    public PermissionPresenter presenter;

    public TextView lastText;
    public TextView currentText;
    public Button reportButton;
    public LocationProvider provider;
    public LocationInfo locationInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_location_jizhan);
        // takeView comes before initView, which already calls queryLocation, so the view is
        // attached when that request answers.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.location_jizhan_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        lastText = findViewById(R.id.location_last);
        currentText = findViewById(R.id.location_current);
        reportButton = findViewById(R.id.location_report);
        reportButton.setOnClickListener(this);
        presenter.queryLocation();
        provider = LocationManager.getInstance().getProvider(this, LocationManager.ProviderType.BAIDU);
        // The provider is registered before start and requestLocation so the first fix reaches
        // onReceiveLocation.
        provider.register(this);
        provider.start();
        provider.requestLocation();
    }

    @Override
    public void onReceiveLocation(LocationInfo location) {
        locationInfo = location;
        // A negative error code marks a failed fix. The failure text is shown, but the failed info
        // is still stored, and onClick checks it again.
        currentText.setText(location.getErrorCode() < 0 ? getString(R.string.location_jizhan_fail) : location.getAddress());
    }

    @Override
    public void onClick(View v) {
        // A report needs a fix with a non-negative error code. locationInfo stays null until the
        // first callback arrives.
        if (locationInfo == null || locationInfo.getErrorCode() < 0) {
            ToastTool.showToastShort(getString(R.string.location_jizhan_fail));
            return;
        }
        // Coordinates go out as one string with longitude first. For example, longitude 116.4 and
        // latitude 39.9 become "116.4,39.9".
        presenter.reportLocation(locationInfo.getLongitude() + "," + locationInfo.getLatitude(), locationInfo.getAddress());
    }

    @Override
    public void setRequestReturn(Object data) {
        if (data instanceof LocationResultBean) {
            LocationResultBean bean = (LocationResultBean) data;
            // A null address clears the text rather than showing "null".
            lastText.setText(bean.getAddress() == null ? "" : bean.getAddress());
        } else {
            // Any return other than query data is taken as a successful report, so the
            // last-location text is refreshed by querying again.
            ToastTool.showToastShort(getString(R.string.location_jizhan_done));
            presenter.queryLocation();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public Activity getContext() {
        return this;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the provider here ends location callbacks along with the activity.
        provider.unregister();
        provider.stop();
        presenter.dropView();
    }
}
