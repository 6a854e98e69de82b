/*
 * Lists the branch banks for a city code and bank name, filters them while the user types, and
 * returns the chosen branch. initData asks the presenter to load the branches, and
 * setRequestReturn keeps the full list and shows it. Each text change rebuilds the adapter data
 * from that full list. Tapping a row posts the branch's position, name and number on RxBus2 and
 * closes the screen.
 */
package com.yf.user_app_common.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher

import app.merchant.contract.MerchantView
import app.merchant.presenter.MerchantInfoPresenter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.event.RxBus2
import com.yf.module_bean.publicbean.CityBank
import com.yf.module_bean.publicbean.CityBankListBean
import com.yf.module_bean.publicbean.SelectBranchBankBean
import com.yf.user_app_common.R
import com.yf.user_app_common.adapter.SelectBankAdapter

import kotlinx.android.synthetic.main.activity_select_branchbank.*

@Route(path = "/common/SelectBranchBankActivity")
class SelectBranchBankActivity :
    AbstractActivity<MerchantInfoPresenter>(), MerchantView, TextWatcher {
    // Filled by the router injection and filled again by onIntent from the same extras.
    @Autowired(name = "city_code")
    @JvmField
    var mCityCode: String? = null
    @Autowired(name = "bank_name")
    @JvmField
    var mBankName: String? = null
    val RESULT_RETURN = 0x02
    var mAdapter: SelectBankAdapter? = null
    // Full list from the last response; filtering always reads from this list, never from the
    // adapter's current, possibly filtered data.
    private var cityBankList: List<CityBank>? = null

    override fun afterTextChanged(editable: Editable?) {
        val filteredList = mutableListOf<CityBank>()
        cityBankList?.forEach {
            // Case-sensitive substring match: an empty field keeps every branch, because any name
            // contains the empty string, while typing Bank keeps Bank East but drops bank east.
            if(it.instName.contains("$editable")) filteredList.add(it)
        }
        mAdapter?.setNewData(filteredList)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_branchbank
    }

    override fun initBar() {
        mBarBuilder.setTitle(getString(R.string.select_branchbank_name)).setBack(true).build()
    }

    override fun initData() {
        // The request is sent only when both extras are present; otherwise the list stays empty.
        if(mCityCode != null && mBankName != null) action.loadMerchantInfo(mCityCode!!,mBankName!!)
    }

    override fun initView() {
        mSearch_view.addTextChangedListener(this)

        mAdapter = SelectBankAdapter()
        rlvSelectBank.layoutManager = LinearLayoutManager(this)
        rlvSelectBank.adapter = mAdapter
        rlvSelectBank.isNestedScrollingEnabled = false
        rlvSelectBank.setHasFixedSize(true)
        // i is the row's position in the adapter's current list, so after filtering it can differ
        // from the branch's position in cityBankList.
        mAdapter?.setOnItemClickListener { adapter, _, i ->
            val bean : CityBank? = adapter.getItem(i) as CityBank?
            RxBus2.getDefault().post(SelectBranchBankBean(i, bean?.instName, bean?.paybankNo))
            finish()
        }
    }

    override fun onIntent() {
        mCityCode = intent.getStringExtra("city_code")
        mBankName = intent.getStringExtra("bank_name")
    }

    // Responses of any other type are ignored and leave the list unchanged.
    override fun setRequestReturn(bankBeanList: Any) {
        if(bankBeanList is CityBankListBean){
            cityBankList = bankBeanList.subBranchList
            mAdapter?.setNewData(bankBeanList.subBranchList)
        }
    }
}
