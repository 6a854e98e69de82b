/*
 * Runs a three-page merchant certification form in a swipeable pager, or leaves at once for a
 * status screen, depending on a stored examine state. onCreate binds the injected contract to this
 * activity, builds the toolbar and calls initView. initView hands off to showView, which builds
 * the pager and requests certification data for the stored customer id only when the state is 0 or
 * 10. The contract's reply reaches setRequestReturn and is passed to every page fragment. Back
 * navigation walks back one page at a time before the activity is left, and onDestroy detaches the
 * view from the contract.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import app.contract.account.FileUploadContract
import app.contract.account.FileUploadView
import app.customer.presenter.MerchantPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment
import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification
import com.yf.module_basetool.adapter.PublicFragmentAdapter
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.widget.MainViewPager
import com.yf.module_bean.main.logon.CommonPhoneCodeBean

import javax.inject.Inject

/**
 * 商户认证
 */
@Route(path = "/user/ActUserMerchantCertification")
class ActUserMerchantCertification : BaseActivity(),
    FileUploadView<Any>,
    View.OnClickListener {

    /**
     * Used from onCreate onwards through takeView, so it must already be injected by then, or
     * lateinit access throws.
     */
    @Inject
    lateinit var action: FileUploadContract
    /**
     * Assigned in initView just before showView reads it; reading it earlier throws.
     */
    lateinit var layoutView: View
    /**
     * Only setupViewPager assigns this, so it stays null when showView takes the redirect branch.
     */
    var viewPager: MainViewPager? = null
    var pagerAdapter: PublicFragmentAdapter? = null
    var titleView: TextView? = null
    /**
     * The three pages are kept in fields so setRequestReturn and onActivityResult can reach them
     * directly.
     */
    var basicFragment: FragMerchantCABasicFragment? = null
    var accountFragment: FragMerchantCAAccountFragment? = null
    var qualificationFragment: FragUserQualification? = null

    fun setupViewPager() {
        titleView = findViewById(R.id.merchant_title)
        val tab1: View = findViewById(R.id.tab_index_1)
        val tab2: View = findViewById(R.id.tab_index_2)
        val tab3: View = findViewById(R.id.tab_index_3)

        viewPager = findViewById(R.id.merchant_certification_viewpager)
        val list = mutableListOf<Fragment>()
        basicFragment = FragMerchantCABasicFragment()
        accountFragment = FragMerchantCAAccountFragment()
        qualificationFragment = FragUserQualification()
        list.add(basicFragment!!)
        list.add(accountFragment!!)
        list.add(qualificationFragment!!)

        pagerAdapter = PublicFragmentAdapter(supportFragmentManager, list)
        viewPager?.adapter = pagerAdapter
        // A limit of 3 covers more than the two neighbours any page can have, so no page
        // fragment's view is torn down while the user moves between pages.
        viewPager?.offscreenPageLimit = 3
        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Tabs up to and including the selected page take the index colour, and later tabs
            // stay gray; for example, position 1 colours tab1 and tab2 and leaves tab3 gray.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    titleView?.text = getString(R.string.act_merchant_certification_basic_title)
                    tab1.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                    tab2.setBackgroundColor(resources.getColor(R.color.gray_2))
                    tab3.setBackgroundColor(resources.getColor(R.color.gray_2))
                } else if (position == 1) {
                    titleView?.text = getString(R.string.act_merchant_certification_settlement_title)
                    tab1.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                    tab2.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                    tab3.setBackgroundColor(resources.getColor(R.color.gray_2))
                } else if (position == 2) {
                    titleView?.text = getString(R.string.act_merchant_certification_qualification_title)
                    tab1.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                    tab2.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                    tab3.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                }
            }
        })
        // ViewPager fires onPageSelected only when the item changes, so setting 0 on a fresh pager
        // leaves the title and tabs as the layout defines them until the first page change.
        viewPager?.currentItem = 0
    }

    override fun initBar() {
        mBarBuilder.setTitle(getString(R.string.act_merchant_certification_title)).setBack(true).build()
    }

    override fun onIntent() {
    }

    fun initData() {
        // The int id is turned into a string by concatenating it with an empty string.
        action.requestCertificationData("" + SPTool.getInt(getContext(), "SP_CustomerId"))
    }

    override fun initView() {
        layoutView = findViewById(R.id.merchant_certification_layout)
        showView()
    }

    override fun getContext(): Activity {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only to the account page; the other two pages do not receive them
        // from here.
        accountFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On page 2, the toolbar back button moves to page 1; the activity is left only from page 0.
     */
    override fun onBackClick() {
        val index = viewPager!!.currentItem
        if (index > 0) {
            viewPager!!.currentItem = index - 1
        } else {
            super.onBackClick()
        }
    }

    /**
     * The hardware back key follows the same rule as the toolbar back button.
     */
    override fun onBackPressed() {
        val index = viewPager!!.currentItem
        if (index > 0) {
            viewPager!!.currentItem = index - 1
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_user_merchant_certification)
        // The view is attached before initView, because initView can call initData, which sends a
        // request through the contract straight away.
        action.takeView(this)
        initBar()
        initView()
    }

    override fun onClick(v: View) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onDestroy() {
        super.onDestroy()
        action.dropView()
    }

    override fun setPresenter(presenter: MerchantPresenter?) {
    }

    /**
     * The same reply object goes to every page; a page misses it only while its field is still
     * null.
     */
    override fun setRequestReturn(bean: Any?) {
        basicFragment?.setRequestReturn(bean)
        accountFragment?.setRequestReturn(bean)
        qualificationFragment?.setRequestReturn(bean)
    }

    fun setCodeReturn(bean: CommonPhoneCodeBean) {
    }

    fun requestFailBack() {
    }

    fun showView() {
        // A missing value reads as 0, so the form is shown when no state is stored.
        val state = SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0)
        if (state == 0 || state == 10) {
            layoutView.visibility = View.VISIBLE
            setupViewPager()
            initData()
        } else {
            // finish() does not end this method, so toStatePage still starts the next screen.
            finish()
            toStatePage()
        }
    }

    fun toStatePage() {
        // The state is read again here; 1 opens the success screen, and any other value that
        // reaches this point opens the state screen.
        if (SPTool.getInt(this, "SP_EXAMINE_STATE", 0) == 1) {
            startActivity(Intent(getActivity(), MerchantCertificationSuccesActivity::class.java))
        } else {
            startActivity(Intent(getActivity(), MerchantCertificationStateActivity::class.java))
        }
    }
}
