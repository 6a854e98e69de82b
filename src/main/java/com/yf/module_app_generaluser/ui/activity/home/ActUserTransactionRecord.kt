/*
 * Lists the stored customer's transaction records as pages, with pull-to-refresh, load-more and a
 * date-range picker. initView wires the list, refresh layout and picker, then reloadData sends the
 * first request for page 1. Replies come back through the contract to setRequestReturn, which
 * replaces the list and shows the total amount, or to setRequestLoadMoreReturn, which appends.
 * pageIndex is the shared cursor: it is reset to 1 before each fresh request and advanced by
 * showOrders after each non-null page, so it names the next page to fetch. Tapping a row opens the
 * detail screen with that order attached.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.contract.account.TransactionRecordContract
import app.contract.account.TransactionRecordView
import app.customer.presenter.TransactionPresenterImpl

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.adapter.ActUserTransactionRecordAdapter
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.constclass.CommonConst
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_bean.agent.home.TransactionRecordBean

import javax.inject.Inject

/**
 * 交易记录
 */
class ActUserTransactionRecord : BaseActivity(),
        TransactionRecordView<Any>,
        View.OnClickListener {

    /**
     * Bound to this activity in onCreate and released in onDestroy.
     */
    @Inject
    lateinit var action: TransactionRecordContract
    var adapter: ActUserTransactionRecordAdapter? = null
    var recyclerView: RecyclerView? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var timeView: TextView? = null //时间
    var moneyView: TextView? = null //金额
    var optionsPicker: OptionsPickerView<Any>? = null
    /**
     * The range code, "1" to "5", is sent as the last request argument and set from the picker
     * label.
     */
    var dateType = "1";//默认今日
    /**
     * Reset to 1 for fresh loads and advanced by showOrders after each page received.
     */
    var pageIndex = 1;//默认进来的页码
    var dateOptions = arrayListOf<String>()

    fun setupAdapter() {
        adapter = ActUserTransactionRecordAdapter()
        // The empty view is attached to the RecyclerView's parent, so recyclerView must already be
        // set, as initView does before calling this.
        adapter!!.setEmptyView(R.layout.layout_emptyview_jiaoyi, recyclerView!!.parent as ViewGroup)
        adapter!!.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadMoreData()
            }
        })
        recyclerView!!.adapter = adapter
        adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Each row is cast to OrderInfo and put into the intent as an extra, so the detail
                // screen gets the whole record.
                val info: TransactionRecordBean.OrderInfo = this@ActUserTransactionRecord.adapter!!
                        .getItem(position) as TransactionRecordBean.OrderInfo
                var intent = Intent(getActivity(), ActUserTransactionRecordDetail::class.java)
                intent.putExtra("OrderRecord", info)
                startActivity(intent)
            }
        }
    }

    fun setupRefresh() {
        refreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                reloadData()
            }
        })
    }

    fun setupOptionsPicker() {
        // Clearing first keeps the labels from being duplicated if this setup runs again.
        dateOptions.clear()
        dateOptions.add("今日")
        dateOptions.add("近一月")
        dateOptions.add("近三月")
        dateOptions.add("近半年")
        dateOptions.add("最近一年")
        optionsPicker = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                timeView?.text = dateOptions.get(options1)
                // The range is chosen by label; for example "近三月" gives "3", and any label not
                // listed, including "最近一年", gives "5".
                when (dateOptions.get(options1)) {
                    "今日" -> dateType = "1"
                    "近一月" -> dateType = "2"
                    "近三月" -> dateType = "3"
                    "近半年" -> dateType = "4"
                    else -> dateType = "5"
                }
                // A new range starts over from page 1 and replaces the list, rather than appending
                // to it.
                pageIndex = 1
                // This request differs from loadMoreData only in its "R" flag, where loadMoreData
                // passes "M"; a missing customer id reads as 0.
                action.requestTransactionRecords("1", "" + SPTool.getInt(this@ActUserTransactionRecord, "SP_CustomerId", 0),
                        pageIndex.toString(), "20", "R", dateType)
            }
        }).build()
        optionsPicker?.setPicker(dateOptions)
    }

    override fun onIntent() {
    }

    fun loadMoreData() {
        // This sends the pageIndex already advanced by showOrders; after the first page arrives,
        // it asks for page 2.
        action.requestTransactionRecords("1", "" + SPTool.getInt(this, "SP_CustomerId", 0),
                "" + pageIndex, "20", "M", dateType)
    }

    fun reloadData() {
        pageIndex = 1
        // Load-more is turned off while page 1 is reloading, so scrolling cannot request a later
        // page during the reload; replies and errors turn it back on.
        adapter!!.setEnableLoadMore(false)
        refreshLayout!!.isRefreshing = false
        initData()
    }

    override fun initBar() {
        mBarBuilder.setTitle(getString(R.string.act_main_home_jilu)).setBack(true).build()
    }

    fun initData() {
        action.requestTransactionRecords("1", "" + SPTool.getInt(this, "SP_CustomerId", 0),
                "" + pageIndex, "20", "R", dateType)
    }

    override fun initView() {
        recyclerView = findViewById(R.id.rec_user_transction_record)
        refreshLayout = findViewById(R.id.swipeLayout_user_transction_record)
        timeView = findViewById(R.id.mCb_time)
        moneyView = findViewById(R.id.tvMoney)

        recyclerView!!.layoutManager = LinearLayoutManager(getActivity())
        timeView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                optionsPicker?.show()
            }

        })
        setupAdapter()
        setupRefresh()
        refreshLayout!!.isRefreshing = true
        setupOptionsPicker()
        reloadData()
    }

    override fun getContext(): Activity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_user_transaction_record)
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
        if (optionsPicker != null) {
            optionsPicker = null
        }
    }

    override fun setPresenter(presenter: TransactionPresenterImpl) {
    }

    /**
     * Load-more is marked as failed and turned back on, so the user can retry. pageIndex is left
     * unchanged, so a retry asks for the same page.
     */
    override fun setErrorRequest(e: Throwable) {
        adapter!!.loadMoreFail()
        adapter!!.setEnableLoadMore(true)
        refreshLayout!!.isRefreshing = false
    }

    override fun setRequestLoadMoreReturn(bean: Any) {
        when (bean) {
            is TransactionRecordBean -> {
                // pageIndex 1 means a refresh or date change was started while this load-more was
                // pending: its own reply replaces the list, so this late page is dropped.
                if (pageIndex == 1) return
                adapter!!.setEnableLoadMore(true)
                refreshLayout!!.isRefreshing = false
                // The page is appended, not replacing the list, and the total amount shown is left
                // as it is.
                showOrders(false, bean.orderList as ArrayList<TransactionRecordBean.OrderInfo>?)
            }
        }
    }

    override fun setRequestReturn(bean: Any) {
        when (bean) {
            is TransactionRecordBean -> {
                // The total is formatted by DataTool.currencyFormat and placed into the
                // trans_amount string.
                moneyView?.text = getString(R.string.trans_amount, DataTool.currencyFormat("" + bean.txnAmountSum))
                adapter!!.setEnableLoadMore(true)
                refreshLayout!!.isRefreshing = false
                showOrders(true, bean.orderList as ArrayList<TransactionRecordBean.OrderInfo>?)
            }
        }
    }

    fun showOrders(refreshMode: Boolean, orderList: ArrayList<TransactionRecordBean.OrderInfo>?) {
        // A null list returns before pageIndex is advanced, so the next request asks for the same
        // page again.
        orderList ?: return
        // For example, a fresh reply for page 1 moves the cursor to 2, whether or not that page
        // had rows.
        pageIndex++
        val size = orderList.size
        if (refreshMode == true) {
            //第一次加载
            adapter!!.setNewData(orderList)
        } else {
            // An empty load-more page adds nothing, but it still ends paging through the size
            // check below.
            if (size > 0) {
                adapter!!.addData(orderList)
            }
        }
        // A page shorter than RV_PAGE_SIZE ends paging. loadMoreEnd(true) on a fresh load hides
        // the end footer, while on load-more it passes false and the footer stays visible.
        if (size < CommonConst.RV_PAGE_SIZE) {
            adapter!!.loadMoreEnd(refreshMode)
        } else {
            adapter!!.loadMoreComplete()
        }
    }

}
