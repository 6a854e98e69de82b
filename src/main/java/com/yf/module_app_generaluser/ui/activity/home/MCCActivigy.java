/*
 * Lets the user pick one MCC code from a list fetched through the certification presenter and
 * hands it back to the calling screen. initView wires a search box and a list, then requests the
 * codes; setRequestReturn keeps the full list in mccCodes and shows it. Every edit to the search
 * box rebuilds the shown list from that full list, and tapping a row returns the chosen code under
 * the extra mcc with RESULT_OK and closes the screen.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.contract.account.FileUploadContract;
import app.contract.account.FileUploadView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActMCCCodeAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.agent.home.MCCCodeBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.MCCCods;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @program: MCCActivigy
 * @description: 选择MCC 页面
 **/

public class MCCActivigy extends BaseActivity implements FileUploadView, TextWatcher {
    @Inject
    public FileUploadContract presenter;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public ActMCCCodeAdapter adapter;

    /**
     * Full, unfiltered list from the last reply; filtering builds new lists and never changes this
     * one.
     */
    public List<MCCCodeBean> mccCodes = new ArrayList<>();

    @Override
    public void onIntent() {

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle("MCC码").setBack(true).build();
    }

    @Override
    public void initView() {
        searchEdit = findViewById(R.id.et_mcc_source_search);
        searchEdit.addTextChangedListener(this);
        recyclerView = findViewById(R.id.rv_mcc_source_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActMCCCodeAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the listener's adapter argument, so the position points into the currently
                // filtered list, not into mccCodes.
                MCCCodeBean mccCode = (MCCCodeBean) adapter.getData().get(position);

                Intent intent = new Intent();
                intent.putExtra("mcc", mccCode);
                // RESULT_OK is set only on a tap; leaving by back sets no result here.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerView.setAdapter(adapter);

        // Sent after the adapter is attached, so the reply has a list to fill.
        presenter.requestMccCodes();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_merchant_mcc_layout);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    public void setCodeReturn(CommonPhoneCodeBean bean) {

    }

    public void requestFailBack() {

    }

    @Override
    public void setRequestReturn(Object bean) {
        if (bean instanceof MCCCods) {
            MCCCods mccCods = (MCCCods) bean;
            // Replaces the full list with the new reply; text already typed is not reapplied until
            // the next edit.
            mccCodes = mccCods.getMccCodes();

            adapter.setNewData(mccCodes);
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing before the codes arrive, or after a reply with none, changes nothing.
        if (mccCodes == null || mccCodes.isEmpty()) {
            return;
        }

        List<MCCCodeBean> filrerData = new ArrayList<>();
        for (MCCCodeBean bean : mccCodes) {
            // Plain case-sensitive substring match on the name; an empty box matches every entry,
            // so clearing the search shows the full list again. Example: typing Food keeps names
            // containing Food but not ones containing only food.
            if (bean.getMccName().contains(s.toString())) {
                filrerData.add(bean);
            }
        }

        // A fresh list each time, so after the first edit the adapter no longer holds mccCodes
        // itself.
        adapter.setNewData(filrerData);
    }
}
