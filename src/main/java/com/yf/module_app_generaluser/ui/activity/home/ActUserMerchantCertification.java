/*
 * Runs merchant certification as three pager steps (basic info, settlement, qualification) when
 * the stored examine state allows editing, and otherwise leaves for the state page.
 * checkExamineState makes that choice during onCreate. Only on the editing path are the step
 * fragments built and the merchant info requested from the presenter. Presenter results and every
 * activity result are forwarded to all three fragments, and both back actions step the pager back
 * one page before leaving.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.core.user.mvp.contract.CertificationPresenter;
import app.core.user.mvp.contract.CertificationView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity;
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification;
import com.yf.module_basetool.adapter.PublicFragmentAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.MainViewPager;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 入驻资质控制类
 * <p>
 */
@Route(path = "/user/ActUserMerchantCertification")
public class ActUserMerchantCertification extends BaseActivity implements CertificationView, View.OnClickListener {
    /**
     * view
     **/
    public MainViewPager viewPager;
    /**
     * Made visible only on the editing path of checkExamineState.
     */
    public View certificationLayout;
    public PublicFragmentAdapter pagerAdapter;
    public TextView titleView;
    /**
     * The three step fragments stay null until setupViews runs, which happens only for examine
     * state 0 or 10; that is why the forwarding methods check for null.
     */
    public FragMerchantCABasicFragment basicFragment;
    public FragMerchantCAAccountFragment accountFragment;
    public FragUserQualification qualificationFragment;

    /**
     * Must be present by onCreate, where takeView attaches this view; dropView in onDestroy
     * detaches it.
     */
    @Inject
    public CertificationPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_merchant_certification);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void initView() {
        certificationLayout = findViewById(R.id.merchant_certification_layout);
        // Runs inside onCreate, so the choice between showing the steps and leaving is made once
        // per creation.
        checkExamineState();
    }

    /**
     * 检查审核状态
     */
    public void checkExamineState() {
        // The state defaults to 0 when unset. 0 and 10 keep the user here to edit; any other
        // value, for example 20, finishes and opens MerchantCertificationStateActivity.
        int stateInt = SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0);
        if (stateInt == 0 || stateInt == 10) {
            certificationLayout.setVisibility(View.VISIBLE);
            // setupViews must run before initData so the fragments exist to receive the merchant
            // info the presenter returns.
            setupViews();
            initData();
        } else {
            //跳转到验证页面
            finish();
            // finish only marks the activity to close, so the state page is still started after
            // it.
            toStatePage();
        }
    }

    public void initData() {
        // Sends the customer id from SP_CustomerId as a string; the answer comes back through
        // setRequestReturn.
        presenter.requestMerchantInfo("" + SPTool.getInt(getContext(), "SP_CustomerId"));
    }

    @Override
    public void onIntent() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {
    }

    @Override
    public void onNetworkDisConnected() {
    }

    @Override
    public void requestFailBack() {
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_merchant_certification_title)).setBack(true).build();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Passes each result to every fragment that exists, so each fragment must ignore the types it
     * does not handle.
     */
    @Override
    public void setRequestReturn(Object requestReturn) {
        if (basicFragment != null) {
            basicFragment.setRequestReturn(requestReturn);
        }

        if (accountFragment != null) {
            accountFragment.setRequestReturn(requestReturn);
        }

        if (qualificationFragment != null) {
            qualificationFragment.setRequestReturn(requestReturn);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setCodeReturn(CommonPhoneCodeBean bean) {

    }

    /**
     * Fragments receive every result whatever its request code, so each must check the code
     * itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (basicFragment != null) {
            basicFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (accountFragment != null) {
            accountFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (qualificationFragment != null) {
            qualificationFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Steps back one page, for example from qualification (2) to settlement (1); only on the first
     * page does back close the activity.
     */
    @Override
    public void onBackPressed() {//手机上的返回键
        int position = viewPager.getCurrentItem();
        if (position > 0) {
            viewPager.setCurrentItem(position - 1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Follows the same rule as onBackPressed for the title-bar back button.
     */
    @Override
    public void onBackClick() {//界面的返回按钮
        int position = viewPager.getCurrentItem();
        if (position > 0) {
            viewPager.setCurrentItem(position - 1);
        } else {
            super.onBackClick();
        }
    }

    /**
     * 界面分步显示
     */
    public final void setupViews() {
        titleView = findViewById(R.id.merchant_title);
        final View tabIndexOne = findViewById(R.id.tab_index_1);
        final View tabIndexTwo = findViewById(R.id.tab_index_2);
        final View tabIndexThree = findViewById(R.id.tab_index_3);
        viewPager = findViewById(R.id.merchant_certification_viewpager);
        List<Fragment> list = new ArrayList<>();
        basicFragment = new FragMerchantCABasicFragment();
        accountFragment = new FragMerchantCAAccountFragment();
        qualificationFragment = new FragUserQualification();
        list.add(basicFragment);
        list.add(accountFragment);
        list.add(qualificationFragment);
        pagerAdapter = new PublicFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 covers every other page of the three, so no step is torn down when the user
        // moves between pages and its entered data stays.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tab bars fill up to the current step: page 1 colours the first two with
                // merchant_index_color and leaves the third gray_2.
                switch (position) {
                    case 0:
                        titleView.setText(getString(R.string.act_merchant_certification_basic_title));
                        tabIndexOne.setBackgroundColor(getResources().getColor(R.color.merchant_index_color));
                        tabIndexTwo.setBackgroundColor(getResources().getColor(R.color.gray_2));
                        tabIndexThree.setBackgroundColor(getResources().getColor(R.color.gray_2));
                        break;
                    case 1:
                        titleView.setText(getString(R.string.act_merchant_certification_settlement_title));
                        tabIndexOne.setBackgroundColor(getResources().getColor(R.color.merchant_index_color));
                        tabIndexTwo.setBackgroundColor(getResources().getColor(R.color.merchant_index_color));
                        tabIndexThree.setBackgroundColor(getResources().getColor(R.color.gray_2));
                        break;
                    case 2:
                        titleView.setText(getString(R.string.act_merchant_certification_qualification_title));
                        tabIndexOne.setBackgroundColor(getResources().getColor(R.color.merchant_index_color));
                        tabIndexTwo.setBackgroundColor(getResources().getColor(R.color.merchant_index_color));
                        tabIndexThree.setBackgroundColor(getResources().getColor(R.color.merchant_index_color));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        this.viewPager.setCurrentItem(0);
    }

    public MainViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Replacing the pager changes what both back handlers step through.
     */
    public void setViewPager(MainViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Opens MerchantCertificationStateActivity with no extras.
     */
    public void toStatePage() {
        Intent intent = new Intent(getActivity(), MerchantCertificationStateActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter after super.onDestroy.
        presenter.dropView();
    }

}
