/*
 * Manages the user's bank cards: it lists them with the default card first and lets the user
 * delete a card or make one the default. When mBankSelectType is 1 it also lets the user pick a
 * card for cash and return. onCreate attaches the presenter and runs initView, which requests the
 * list, builds the adapter and may add a footer with an "add card" button. Presenter replies come
 * back through setRequestReturn, which fills the list, and the delete and revise callbacks. Those
 * callbacks either reload the list or finish the screen. ActCommonBankCardAdd reports a new card
 * with result code 886, which triggers a reload.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import base.presenter.user.contract.BankCardPresenter;
import base.presenter.user.contract.BankCardView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonBankCardAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @explain 银行卡管理
 */
@Route(path = "/common/ActCommonBankCard")
public class ActCommonBankCard extends BaseActivity implements BankCardView {

    @Inject
    public BankCardPresenter presenter;
    /**
     * Taken from the launching extras, and sent as a string in every presenter call.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;
    /**
     * Value 1 selects a card for cash: tapping the current default card finishes the screen, and
     * setting a new default finishes once the cash callback arrives.
     */
    @Autowired(name = "KEY_BANK_SELECT_TYPE")
    public int mBankSelectType;
    public RecyclerView bankCardList;
    public ActCommonBankCardAdapter adapter;
    public CommonSystemDialogFragment dialog;

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_bank_manage_card_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        // The list request goes out before the adapter exists. setRequestReturn uses the adapter,
        // so the reply must arrive after setupAdapter has run.
        bankCardList = findViewById(R.id.rec_common_bank_card);
        bankCardList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        setupAdapter();
        // Reads LOGON_TYPE from preferences, not mLogonType. Type 1 always gets the add footer.
        // Type 2 gets it only when the stored agent level is not 1, 2 or 3, so level 4 or a
        // missing level (0) gets it. Any other type gets none.
        if (SPTool.getInt(getContext(), "LOGON_TYPE") == 1) {
            addFooterView();
        } else if (SPTool.getInt(getContext(), "LOGON_TYPE") == 2) {
            int level = SPTool.getInt(getContext(), "SP_AGENT_LEVEL");
            if (!(level == 1 || level == 2 || level == 3)) {
                addFooterView();
            }
        }
    }

    public final void initData() {
        presenter.requestBankCards("" + mLogonType);
    }


    public final void setupAdapter() {
        adapter = new ActCommonBankCardAdapter();
        // The empty view is inflated into the RecyclerView's parent.
        adapter.setEmptyView(R.layout.layout_emptyview_bank, (ViewGroup) bankCardList.getParent());
        adapter.closeLoadAnimation();
        bankCardList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data, which setRequestReturn has
                // reordered with default cards first.
                CommonSearchSettleCardBean.BankListBean bean = (CommonSearchSettleCardBean.BankListBean) adapter.getItem(position);
                if (view.getId() == R.id.iv_common_bank_remove_icon) {
                    //删除
                    dialog = CommonSystemDialogFragment.newInstance(
                            getString(R.string.dialog_common_bank_card_title1),
                            getString(R.string.dialog_common_bank_card_title2),
                            getString(R.string.dialog_common_bank_card_no),
                            getString(R.string.dialog_common_bank_card_ok)
                    );
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // Cancel only closes the dialog. Confirm closes it and deletes the card by its
                    // bankCardId, and setRequestDeleteCard then reloads the list.
                    dialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                        @Override
                        public void cancelNo() {
                            if (null != dialog)
                                dialog.dismiss();
                        }

                        @Override
                        public void cancelOk() {
                            if (null != dialog)
                                dialog.dismiss();
                            presenter.deleteBankCard("" + mLogonType, "" + bean.getBankCardId());
                        }
                    });
                    dialog.show(ft, "bankcard");
                } else if (view.getId() == R.id.checkbox_set_bank_default) {
                    //默认
                    if (mBankSelectType == 1) {
                        // In select mode a non-default card is made the default with the "cash"
                        // tag, and tapping the card that is already default just returns to the
                        // caller.
                        if (bean.getIsDefault() != 1) {
                            presenter.setDefaultCard("" + mLogonType, "1", "" + bean.getBankCardId(), "cash");
                        } else {
                            finish();
                        }
                    } else {
                        // Outside select mode a non-default card is made the default with the
                        // "other" tag, and tapping the current default does nothing.
                        if (bean.getIsDefault() != 1) {
                            presenter.setDefaultCard("" + mLogonType, "1", "" + bean.getBankCardId(), "other");
                        }
                    }
                } else if (view.getId() == R.id.rl_common_bank_card_item_content) {
                    // Tapping the row body does anything only in select mode, with the same rules
                    // as the checkbox there.
                    if (mBankSelectType == 1) {
                        if (bean.getIsDefault() != 1) {
                            presenter.setDefaultCard("" + mLogonType, "1", "" + bean.getBankCardId(), "cash");
                        } else {
                            finish();
                        }
                    }
                }
            }
        });
    }


    /**
     * 添加尾部view
     */
    public final void addFooterView() {
        // Inflated with attachToRoot false so the adapter, not the layout parent, attaches the
        // footer.
        View footer = getLayoutInflater().inflate(R.layout.act_common_bank_card_manage_footer, (ViewGroup) bankCardList.getParent(), false);
        footer.findViewById(R.id.btn_bank_footer_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加新的银行卡
                        Intent intent = new Intent();
                        intent.setClass(ActCommonBankCard.this, ActCommonBankCardAdd.class);
                        intent.putExtra("LOGON_TYPE", mLogonType);
                        // The add screen returns under 999. Only result code 886 reloads the list
                        // in onActivityResult.
                        startActivityForResult(intent, 999);
                    }
                });
        adapter.addFooterView(footer);
        // The second flag keeps the footer visible while the list is empty, so a user with no
        // cards can still add one.
        adapter.setHeaderFooterEmpty(false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == 886) {
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_bank_card_manage);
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
    public void onIntent() {
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object returnT) {
        // Inserts default cards at index 0 and appends the others. For example, [A, B(default), C]
        // becomes [A], then [B, A], then [B, A, C]. With several defaults, the last one found ends
        // up first.
        List<CommonSearchSettleCardBean.BankListBean> dataList = new ArrayList<>();
        for (int i = 0; i < ((CommonSearchSettleCardBean) returnT).getBankList().size(); i++) {
            if (((CommonSearchSettleCardBean) returnT).getBankList().get(i).getIsDefault() == 1) {
                dataList.add(0, ((CommonSearchSettleCardBean) returnT).getBankList().get(i));
            } else {
                dataList.add(((CommonSearchSettleCardBean) returnT).getBankList().get(i));
            }
        }
        adapter.setNewData(dataList);
    }

    /**
     * Reloads the list so the deleted card disappears.
     */
    @Override
    public void setRequestDeleteCard(BaseHttpResultBean baseHttpResultBean) {
        //删除
        initData();
    }

    /**
     * Reloads so the new default moves to the top of the list.
     */
    @Override
    public void setRequestReviseCard(BaseHttpResultBean baseHttpResultBean) {
        initData();
    }

    @Override
    public void setRequestReviseCardCash(BaseHttpResultBean baseHttpResultBean) {
        // In select mode, a successful cash default change closes the screen. Otherwise this
        // callback leaves the screen as it is.
        if (mBankSelectType == 1) {
            finish();
        }
    }
}
