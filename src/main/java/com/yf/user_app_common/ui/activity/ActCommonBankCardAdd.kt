/*
 * Activity screen for binding a bank card. The name and ID are read from stored preferences. The
 * card number is typed or returned by an OCR camera activity, and each valid number is checked
 * through the presenter. A successful check fills selectedBank and sets mBankStatus, which unlocks
 * bank selection. The bank unlocks the city picker, the city code unlocks the branch screen, and
 * that screen answers over RxBus2. The city list is parsed from a JSON asset on a background
 * thread started by a Handler message. The injected presenter is attached in onCreate and dropped
 * in onDestroy.
 */
package com.yf.user_app_common.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcel
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.tbruyelle.rxpermissions2.RxPermissions
import app.mvp.user.contract.BankCardAddPresenter
import app.mvp.user.contract.BankCardAddView
import app.mvp.user.presenter.MerchantPresenter

import cn.cloudwalk.libproject.Bulider
import cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.event.RxBus2
import com.yf.module_basetool.utils.AppUtil
import com.yf.module_basetool.utils.CheckIdCard
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.ToastTool
import com.yf.module_basetool.utils.TimeTool as UserTimeTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.generaluser.home.BindingBankCardBean
import com.yf.module_bean.main.logon.CommonPhoneCodeBean
import com.yf.module_bean.publicbean.BankNameLogoBean
import com.yf.module_bean.publicbean.CityBank
import com.yf.module_bean.publicbean.SelectBranchBankBean
import com.yf.module_bean.publicbean.ValidateBankCardBean
import com.yf.user_app_common.R
import com.yf.user_app_common.util.JsonBean
import com.yf.user_app_common.util.JsonReadUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import timber.log.Timber

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * 通用模块-银行卡信息添加
 */
@Route(path = "/common/ActCommonBankCardAdd")
class ActCommonBankCardAdd : BaseActivity(), View.OnClickListener, BankCardAddView<Any> {
    /**
     * Message codes for the handler and the parse-complete flag. isLoaded lives in the companion,
     * so it is shared by every instance of this activity and stays true for the process once any
     * instance has finished parsing.
     */
    companion object {
        // 常量
        private var MSG_START_LOAD = 0x0001
        private var MSG_DATA_READY = 0x0002
        /**
         * Handled by an empty branch in the handler.
         */
        private var MSG_RESERVED = 0x0003
        // 城市列表Json数据解析是否完成的标记
        private var isLoaded = false
    }

    private var tvUsername: TextView? = null
    private var tvUserId: TextView? = null
    private var etBankCardNo: EditText? = null
    private var etPhone: EditText? = null
    private var mEtCommonBankCardCode: EditText? = null
    private var tvCode: TextView? = null
    private var mTvCommonBankSource: TextView? = null
    private var mTvCommonBankLocation: TextView? = null
    private var mTvCommonBankSourceName: TextView? = null
    /**
     * Set either from the bank list screen (request 333) or built from a card validation response;
     * submit and the city picker both refuse to go on while it is null.
     */
    private var selectedBank: BankNameLogoBean.Bank? = null
    // 城市数据选择框
    private var cityPicker: OptionsPickerView<Any>? = null
    /**
     * Provinces parsed from city.json; cityItems holds each province's cities at the same index,
     * which is the two-level layout the city picker expects.
     */
    private var sourceList: ArrayList<JsonBean>? = null
    private var cityItems: ArrayList<List<JsonBean.CityBean>>? = null

    @JvmField
    @Autowired(name = "LOGON_TYPE")
    var mLogonType: Int = 0
    /**
     * Non-null once the parse thread has been started, which keeps MSG_START_LOAD from starting a
     * second one.
     */
    private var loadThread: Thread? = null
    /**
     * Code of the chosen city; while it is empty the branch screen cannot be opened, and it is
     * sent to that screen as "city_code".
     */
    private var checkedCityCode: String? = null
    private var cityBankList: List<CityBank>? = null
    /**
     * -1 means no branch chosen; submit refuses while it is -1, and any bank change resets it.
     */
    private var checkedBranchBankIndex: Int = -1
    /**
     * True only after a validation response arrives; cleared whenever the card text is empty or
     * fails isBankAccount.
     */
    private var mBankStatus: Boolean = false
    private val disposables = CompositeDisposable()

    override fun initBar() {
        mBarBuilder
                .setTitle(getString(R.string.common_bank_manage_card_add))
                .setBack(true)
                .build()
    }

