/*
 * Lets the user bind a device by typing or scanning a TUSN number and sending it through
 * DeviceActPresenter. onCreate attaches this activity to the presenter before building the title
 * bar and views, and onDestroy detaches it, so presenter callbacks reach this screen only while it
 * is alive. Typing drives the clear icon and the confirm button, a confirm click sends the text,
 * and the scanner writes its result into the same input. A success callback in setRequestReturn
 * shows a toast, closes this screen and opens ActUserDeviceManager.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.Result;
import app.contract.account.DeviceActContract;
import app.contract.account.DeviceActView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.my.camera.scancamera.activity.ActivityScanerCode;
import com.my.camera.scancamera.interfaces.OnRxScanerListener;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

import javax.inject.Inject;

/**
 * des:用户绑定设备
 */
@Route(path = "/user/ActUserBindingDevice")
public class ActUserBindingDevice extends BaseActivity implements DeviceActView,View.OnClickListener{

    /**
     * Must be injected before onCreate runs, because onCreate calls takeView on it with no null
     * check.
     */
    @Inject
    public DeviceActContract presenter;

    public EditText inputEditText;
    public ImageView clearImage;
    public Button confirmButton;
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;
    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_binding_device_title))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {
        inputEditText=findViewById(R.id.edt_user_binding_device_input);
        clearImage=findViewById(R.id.iv_user_binding_device_input_clear);
        confirmButton=findViewById(R.id.btn_user_binding_device_ok);
        findViewById(R.id.iv_user_binding_device_input_camera).setOnClickListener(this);
        clearImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The clear icon and the confirm button follow the same rule. Any text shows the icon and
        // enables the button, and an empty field hides the icon and disables the button.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The check runs after every edit, including programmatic ones. Tapping the clear
                // icon sets "" and passes through here, so the icon hides itself and confirm is
                // disabled again.
                if (s.toString().length() > 0) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                }
                if (s.toString().length() > 0) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_binding_device);
        // The view is attached before initBar and initView, so the presenter already holds this
        // view when the first click can send a request.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops a late response from calling setRequestReturn on a destroyed
        // activity.
        presenter.dropView();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object t) {
        // finish() only marks this activity to close, so the following startActivity still
        // launches ActUserDeviceManager. Pressing back from that list therefore skips this binding
        // screen.
        ToastTool.showToastShort("绑定成功");
        finish();
        startActivity(new Intent(getActivity(),ActUserDeviceManager.class));
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_user_binding_device_ok){
            // The enabled state of the button already requires text, but the check is repeated
            // here. The input is sent exactly as typed, without trimming.
            if (StringUtils.isNotEmpty(inputEditText.getText().toString())){
                presenter.requestDeviceAct(inputEditText.getText().toString());
            }else {
                ToastTool.showToastShort("请先输入TUSN号");
            }
        }else if (v.getId()==R.id.iv_user_binding_device_input_camera){
            openScanner();
        }else if (v.getId()==R.id.iv_user_binding_device_input_clear){
            inputEditText.setText("");
        }
    }

    /**
     * The listener is handed to ActivityScanerCode through a static setter before the scanner
     * starts. Each call replaces the previous listener.
     */
    public void openScanner() {
        Intent intent = new Intent(this, ActivityScanerCode.class);
        ActivityScanerCode.setScanerListener(new OnRxScanerListener() {
            @Override
            public void onSuccess(String type, Result result) {
                // Whatever result.getText() returns becomes the input text. This triggers the
                // TextWatcher, so the clear icon appears and confirm becomes enabled without the
                // user typing.
                inputEditText.setText(result.getText());
            }

            @Override
            public void onFail(String type, String message) {
                // A failed scan leaves the current input untouched and asks the user to type the
                // number by hand.
                ToastTool.error("TUSN号扫描失败，请手动输入！");
            }
        });
        startActivity(intent);
    }
}
