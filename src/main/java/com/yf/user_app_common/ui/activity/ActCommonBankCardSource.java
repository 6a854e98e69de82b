/*
 * Shows a searchable list of banks and hands the chosen one back to the activity that opened this
 * screen. onCreate attaches the view to the injected presenter, builds the title bar and list, and
 * then asks the presenter for the bank list. The presenter delivers its result through
 * setRequestReturn, which keeps the full list in banks and shows it. Each text change filters that
 * kept list into a new one for the adapter. A tap finishes the screen with RESULT_OK and the
 * tapped bank under the "bank" extra.
 */
package com.yf.user_app_common.ui.activity;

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

import com.app.common.contract.BankCardSourcePresenter;
import com.app.common.contract.BankCardSourceView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonBankSourceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/common/ActCommonBankCardSource")
public class ActCommonBankCardSource extends BaseActivity implements BankCardSourceView, TextWatcher {

    @Inject
    public BankCardSourcePresenter presenter;

    public EditText searchEdit;
    public RecyclerView recyclerView;
    public ActCommonBankSourceAdapter adapter;

    /**
     * Full bank list from the last successful response; stays null until setRequestReturn receives
     * a BankNameLogoBean, and the search filter always works from it rather than from the
     * adapter's data.
     */
    public List<BankNameLogoBean.Bank>banks;

    @Override
    public void setRequestReturn(Object o) {
        // Any other result type is ignored, so neither the list nor banks changes.
        if (o instanceof BankNameLogoBean) {
            BankNameLogoBean bankListBean=(BankNameLogoBean)o;
            banks = bankListBean.getBanks();
            adapter.setNewData(banks);
        }
    }


    @Override
    public void initBar() {
        // Depends on mBarBuilder having been created by initBaseBar before onCreate calls this.
        mBarBuilder.setTitle(getString(R.string.common_bank_manage_card_title)).setBack(true)
                .build();
    }

    @Override
    public void initBaseBar() {
        // The builder is created only once, so a repeated call keeps the same builder and back
        // listener and only re-applies the status and navigation bar colours.
        if (mBarBuilder == null) {
            mBarBuilder = new TitleBarHelper.Builder(this);
            mBarBuilder.setOnBackListener(this);
        }

        ImmersionBar.with(this).statusBarColor(com.yf.module_basetool.R.color.app_status_bar_color).
                navigationBarColor(com.yf.module_basetool.R.color.app_status_bar_color).statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    public void initView() {
        searchEdit = findViewById(R.id.et_bank_add_source_search);
        searchEdit.addTextChangedListener(this);
        recyclerView = findViewById(R.id.rv_bank_add_source_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActCommonBankSourceAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, not from banks, so after a search the
                // position maps into the filtered list that the user actually sees.
                BankNameLogoBean.Bank bank= (BankNameLogoBean.Bank) adapter.getData().get(position);
                Intent intent=new Intent();
                intent.putExtra("bank",bank);
                // The bank goes back to the caller as the "bank" extra with RESULT_OK; finishing
                // straight after means one tap is the whole selection.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs last, once the adapter is attached, because the response is written straight into
        // adapter.
        presenter.requestBankList();

    }

    @Override
    public void onIntent() {

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_bank_card_source);
        // The presenter must hold this view before initView issues the bank list request;
        // onDestroy releases it with dropView.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // the bank list may not have been loaded yet
        if (banks == null) {
            return;
        }
        // Builds a fresh list each time, so banks itself is never narrowed and deleting text
        // brings earlier matches back.
        List<BankNameLogoBean.Bank> list  =new ArrayList<>();
        for(BankNameLogoBean.Bank bank:banks){
            // The match is a case-sensitive substring test; an empty box contains "" in every
            // name, so clearing the search shows all banks again.
            if(bank.getBankName().contains(s.toString())){
                list.add(bank);
            }
        }
        adapter.setNewData(list);
    }
}