    override fun initView() {
        tvUsername = findViewById(R.id.et_common_bank_card_no)
        tvUsername = findViewById(R.id.tv_common_bank_card_username)
        tvUserId = findViewById(R.id.tv_common_bank_card_user_id)
        etBankCardNo = findViewById(R.id.et_common_bank_card_no)
        etPhone = findViewById(R.id.et_common_bank_card_phone)
        mEtCommonBankCardCode = findViewById(R.id.et_common_bank_card_code)

        // The ID is shown in DataTool's formatted form; onClick only checks that this text is
        // non-empty and does not send it in the bind parameters.
        tvUsername!!.text = SPTool.getString(AppUtil.getContext(), "SP_USERNAME", "")
        tvUserId!!.text = DataTool.formatIDCardNo(SPTool.getString(AppUtil.getContext(), "SP_USER_IdCard", ""))
        tvCode = findViewById(R.id.tv_common_bank_card_code)
        mTvCommonBankSource = findViewById(R.id.tv_common_bank_card_source)
        mTvCommonBankLocation = findViewById(R.id.tv_common_bank_card_location)
        mTvCommonBankSourceName = findViewById(R.id.tv_common_bank_card_source_name)

        findViewById<View>(R.id.credit_card_camera_image).setOnClickListener(this)
        findViewById<View>(R.id.credit_card_valid_sub_button).setOnClickListener(this)
        tvCode!!.setOnClickListener(this)
        mTvCommonBankSource!!.setOnClickListener(this)
        mTvCommonBankLocation!!.setOnClickListener(this)
        mTvCommonBankSourceName!!.setOnClickListener(this)

        etBankCardNo!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Empty or invalid text resets the bank state; valid text of 12 or more characters
                // asks the presenter to validate. A number that passes isBankAccount with 11
                // characters falls into neither branch and leaves mBankStatus as it was.
                if (TextUtils.isEmpty(s.toString()) || !CheckIdCard.isBankAccount(s.toString())) {
                    // 银行卡号信息不正确
                    mBankStatus = false
                    if (!TextUtils.isEmpty(mTvCommonBankSource!!.text.toString())) {
                        mTvCommonBankSource!!.text = ""
                    }
                } else if (s.length >= 12) {
                    // 银行卡号信息正确，获取银行卡信息
                    action!!.validateBankCard(s.toString(), "1")
                }
            }
        })

        etPhone!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any edit of the phone number clears the verification code, so a code entered for
                // the earlier number is not kept.
                mEtCommonBankCardCode!!.setText("")
            }
        })

        // 城市信息选择初始化
        initCityCheckView()
        // 请选择开户行初始化
        initCityBankCheckView()

        // 监听支行选择信息
        branchSubscription = RxBus2.getDefault().toFlowable(SelectBranchBankBean::class.java).subscribe(Consumer<SelectBranchBankBean> { t ->
            // 分行选择器回调绑定
            mTvCommonBankSourceName?.text = t.instName
            // Position and pay bank number come from the branch screen's event; this is the only
            // place mPayBankNo gets a value.
            checkedBranchBankIndex = t.position
            mPayBankNo = t.paybankNo   // 银行行号
        }, Consumer<Throwable> {
        })
        // Collected so that onDestroy ends the RxBus subscription with the activity.
        disposables.add(branchSubscription)
    }

    // 监听支行选择信息
    lateinit var branchSubscription: Disposable

    internal fun initCityCheckView() {
        // 城市选择器回调绑定
        cityPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            checkedCityCode = sourceList?.get(options1)?.value!![options2].code
            mTvCommonBankLocation!!.text = sourceList?.get(options1)?.value!![options2].name
        }).build()
    }

    internal fun initCityBankCheckView() {
        // 支行选择器回调绑定
        OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v -> mTvCommonBankSourceName!!.text = cityBankList!![options1].instName
            checkedBranchBankIndex = options1
        }).build<Any>()
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {}
    override fun onNetworkDisConnected() {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 拍摄银行卡照片
        if (requestCode == 999 && resultCode == 888) {
            etBankCardNo!!.setText(data!!.getStringExtra("cardNum"))
            // 查询银行卡所属银行信息
            action!!.validateBankCard(etBankCardNo!!.text.toString(), "1")
        }
        // 选择银行卡
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            // 333 is the request code used when starting ActCommonBankCardSource; the chosen bank
            // arrives as the "bank" parcelable.
            selectedBank = data!!.getParcelableExtra("bank")
            // Picking a different bank clears the location and branch, since the earlier ones
            // belonged to the old bank.
            if (!TextUtils.isEmpty(selectedBank!!.bankName) && mTvCommonBankSource!!.text.toString() != selectedBank!!.bankName) {
                mTvCommonBankLocation!!.text = ""
                mTvCommonBankSourceName!!.text = ""
                checkedCityCode = null
                checkedBranchBankIndex = -1
                mPayBankNo = null
            }
            mTvCommonBankSource!!.text = selectedBank!!.bankName
        }
    }

    /**
     * All field values are read up front and then the click is dispatched by view id.
     */
    override fun onClick(v: View) {
        val userName = tvUsername!!.text.toString()
        val idCard = tvUserId!!.text.toString()
        val bankCardNo = etBankCardNo!!.text.toString()
        val phone = etPhone!!.text.toString()
        val code = mEtCommonBankCardCode!!.text.toString()

        if (v.id == R.id.credit_card_camera_image) {
            // The OCR screen is opened only when the single boolean from RxPermissions is true,
            // which it is only if all three permissions are granted.
            RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(Consumer<Boolean> { granted ->
                        if (granted!!) {
                            // 识别银行卡或信息识别，相机权限
                            val intent = Intent(getContext(), CloudwalkBankCardOCRActivity::class.java)
                            intent.putExtra("LICENCE", Bulider.licence)
                            intent.putExtra("BANKCARD_AUTO_RATIO", true)
                            startActivityForResult(intent, 999)
                        } else {
                            ToastTool.showToast(this.getContext().resources
                                    .getString(R.string.common_permission_not))
                        }
                    })
        } else if (v.id == R.id.credit_card_valid_sub_button) {
            // 提交数据
            if (!StringUtils.isNotEmpty(userName)) {// 姓名为空
                ToastTool.showToast(getString(R.string.common_input_username_null))
                return
            }
            if (!StringUtils.isNotEmpty(idCard)) {// 身份证为空
                ToastTool.showToast(getString(R.string.common_input_idcard_null))
                return
            }
            if (!StringUtils.isNotEmpty(bankCardNo)) {// 银行卡号为空
                ToastTool.showToast(getString(R.string.common_input_bankcard_no_null))
                return
            }
            if (!StringUtils.isNotEmpty(phone)) {// 预留手机号码为空
                ToastTool.showToast(getString(R.string.common_input_name_null))
                return
            }
            if (!StringUtils.isNotEmpty(code)) {// 验证码为空
                ToastTool.showToast(getString(R.string.common_input_code_null))
                return
            }
            if (selectedBank == null) {// 请选择银行卡
                ToastTool.showToast(getString(R.string.common_input_bankcard_name_null))
                return
            }
            if (checkedBranchBankIndex == -1) {// 请选择银行卡支行
                ToastTool.showToast(getString(R.string.common_input_bankcard_branch_null))
                return
            }

            // The order of the values is positional and must match what the presenter's
            // bindBankCard(...) expects; mPayBankNo becomes the text "null" if no branch event has
            // arrived.
            val params = arrayOf("$mLogonType", userName, bankCardNo, phone, code, "$mPayBankNo",
                    selectedBank!!.bankName, selectedBank!!.bankLogUrl, mTvCommonBankSourceName?.text.toString())
            action!!.bindBankCard(*params)
        } else if (v.id == R.id.tv_common_bank_card_code) {
            if (!StringUtils.isNotEmpty(phone)) {// 注册手机号码为空
                ToastTool.showToast(getString(R.string.common_input_name_null))
                return
            }
            // On success the presenter calls setCodeReturn, which starts the resend countdown.
            action!!.sendPhoneCode(phone, "$mLogonType")
        } else if (v.id == R.id.tv_common_bank_card_source) {
            // 选择银行卡
            if (TextUtils.isEmpty(etBankCardNo!!.text.toString()) || !mBankStatus) {
                ToastTool.showToast("银行卡号输入有误！")
                return
            }
            if (mBankStatus) {
                startActivityForResult(Intent(this, ActCommonBankCardSource::class.java), 333)
            }
        } else if (v.id == R.id.tv_common_bank_card_location) {
            // The city picker needs a chosen bank and finished city parsing; otherwise only a
            // toast is shown.
            if (selectedBank != null) {
                // 选择城市
                if (isLoaded) {
                    cityPicker!!.setPicker(sourceList, cityItems)
                    cityPicker!!.show()
                } else {
                    ToastTool.showToast("未获取到城市数据！")
                }
            } else {
                // 请先选择开户行
                ToastTool.showToast("请先选择开户行！")
            }
        } else if (v.id == R.id.tv_common_bank_card_source_name) {
            // The branch screen is started with startActivity, not for a result; its choice comes
            // back through the SelectBranchBankBean subscription.
            if (DataTool.isEmpty(checkedCityCode)) {
                // 请先选择开户地
                ToastTool.showToast("请先选择开户地！")
                return
            }
            // 请选择开户行

            val intent = Intent()
            intent.setClass(this@ActCommonBankCardAdd, SelectBranchBankActivity::class.java)
            intent.putExtra("city_code", checkedCityCode)
            intent.putExtra("bank_name", selectedBank?.bankName)
            startActivity(intent)//跳转页面
        }
    }

    @JvmField
    @Inject
    var action: BankCardAddPresenter? = null

    override fun setPresenter(presenter: MerchantPresenter) {
    }

    override fun getContext(): Activity {
        return this
    }

    /**
     * Presenter results are told apart by type. A bind result sets result code 886, stores 10
     * under SP_BANK_STATE and closes the screen; a validation result updates the selected bank.
     */
    override fun setRequestReturn(bean: Any) {
        if (bean is BindingBankCardBean) {
            ToastTool.showToast("银行卡添加成功")
            setResult(886, Intent())
            SPTool.put(getContext(), "SP_BANK_STATE", 10)
            finish()
        } else if (bean is ValidateBankCardBean) {
            // With no bank chosen yet, a Bank is built from a freshly obtained Parcel and its
            // fields are filled from the response below.
            if (selectedBank == null) {
                selectedBank = BankNameLogoBean.Bank(Parcel.obtain())
            }
            // A card of another bank clears the location and branch chosen for the old one.
            if (selectedBank!!.bankName != bean.bankName) {
                mTvCommonBankLocation!!.text = ""
                mTvCommonBankSourceName!!.text = ""
                checkedCityCode = null
                checkedBranchBankIndex = -1
                mPayBankNo = null
            }
            selectedBank!!.bankLogId = bean.bankLogId
            selectedBank!!.bankName = bean.bankName
            selectedBank!!.bankLogUrl = bean.bankLogUrl
            mTvCommonBankSource!!.text = selectedBank!!.bankName
            // Unlocks the bank selection screen in onClick.
            mBankStatus = true
        }
    }

    fun setErrorRequest() {}
    override fun setCodeReturn(bean: CommonPhoneCodeBean) {
        // The countdown runs for 59000 ms in 1000 ms steps, formatting the label with "%dS", and
        // the retry text is passed for when it ends.
        UserTimeTool.countDownShowView(tvCode!!, 59000, 1000, getString(R.string.common_input_again_code), "%dS")
    }

    /**
     * Branch bank number from the RxBus event; null until a branch is chosen and reset to null on
     * any bank change.
     */
    private var mPayBankNo: Long? = null

    /**
     * Created with the no-argument Handler constructor while the activity is built, so messages
     * are handled on the main thread, including the one sent from the parse thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Starts the parse thread only once per activity instance.
                MSG_START_LOAD -> if (loadThread == null) {
                    loadThread = Thread(Runnable { this@ActCommonBankCardAdd.loadCityData() })
                    loadThread?.start()
                }

                MSG_DATA_READY ->
                    // JSON解析完成
                    isLoaded = true
                MSG_RESERVED -> {
                }
            }// 通知线程启动
            // 通知城市数据解析完成
            // 临时备用
        }
    }

    // 获取城市数据Json文件
    fun loadCityData() {
        // Runs on the background thread; sourceList and cityItems are written here and only read
        // once isLoaded is set.
        val city = JsonReadUtil.getJson(this, "city.json")
        // 把JSON数据转换为本地数据
        sourceList = parseData(city)
        // 初始化城市列表
        cityItems = ArrayList()
        // Index i of cityItems receives province i's city list, e.g. a third province at index 2
        // puts its cities at cityItems[2].
        for (i in sourceList?.indices!!) {// 遍历省份
            cityItems!!.add(sourceList!![i].value) // 添加城市
            // 测试省份数据信息是否匹配
            Timber.d("=====>${sourceList!![i].code}${sourceList!![i].name}")
        }
        // 通知主线程，已经完成了JSON文件的解析
        handler.sendEmptyMessage(MSG_DATA_READY)
    }

    // 解析城市数据JSON文件
    fun parseData(result: String): ArrayList<JsonBean> {
        // Expects a JSON object whose "data" array holds one province object per element, each
        // mapped to JsonBean with Gson.
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONObject(result)
            val dataJsonArray = data.getJSONArray("data")
            for (i in 0 until dataJsonArray.length()) {
                val entity = dataJsonArray.optJSONObject(i)
                val gson = Gson()
                //省份类实体
                val bean = gson.fromJson(entity.toString(), JsonBean::class.java)
                detail.add(bean)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // On a JSONException the provinces parsed before the error are returned, and
            // MSG_DATA_READY is also posted here.
            handler.sendEmptyMessage(MSG_DATA_READY)
        }
        return detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_common_bank_card_add)
        // action is used with !! here, so it must already be injected when onCreate runs.
        action!!.takeView(this)
        // 启动解析城市数据
        handler.sendEmptyMessage(MSG_START_LOAD)
        // The parse thread is requested before the views are set up, so loading can overlap with
        // initView.
        initBar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter and ends the branch subscription.
        action!!.dropView()
        disposables.dispose()
    }

    override fun onIntent() {
        // When routing left LOGON_TYPE at 0, the value is read from the intent with 0x01 as
        // default; it is sent as text in the bind and code requests.
        if (mLogonType == 0)
            mLogonType = intent.getIntExtra("LOGON_TYPE", 0x01)
    }
}
