/*
 * Form for adding a credit card: the card number is typed or read by bank-card OCR, the phone
 * number is entered, and the name and ID number are prefilled from stored preferences. onCreate
 * attaches CodePresenter, reads LOGON_TYPE, builds the views, then calls requestCode at once. A
 * CommonSearchSettleCardBean answer fills the ID field, and a BindingBankCardBean answer reports
 * success to the caller with result 886. setCodeReturn starts a countdown on the code button. The
 * ID number sent to the presenter lives in idCard; the visible field is copied into it only when
 * its text has no '*'.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import app.contract.account.AccountModule2;
import app.contract.account.CodeView;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.TimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * des:用户信用卡校验
 */
public class ActUserCreditCardValidate extends BaseActivity implements View.OnClickListener, CodeView, TextWatcher {

    @Inject
    public AccountModule2 presenter;
    public EditText cardNoEditText;
    public Button submitButton;
    public EditText usernameEditText;
    public TextView phoneCodeText;
    public EditText idCardEditText;
    /**
     * Loaded from SP_USER_IdCard in initView. Both presenter calls send this value rather than the
     * field text.
     */
    public String idCard;
    public EditText phoneEditText;

    public int mLogonType=1;
    /**
     * While true, the name and ID fields stay disabled. Nothing in this class sets it to false.
     */
    public boolean locked=true;
    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void initBar() {
        // This screen uses ImmersionBar instead of mBarBuilder and provides its own back button in
        // the layout.
        ImmersionBar.with(this).fitsSystemWindows(true).init();
    }

