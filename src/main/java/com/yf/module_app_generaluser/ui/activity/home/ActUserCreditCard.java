/*
 * Shows the user's saved credit cards with default cards first and deletes a card after a
 * confirmation dialog. Depending on the stored login type and agent level, it also adds a footer
 * button that opens ActUserCreditCardValidate to add a card. onCreate attaches CardPresenter and
 * reads LOGON_TYPE (default 1) into mLogonType before initView requests the cards and builds the
 * adapter. The card list arrives in setRequestReturn and delete results arrive in
 * setRequestDeleteCard. A successful add comes back as result 886 for request 999. Each of these
 * paths ends by requesting the list again with the same login type.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.contract.account.CardContract;
import app.contract.account.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserCreditCardAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 此Activity包含两个布局：
 * UserCreditCardManage
 * UserCreditCardManageFooter
 * des:用户信用卡管理
 */
public class ActUserCreditCard extends BaseActivity implements CardView {


    public RecyclerView recyclerView;
    public ActUserCreditCardAdapter adapter;

    @Inject
    public CardContract presenter;
    /**
     * Kept as a field so the cancel callbacks can dismiss the dialog instance that was shown most
     * recently.
     */
    public CommonSystemDialogFragment dialog;

    /**
     * Starts at 1 but is overwritten in onCreate from preferences. It is sent to the presenter as
     * a decimal string.
     */
    public int mLogonType=1;

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }

    @Override
    public void onIntent() {
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_credit_card_title))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {

        recyclerView=findViewById(R.id.rec_user_credit_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initData();
        initAdapter();


        //此处判断用户或代理商是否可添加信用卡
        if (SPTool.getInt(getContext(),"LOGON_TYPE")==1){
            addFooter();
        }else if (SPTool.getInt(getContext(),"LOGON_TYPE")==2){
            if (SPTool.getInt(getContext(),"SP_AGENT_LEVEL")!=1){
                addFooter();
            }
        }
    }

    public final void addFooter() {
        // Inflating against the RecyclerView's parent with attach=false gives the footer proper
        // layout params without adding it to that parent directly.
        View userCreditCardManageFooter = getLayoutInflater().inflate(R.layout.act_user_credit_card_manage_footer, (ViewGroup) recyclerView.getParent(), false);
        userCreditCardManageFooter.findViewById(R.id.btn_add_credit_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActUserCreditCard.this, ActUserCreditCardValidate.class);
                // The validate screen receives the same login type. Request code 999 is the code
                // onActivityResult checks when the validate screen returns.
                intent.putExtra("LOGON_TYPE", mLogonType);
                startActivityForResult(intent, CommonConst.BANK_RQ_CODE);
            }
        });
        adapter.addFooterView(userCreditCardManageFooter);
        // The second argument keeps the footer visible together with the empty view, so the add
        // button still shows when the user has no cards.
        adapter.setHeaderFooterEmpty(false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 886 reloads, which ActUserCreditCardValidate sets after a card is added. A
        // back press or any other result leaves the list as it is.
        if (requestCode==CommonConst.BANK_RQ_CODE&&resultCode==CommonConst.BANK_Result_CODE){
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_credit_card_manage);
        presenter.takeView(this);
        // A missing LOGON_TYPE preference falls back to 1, the value that always shows the add
        // footer.
        mLogonType=SPTool.getInt(getActivity(),"LOGON_TYPE",1);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    public final void initData(){
        presenter.requestCards(mLogonType + "");
    }

    public final void initAdapter() {

        adapter = new ActUserCreditCardAdapter();
        // The empty view is inflated the same way as the footer, and its text is replaced with the
        // credit-card-specific message.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_emptyview_bank, (ViewGroup) recyclerView.getParent(), false);
        TextView contentView=emptyView.findViewById(R.id.tv_emptyview_content);
        contentView.setText(getResources().getString(R.string.act_user_credit_card_empty));
        adapter.setEmptyView(emptyView);
        adapter.closeLoadAnimation();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the remove icon are handled. The clicked card is captured as final
                // so the dialog callback can read its id later.
                if (view.getId() == R.id.iv_user_credit_remove_icon) {
                    final CommonSearchSettleCardBean.BankListBean bankListBean = (CommonSearchSettleCardBean.BankListBean) adapter.getItem(position);
                    dialog = CommonSystemDialogFragment.newInstance(
                            getString(R.string.dialog_user_credit_card_title1),
                            getString(R.string.dialog_user_credit_card_title2),
                            getString(R.string.dialog_user_credit_card_no),
                            getString(R.string.dialog_user_credit_card_ok));
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    dialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                        @Override
                        public void cancelNo() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void cancelOk() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The dialog is dismissed first and the delete is sent afterwards. The
                            // list is not touched here; it is refreshed when setRequestDeleteCard
                            // answers.
                            presenter.deleteCard(mLogonType + "", bankListBean.getBankCardId() + "");
                        }
                    });
                    // The fragment is shown through its own transaction under the "creditcard"
                    // tag, using a fade transition.
                    dialog.show(ft, "creditcard");
                }
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object t) {
        // Assumes the presenter delivers only CommonSearchSettleCardBean to this callback. Delete
        // results come through setRequestDeleteCard instead.
        CommonSearchSettleCardBean commonSearchSettleCardBean=(CommonSearchSettleCardBean)t;

        //置顶默认卡
        List<CommonSearchSettleCardBean.BankListBean> listSet=new ArrayList<>();
        for (int i = 0; i <commonSearchSettleCardBean.getBankList().size() ; i++) {
            // Default cards are inserted at index 0 and the others are appended. Trace with [A,
            // B*, C, D*], where * marks a default: [A], then [B,A], then [B,A,C], then [D,B,A,C].
            // Several defaults therefore end up in reverse order ahead of the rest.
            if (commonSearchSettleCardBean.getBankList().get(i).getIsDefault()==1){
                listSet.add(0,commonSearchSettleCardBean.getBankList().get(i));
            }else {
                listSet.add(commonSearchSettleCardBean.getBankList().get(i));
            }
        }

        // Replaces the whole adapter contents, so a reload after an add or a delete never
        // duplicates rows.
        adapter.setNewData(listSet);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setRequestDeleteCard(BaseHttpResultBean bean) {
        // The bean's contents are ignored. Any delete response simply triggers a fresh card
        // request.
        initData();
    }
}
