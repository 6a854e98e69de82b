/*
 * Shows the real-name authentication result, first submitting the collected identity data when the
 * stored state says the user is not yet authenticated. ARouter fills the identity fields from
 * extras with the same keys ActCommonAuthNext.startNextActivity sets. onCreate attaches the
 * presenter and builds the views, which runs initData. Then it posts RxResultBean(209) so earlier
 * authentication screens listening on RxBus finish. The presenter answers through setRequestReturn
 * or setError, and both redraw the view from stored preferences. The viewer button appears only
 * when the current customer has signed the authorization page, and it opens that page in view
 * mode.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.presenter.user.contract.AuthPresenter;
import com.yf.module_basetool.base.BaseView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 实名认证进度
 */
@Route(path = "/common/ActCommonAuthProgress")
public class ActCommonAuthProgress extends BaseActivity implements BaseView, View.OnClickListener {

    public ImageView resultImage;
    public TextView statusText;
    public TextView nameText;
    public TextView idText;


    /**
     * These string fields are the arguments of presenter.submitAuth in initData. They are only
     * used when the stored state is 1.
     */
    @Autowired(name = "name")
    public String name;//姓名
    @Autowired(name = "idCard")
    public String idCard;//证件号码
    @Autowired(name = "mAddress")
    public String mAddress;// 地址
    @Autowired(name = "frontPath")
    public String frontPath;// 正面照
    @Autowired(name = "backPath")
    public String backPath;// 背面照
    @Autowired(name = "holdPath")
    public String holdPath;// 手持身份证照片上传结果
    @Autowired(name = "faceData")
    public byte[] faceData;//人脸照片
    @Autowired(name = "expiryDateBegin")
    public String expiryDateBegin;//证件失效日期开始
    @Autowired(name = "expiryDateEnd")
    public String expiryDateEnd;//证件失效时间结束
    public TextView viewerButton;

    public ActCommonAuthProgress() {
        String bestFacePath = Environment.getExternalStorageDirectory() + "/Download/bestFace.jpg";
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_auth)).setBack(true).build();
    }


    @Inject
    public AuthPresenter presenter;

    @Inject
    public HttpApiUrl httpApiUrl;

    /**
     * Holds 1 not authenticated, 2 in progress, 3 succeeded or 10 failed. It is read from
     * SP_authState with a default of 1, so a missing key triggers a submission.
     */
    public int authState;

    @Override
    public void initView() {
        viewerButton = findViewById(R.id.btn_auth_viewer);
        statusText = findViewById(R.id.tv_auth_result_status);
        nameText = findViewById(R.id.tv_auth_result_name);
        idText = findViewById(R.id.tv_auth_result_id);
        resultImage = findViewById(R.id.iv_auth_result_img);
        // The viewer button is shown only when the authorization flag for the current customer id
        // was saved by ActCommonAuthNext.
        if (SPTool.getBoolean(this, "personal_author_" + SPTool.getInt(this, "SP_CustomerId")))
            viewerButton.setVisibility(View.VISIBLE);
        else viewerButton.setVisibility(View.GONE);
        viewerButton.setOnClickListener(this);
        initData();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_auth_viewer) {//跳转到查看页面
                Intent intent = new Intent(this, PublicX5WebViewActivity.class);
                Bundle bundle = new Bundle();
                int customerId = SPTool.getInt(this, "SP_CustomerId");
                // Fills the viewer URL with the stored user name, ID number and the yyyyMMdd
                // authorization day saved under this customer id.
                String url = String.format(httpApiUrl.getPersonAuthUrlViewer(), SPTool.getString(this, "SP_USERNAME"), SPTool.getString(this, "SP_USER_IdCard"),
                        SPTool.getString(this, "personal_author_time_" + customerId));
                bundle.putString("url", url);
                // Uses type 5, where ActCommonAuthNext opens the same web activity with type 4 for
                // signing.
                bundle.putInt("type", 5);
                bundle.putString("title", getString(R.string.base_author_protocol));
                intent.putExtras(bundle);
                startActivity(intent);
        }
    }

    public final void initData() {
        // Only state 1 submits again. For any other state the stored result is shown without a
        // network call.
        authState = SPTool.getInt(this, "SP_authState", 1);
        if (1 == authState) {
            // Sends the collected data, the LOGON_TYPE and the customer id as strings. The reply
            // arrives in setRequestReturn or setError.
            presenter.submitAuth("" + SPTool.getInt(this, "LOGON_TYPE"), name, idCard, frontPath, backPath, mAddress, "" + SPTool.getInt(this, "SP_CustomerId"), "", holdPath, expiryDateBegin, expiryDateEnd);
        } else {
            refreshResultView();
        }
    }

    /**
     * @description : 刷新view的内容
     */
    public void refreshResultView() {
        //1未认证，2认证中，3认证成功，10认证失败
        nameText.setText(SPTool.getString(AppUtil.getContext(), "SP_USERNAME", ""));
        idText.setText(DataTool.formatIDCardNo(SPTool.getString(AppUtil.getContext(), "SP_USER_IdCard", "")));
        // States outside 1, 2, 3 and 10 leave the status text and image as the layout defines
        // them. States 1 and 10 share the failed image.
        switch (authState) {
            case 1:
                statusText.setText("未认证");
                resultImage.setImageDrawable(getResources().getDrawable(R.drawable.common_img_auth_result_failed));
                break;
            case 2:
                statusText.setText("认证中");
                resultImage.setImageDrawable(getResources().getDrawable(R.drawable.comom_img_auth_result_authing));
                break;
            case 3:
                statusText.setText("认证成功");
                resultImage.setImageDrawable(getResources().getDrawable(R.drawable.common_img_auth_result_success));
                break;
            case 10:
                statusText.setText("认证失败");
                resultImage.setImageDrawable(getResources().getDrawable(R.drawable.common_img_auth_result_failed));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth_prosess);
        presenter.takeView(this);
        initBar();
        initView();
        // Posted after the views exist. ActCommonAuthNext instances subscribed in
        // startNextActivity finish themselves on this status.
        RxBus2.getDefault().post(new RxResultBean(209));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object returnT) {
        // The loading dialog is dismissed only if it exists and is showing. The state is then read
        // again from preferences rather than taken from the AuthBean.
        if (returnT instanceof AuthBean) {
            if (DialogLoading.getInstance(getActivity()).mDialog != null && DialogLoading.getInstance(getActivity()).mDialog.isShowing())
                DialogLoading.getInstance(getActivity()).dismiss(getActivity());
            ToastTool.showToastShort("提交成功！");
            authState = SPTool.getInt(this, "SP_authState", 1);
            refreshResultView();
        }
    }

    @Override
    public void setError(String error) {
        if (DialogLoading.getInstance(getActivity()).mDialog != null && DialogLoading.getInstance(getActivity()).mDialog.isShowing())
            DialogLoading.getInstance(getActivity()).dismiss(getActivity());
        // Redraws the stored state first, then replaces the status text with the error message, so
        // the image stays on the stored state while the text shows the error.
        refreshResultView();
        statusText.setText(error);
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }
}
