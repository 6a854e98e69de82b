/*
 * Collects what is needed to bind a bank card to the logged-in user and submits it through the
 * injected presenter, which answers through setRequestReturn and setCodeReturn. The card number is
 * checked locally as it is typed and then sent to the presenter for validation. A validation
 * result fills in the issuing bank, which can also be picked on a separate bank page. The opening
 * city comes from a province/city picker fed from an asset parsed on a worker thread, and the
 * branch arrives over RxBus2 from SelectBranchBankActivity. A change of bank clears city and
 * branch, so they must then be chosen again, in that order, before submit passes.
 */
package com.yf.user_app_common.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.common.contract.BankCardAddService;
import com.app.common.contract.BankCardAddView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckIdCard;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.TimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.CityBank;
import com.yf.module_bean.publicbean.CityBankListBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.util.JsonBean;
import app.city.AssetReader;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reachable through ARouter at this path; mLogonType is the Autowired LOGON_TYPE extra.
 */
@Route(path = "/common/ActCommonBankCardAdd")
public class ActCommonBankCardAdd extends BaseActivity implements View.OnClickListener, BankCardAddView {

    /**
     * Must be injected before onCreate runs, because onCreate calls takeView on it straight away.
     */
    @Inject
    public BankCardAddService presenter;
    /**
     * Sent as a string to both bindBankCard and sendPhoneCode; onIntent treats 0 as unset.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * Set either from the bank page's result (request 333) or from a validation result; while it
     * is null, submit and the city picker are refused.
     */
    public BankNameLogoBean.Bank selectedBank;
    /**
     * Row picked on the branch page; -1 means no branch picked yet, and submit is refused while it stays
     * -1.
     */
    public int selectedBranchIndex = -1;//选中的支行位置
    /**
     * Comes only from the RxBus2 branch event and is cleared with the branch whenever the bank
     * changes.
     */
    public Long payBankNo;//选中支行的行号
    /**
     * Kept so onDestroy can dispose the RxBus2 subscription made in initView.
     */
    public Disposable branchSubscription;

    public TextView usernameText, userIdText, sendCodeText, sourceText, locationText, sourceNameText;
    public EditText cardNoEdit, phoneEdit, codeEdit;

    public OptionsPickerView cityPicker;
    public OptionsPickerView branchPicker;
    /**
     * City code from the city picker; the branch field will not open SelectBranchBankActivity
     * until it is set.
     */
    public String openingPlace;

    /**
     * Filled from a CityBankListBean result and indexed by the first column of the branch picker.
     */
    public List<CityBank> branchList;
    /**
     * Created once on MSG_LOAD_DATA; a non-null value stops a second parse thread.
     */
    public Thread loadThread;
    /**
     * Set by MSG_LOAD_DATA_OK on the main thread; the city field shows the picker only once it is
     * true. Being static, it is shared by all instances of this activity.
     */
    public static boolean cityDataReady = false;//省市区数据
    /**
     * Becomes true only on a ValidateBankCardBean result and false on any edit that fails the
     * local check; the bank page opens only while it is true.
     */
    public boolean cardNoValid;

    /**
     * Provinces parsed from city.json, each holding its cities in getValue.
     */
    public ArrayList<JsonBean> cityList;//所有省市区
    /**
     * Kept in the same order as cityList, so index i of both lists refers to one province; it is
     * the picker's second column.
     */
    public ArrayList<List<JsonBean.CityBean>> districtList;//各省的城市列表


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_bank_card_add);
        // Attaches the view before anything can call the presenter, such as the card watcher.
        presenter.takeView(this);