    @Override
    public void initView() {
        cardNoEditText = findViewById(R.id.et_credit_card_no);
        findViewById(R.id.credit_card_camera_image).setOnClickListener(this);
        submitButton = findViewById(R.id.credit_card_valid_sub_button);

        findViewById(R.id.credit_card_notice_back_button).setOnClickListener(this);
        usernameEditText=findViewById(R.id.tv_user_credit_username);
        idCardEditText=findViewById(R.id.tv_user_credit_user_idcard);
        phoneEditText=findViewById(R.id.et_credit_card_phone);
        phoneCodeText=findViewById(R.id.tv_credit_card_phonecode);
        phoneCodeText.setOnClickListener(this);

        // The name comes from SP_USERNAME, defaulting to empty. It cannot be edited while locked
        // is true.
        usernameEditText.setText(SPTool.getString(AppUtil.getContext(),"SP_USERNAME",""));
        idCard=SPTool.getString(AppUtil.getContext(),"SP_USER_IdCard","");

        idCardEditText.setEnabled(!locked);
        usernameEditText.setEnabled(!locked);

        submitButton.setOnClickListener(this);
        // The activity itself is the watcher for both fields, so an edit in either one
        // re-evaluates whether submit is clickable.
        cardNoEditText.addTextChangedListener(this);
        phoneEditText.addTextChangedListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the OCR result for request 999 with result 888 is used, read from the "cardNum"
        // extra. Cancelling the OCR screen leaves the card number unchanged.
        if (requestCode==CommonConst.BANK_RQ_CODE&&resultCode==888){
            cardNoEditText.setText(data.getStringExtra("cardNum"));
        }
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_credit_card_valide);
        presenter.takeView(this);
        mLogonType=SPTool.getInt(getActivity(),"LOGON_TYPE",1);
        initBar();
        initView();
        // Fired as soon as the views exist. Its answer reaches setRequestReturn and fills the ID
        // field.
        presenter.requestCards(mLogonType+"");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object t) {
        // Results are told apart by type, and any other type is ignored. The ID field is filled
        // only here, not in initView, so it stays empty until this answer arrives.
        if (t instanceof CommonSearchSettleCardBean){
            CommonSearchSettleCardBean commonSearchSettleCardBean=(CommonSearchSettleCardBean)t;
            commonSearchSettleCardBean.getBankList().size();

            //填写资料
            idCardEditText.setText(DataTool.formatIDCardNo(idCard));
            idCardEditText.setEnabled(!locked);
            usernameEditText.setEnabled(!locked);
        }else if (t instanceof BindingBankCardBean){
            ToastTool.showToast("信用卡添加成功");
            // ActUserCreditCard matches result 886 together with request 999 and reloads its card
            // list.
            setResult(CommonConst.BANK_Result_CODE,new Intent());
            finish();
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.credit_card_camera_image){

            // The Boolean delivered to the subscription decides the outcome. True opens the OCR
            // activity with the licence and auto-ratio extras under request 999. False only shows
            // the permission toast.
            final RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if(granted) {
                        //已授权时打开银行卡识别页面
                        Intent intent = new Intent(getContext(), CloudwalkBankCardOCRActivity.class);
                        intent.putExtra("LICENCE", Bulider.licence);
                        intent.putExtra("BANKCARD_AUTO_RATIO",true);
                        startActivityForResult(intent,CommonConst.BANK_RQ_CODE);
                    }else{
                        ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                    }
                }
            });
        }else if (v.getId()==R.id.credit_card_valid_sub_button){

            // Checks run in order: card number present, phone present, then phone format. The
            // first failure shows a toast and stops. The name is not validated, and the ID text is
            // used only to refresh idCard.
            String userName=usernameEditText.getText().toString();
            String cardNo=cardNoEditText.getText().toString();
            String phone=phoneEditText.getText().toString();
            String idText=idCardEditText.getText().toString();
            // Edited ID text without '*' replaces the stored number. Text still showing '*' keeps
            // the value from preferences.
            if (!idText.contains("*")){
                idCard=idText;
            }
            if (!StringUtils.isNotEmpty(cardNo)){
                ToastTool.showToastShort(getString(R.string.act_user_input_CreditCard_no_null));
                return;
            }
            if (!StringUtils.isNotEmpty(phone)){
                ToastTool.showToastShort(getString(R.string.act_user_input_name_null));
                return;
            }

            if (!CheckTool.isMobilePhone(phone)){
                ToastTool.showToastShort(getString(R.string.act_user_input_phone_error));
                return;
            }

            // Name, card number and phone are trimmed; idCard is sent as stored or as typed.
            presenter.bindCreditCard(mLogonType + "",userName.trim(),cardNo.trim(),phone.trim(),idCard);

        }else if (v.getId()==R.id.credit_card_notice_back_button){
            finish();
        }else if (v.getId()==R.id.tv_credit_card_phonecode){
            // The order of checks is: phone present, phone format, then the ID field not empty.
            String phone=phoneEditText.getText().toString();
            String id=idCardEditText.getText().toString();
            if (!id.contains("*")){
                idCard=id;
            }
            if (!StringUtils.isNotEmpty(phone)){
                ToastTool.showToastShort(getString(R.string.act_user_input_name_null));
                return;
            }

            if (!CheckTool.isMobilePhone(phone)){
                ToastTool.showToastShort(getString(R.string.act_user_input_phone_error));
                return;
            }

            if (!StringUtils.isNotEmpty(id)){
                ToastTool.showToastShort("身份证号码不能为空");
                return;
            }
            // Arguments go in the order phone, idCard, name, card number, none of them trimmed.
            // Its answer is expected in setCodeReturn.
            presenter.requestCardCode(phone,idCard,usernameEditText.getText().toString(),cardNoEditText.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields must contain something other than whitespace. For example, a phone of "  "
        // counts as empty and leaves submit unclickable.
        if (!cardNoEditText.getText().toString().trim().isEmpty() && !phoneEditText.getText().toString().trim().isEmpty()) {
            submitButton.setClickable(true);
        } else {
            submitButton.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setCodeReturn(CommonPhoneCodeBean commonPhoneCodeBean) {
        // Starts the countdown with 59000 ms in total and 1000 ms per step, using the "%dS"
        // pattern and the resend text string.
        TimeTool.countDownShowView(phoneCodeText, 59000L, 1000L, getString(R.string.act_user_input_again_code), "%dS");
    }
}