//        开启城市列表
        handler.sendEmptyMessage(MSG_LOAD_DATA);
        initBar();
        // Must come after setContentView, since it looks up the layout's views.
        initView();
    }

    @Override
    public void onIntent() {
        // Zero means the Autowired field was not filled, so the plain intent extra is read,
        // defaulting to 1.
        if (mLogonType == 0) {
            mLogonType = getIntent().getIntExtra("LOGON_TYPE", 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and stops branch events from reaching a destroyed page.
        presenter.dropView();
        branchSubscription.dispose();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_bank_manage_card_add))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {
        TextView bankNoText = findViewById(R.id.et_common_bank_card_no);
        usernameText = findViewById(R.id.tv_common_bank_card_username);
        userIdText = findViewById(R.id.tv_common_bank_card_user_id);
        cardNoEdit = findViewById(R.id.et_common_bank_card_no);
        phoneEdit = findViewById(R.id.et_common_bank_card_phone);
        codeEdit = findViewById(R.id.et_common_bank_card_code);
        // Name and ID number come from SharedPreferences; submit later reads these shown texts
        // back, so an empty stored value blocks submission.
        usernameText.setText(SPTool.getString(AppUtil.getContext(), "SP_USERNAME", ""));
        userIdText.setText(DataTool.formatIDCardNo(SPTool.getString(AppUtil.getContext(), "SP_USER_IdCard", "")));
        sendCodeText = findViewById(R.id.tv_common_bank_card_code);
        sourceText = findViewById(R.id.tv_common_bank_card_source);
        locationText = findViewById(R.id.tv_common_bank_card_location);
        sourceNameText = findViewById(R.id.tv_common_bank_card_source_name);
        findViewById(R.id.credit_card_camera_image).setOnClickListener(this);
        findViewById(R.id.credit_card_valid_sub_button).setOnClickListener(this);
        sendCodeText.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        locationText.setOnClickListener(this);
        sourceNameText.setOnClickListener(this);
        cardNoEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A failing edit drops cardNoValid and clears the shown bank name; a passing
                // number of 12 or more characters is sent to the server on each passing edit, so
                // typing on from the 12th character can issue several validateBankCard calls.
                if (TextUtils.isEmpty(s) || !CheckIdCard.isBankAccount(s.toString())) {
                    cardNoValid = false;
                    if (!TextUtils.isEmpty(sourceText.getText().toString()))
                        sourceText.setText("");
                } else {
                    if (s.length() >= 12)
                        presenter.validateBankCard(s.toString(), "1");
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the code on any phone change, so a code entered for an earlier number is
                // not submitted with a new one.
                codeEdit.setText("");
            }
        });
        initCityPicker();
        initBranchPicker();
        // 支行在 SelectBranchBankActivity 中选择，经 RxBus2 传回
        branchSubscription = RxBus2.getDefault().toFlowable(SelectBranchBankBean.class).subscribe(new Consumer<SelectBranchBankBean>() {
            @Override
            public void accept(SelectBranchBankBean bean) throws Exception {
                // The event carries name, row and bank number together, and setting the row is
                // what lets submit pass the branch check.
                sourceNameText.setText(bean.getInstName());
                selectedBranchIndex = bean.getPosition();
                payBankNo = bean.getPaybankNo();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 with 888 is the OCR page's request and result pair; setText also fires the card
        // watcher, and the number is then validated explicitly.
        if (requestCode == 999 && resultCode == 888) {
            cardNoEdit.setText(data.getStringExtra("cardNum"));
            presenter.validateBankCard(cardNoEdit.getText().toString(), "1");
        }

        // 333 is the bank list page; its returned parcel replaces selectedBank.
        if (requestCode == 333 && resultCode == RESULT_OK) {
            selectedBank = data.getParcelableExtra("bank");
            // Location and branch are tied to the chosen bank, so picking a different bank clears
            // both fields and the choices behind them.
            if (!TextUtils.isEmpty(selectedBank.getBankName()) && !sourceText.getText().toString().equals(selectedBank.getBankName())) {
//                如果更换了银行，开户地和支行都需要重置
                locationText.setText("");
                sourceNameText.setText("");
                openingPlace = null;
                selectedBranchIndex = -1;
                payBankNo = null;
            }
            // Set only after the comparison above, which reads the previously shown name.
            sourceText.setText(selectedBank.getBankName());
        }
    }

    @Override
    public void onClick(View v) {
        // Every field is read on each click, though only submit and the code button use the
        // values.
        String userName = usernameText.getText().toString();
        String userId = userIdText.getText().toString();
        String bankCard = cardNoEdit.getText().toString();
        String userPhone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (v.getId() == R.id.credit_card_camera_image) {
            // Storage and camera are requested together; RxPermissions emits true only when all
            // three are granted.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        // The OCR page gets the licence from Bulider and, as handled in
                        // onActivityResult, returns the number under cardNum with result 888.
                        Intent intent = new Intent(getContext(), CloudwalkBankCardOCRActivity.class);
                        intent.putExtra("LICENCE", Bulider.licence);
                        intent.putExtra("BANKCARD_AUTO_RATIO", true);
                        startActivityForResult(intent, 999);
                    } else {
                        // 显示权限被拒绝的信息
                        ToastTool.showToast(getContext().getResources().getString(R.string.common_permission_not));
                    }
                }
            });
        } else if (v.getId() == R.id.credit_card_valid_sub_button) {
            // Checks run in this order and only the first gap is reported; e.g. with name and ID
            // shown but no card number, only the card-number toast appears even if the code is
            // empty too.
            if (!StringUtils.isNotEmpty(userName)) {
                ToastTool.showToast(getString(R.string.common_input_username_null));
            } else if (!StringUtils.isNotEmpty(userId)) {
                ToastTool.showToast(getString(R.string.common_input_idcard_null));
            } else if (!StringUtils.isNotEmpty(bankCard)) {
                ToastTool.showToast(getString(R.string.common_input_bankcard_no_null));
            } else if (!StringUtils.isNotEmpty(userPhone)) {
                ToastTool.showToast(getString(R.string.common_input_name_null));
            } else if (!StringUtils.isNotEmpty(code)) {
                ToastTool.showToast(getString(R.string.common_input_code_null));
            } else if (selectedBank == null) {
                ToastTool.showToast(getString(R.string.common_input_bankcard_name_null));
            } else if (selectedBranchIndex == -1) {
                ToastTool.showToast(getString(R.string.common_input_bankcard_branch_null));
            } else {
                // The branch's bank number and name are the ones the branch page sent last.
                presenter.bindBankCard(mLogonType + "", userName, bankCard, userPhone, code,
                        payBankNo + "", selectedBank.getBankName(),
                        selectedBank.getBankLogUrl(), sourceNameText.getText().toString());
            }
        } else if (v.getId() == R.id.tv_common_bank_card_code) {
            if (!StringUtils.isNotEmpty(userPhone)) {
                ToastTool.showToast(getString(R.string.common_input_name_null));
            } else {
                // The countdown on the button starts in setCodeReturn once the presenter answers,
                // not here.
                presenter.sendPhoneCode(userPhone, mLogonType + "");
            }
        } else if (v.getId() == R.id.tv_common_bank_card_source) {
            // The bank page needs a non-empty number that the server has already validated.
            if (!TextUtils.isEmpty(cardNoEdit.getText().toString()) && cardNoValid) {
                if (cardNoValid)
                    startActivityForResult(new Intent(this, ActCommonBankCardSource.class), 333);
            } else {
                ToastTool.showToast("银行卡号输入有误！");
            }
        } else if (v.getId() == R.id.tv_common_bank_card_location) {
            if (selectedBank != null) {
                // The picker is handed both lists again each time it opens, after the parse thread
                // has filled them.
                if (cityDataReady) {
                    cityPicker.setPicker(cityList, districtList);
                    cityPicker.show();
                } else {
                    ToastTool.showToast("未获取到城市数据！");
                }
            } else {
                ToastTool.showToast("请先选择开户行！");
            }
        } else if (v.getId() == R.id.tv_common_bank_card_source_name) {
            // The branch page is keyed by the city code and bank name; it replies over RxBus2, not
            // through onActivityResult, so a plain startActivity is enough.
            if (!DataTool.isEmpty(openingPlace))
                startActivity(new Intent(this, SelectBranchBankActivity.class).putExtra("city_code", openingPlace).putExtra("bank_name", selectedBank.getBankName()));
            else {
                ToastTool.showToast("请先选择开户地！");
            }
        }

    }

    public void setErrorRequest() {

    }

    @Override
    public void setRequestReturn(Object object) {
        // Results are told apart by type: a bind result closes the page, a branch list feeds the
        // branch picker, a validation result fills in the bank.
        if (object instanceof BindingBankCardBean) {
            ToastTool.showToast("银行卡添加成功");
            // Result code 886 tells the caller a card was added, and 10 is stored under
            // SP_BANK_STATE before the page closes.
            setResult(886, new Intent());
            SPTool.put(getContext(), "SP_BANK_STATE", 10);
            finish();
        } else if (object instanceof CityBankListBean) {
            branchList = ((CityBankListBean) object).getSubBranchList();
            // A missing or empty list shows a toast and leaves the picker closed.
            if (branchList == null || branchList.size() == 0) {
                ToastTool.showToast("暂无支行！");
                return;
            }
            branchPicker.setPicker(branchList);
            branchPicker.show();
        } else if (object instanceof ValidateBankCardBean) {
            ValidateBankCardBean bean = (ValidateBankCardBean) object;
            // With no bank chosen yet, an empty Bank is built from a fresh Parcel so the setters
            // below have an object to fill.
            if (selectedBank == null)
                selectedBank = new BankNameLogoBean.Bank(Parcel.obtain());
            // A card of another bank clears the location and branch chosen for the old one.
            if (!TextUtils.equals(selectedBank.getBankName(), bean.getBankName())) {
                locationText.setText("");
                sourceNameText.setText("");
                openingPlace = null;
                selectedBranchIndex = -1;
                payBankNo = null;
            }
            selectedBank.setBankLogId(bean.getBankLogId());
            selectedBank.setBankName(bean.getBankName());
            selectedBank.setBankLogUrl(bean.getBankLogUrl());
            sourceText.setText(selectedBank.getBankName());
            // The only place cardNoValid becomes true, which unlocks the bank page.
            cardNoValid = true;
        }
    }

    //    发送验证码返回
    @Override
    public void setCodeReturn(CommonPhoneCodeBean bean) {
        // Starts TimeTool's countdown on the code button with a 59000 ms span and 1000 ms steps,
        // i.e. 59 ticks shown through the %dS format, with the resend text passed as well.
        TimeTool.countDownShowView(sendCodeText, 59000L, 1000L, getString(R.string.common_input_again_code), "%dS");
    }


    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Serves as the context for the permission request callback and its toasts.
     */
    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * Message codes for the handler: the first starts the parse thread, the second marks the city
     * data ready.
     */
    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_DATA_OK = 0x0002;


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (loadThread == null) {//如果已创建就不再重新创建子线程了
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                loadCityData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case MSG_LOAD_DATA_OK:
                    // Reached from the worker thread through sendEmptyMessage, so the flag is set
                    // on the main thread.
                    cityDataReady = true;
                    break;
            }

        }
    };

    /**
     * Runs on loadThread: reads city.json from assets, parses it, builds districtList from
     * cityList and then signals the handler.
     */
    private void loadCityData() {
        String data = AssetReader.readAsset(this, "city.json");
        cityList = parseData(data);
        districtList = new ArrayList<>();
//        初始化城市列表
        for (int i = 0; i < cityList.size(); i++) {
            districtList.add(cityList.get(i).getValue());
            LogUtil.debug("=====>" + cityList.get(i).getCode() + cityList.get(i).getName());
        }
        handler.sendEmptyMessage(MSG_LOAD_DATA_OK);
    }

    /**
     * Reads the top-level data array and turns each element into a JsonBean with Gson; on a
     * JSONException it signals MSG_LOAD_DATA_OK and returns whatever was parsed before the
     * failure, possibly an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(result);
            JSONArray dataArray = data.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObj = dataArray.optJSONObject(i);
                JsonBean bean = new Gson().fromJson(dataObj.toString(), JsonBean.class);
                detail.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_DATA_OK);
        }
        return detail;
    }


    public void initCityPicker() {//条件选择器初始化
        //条件选择器
        cityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the province and city columns are used; the city's code becomes
                // openingPlace and its name is shown, e.g. options1 = 2 and options2 = 0 pick the
                // first city of the third province.
                openingPlace = cityList.get(options1).getValue().get(options2).getCode();
                locationText.setText(cityList.get(options1).getValue().get(options2).getName());
            }
        }).build();
    }

    public void initBranchPicker() {
        //条件选择器
        branchPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Records the picked branch's name and its row in branchList.
                sourceNameText.setText(branchList.get(options1).getInstName());
                selectedBranchIndex = options1;
            }
        }).build();
    }

}
