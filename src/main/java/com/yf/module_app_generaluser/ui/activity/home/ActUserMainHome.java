/*
 * Hosts the user-side main screen: a pager holding the home, cash and mine fragments, kept in
 * step with a bottom RadioGroup. Swiping the pager checks the matching radio button and sets the
 * status bar style. Tapping a button moves the pager and posts an RxBus2 event. RxResultBean
 * events on RxBus2 can show or hide the bottom bar or jump back to the first page. currentTab
 * records the selected index from both directions. Whether the pager gets true or false from
 * setScanScroll depends on three CheckUserState checks made once when the tabs are built.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import app.contract.account.ProfileSubContract;
import app.contract.account.ProfileSubView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.module_basetool.adapter.PublicFragmentAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.MainViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户端 首页
 */
@Route(path = "/user/ActUserMain")
public class ActUserMainHome extends BaseActivity implements ProfileSubView {

    @Inject
    public ProfileSubContract presenter;

    public MainViewPager viewPager;
    public RadioGroup radioGroup;
    //默认开启第一个tab
    public int currentTab = 0;
    public PublicFragmentAdapter pagerAdapter;

    /**
     * Marked for ARouter to fill from the extra named "LOGON_TYPE".
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    public Disposable busSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_main_home);
        presenter.takeView(this);
        initView();
        initBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        busSubscription.dispose();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void initBar() {
        // Initial bar styling matches the styling that page 0 re-applies in onPageSelected, since
        // the pager opens on index 0.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.app_status_bar_color)
                .navigationBarColor(R.color.app_status_bar_color)
                .init();
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_user_home);
        radioGroup = findViewById(R.id.rdg_user_home_bottom);
        // initTabs needs viewPager and radioGroup, so it runs only after both lookups above.
        initTabs();
   }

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
    public void setRequestReturn(Object object) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AppUtil.onKeyDownExit reports that it handled the key, the event is consumed;
        // otherwise normal key handling, including Back, proceeds.
        if (AppUtil.onKeyDownExit(keyCode, event, getActivity())) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置tab键切換
     */
    public final void initTabs() {

        // setScanScroll receives true only when all three checks pass; each check is called with
        // null and false, and a single failing check passes false. The setting is made once, here,
        // and is not re-evaluated later.
        if (CheckUserState.getInstance(getActivity()).IsCashName(null, false) &&
                CheckUserState.getInstance(getActivity()).isBindBankCard(null, false) &&
                CheckUserState.getInstance(getActivity()).IsBindDevice(null, false)) {
            viewPager.setScanScroll(true);
        } else {
            viewPager.setScanScroll(false);
        }

        // Fragment order fixes the index mapping used below: index 0 pairs with
        // rbt_user_home_bottom1, index 1 with rbt_user_home_bottom2 and index 2 with rbt_user_home_bottom3.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragUserMainHome());
        fragments.add(new FragUserMainCash());
        fragments.add(new FragUserMainMine());

        pagerAdapter = new PublicFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            // Positions 0, 1 and 2 exist; each updates currentTab, checks the matching button,
            // forces the bottom bar visible and re-applies its own bar style.
            switch (position) {
                case 0: {
                    currentTab = 0;
                    radioGroup.check(R.id.rbt_user_home_bottom1);
                    radioGroup.setVisibility(View.VISIBLE);
                    ImmersionBar.with(ActUserMainHome.this)
                            .fitsSystemWindows(true)
                            .keyboardEnable(false)
                            .statusBarColor(R.color.app_status_bar_color)
                            .statusBarDarkFont(true, 0.2f)
                            .navigationBarColor(R.color.app_status_bar_color)
                            .init();
                    break;
                }
                case 1: {
                    currentTab = 1;
                    radioGroup.check(R.id.rbt_user_home_bottom2);
                    break;
                }
                case 2: {
                    radioGroup.setVisibility(View.VISIBLE);
                    // reset() drops the status bar settings applied for page 0, so only the
                    // navigation bar colour is set for page 1; page 0 sets its full style again
                    // when it is reselected.
                    ImmersionBar.with(ActUserMainHome.this)
                            .reset()
                            .navigationBarColor(R.color.app_status_bar_color)
                            .init();
                    currentTab = 2;
                    radioGroup.check(R.id.rbt_user_home_bottom3);
                    break;
                }
            }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio selection drives the pager, the reverse of onPageSelected, so a tab change
                // from either side ends with the pager index, the checked button and currentTab
                // all in agreement.
                if (checkedId == R.id.rbt_user_home_bottom1) {//首页
                    currentTab = 0;
                    viewPager.setCurrentItem(0);
                    // Both tabs post the same event, status 211 with "CARD_PAY", on every tab
                    // change made through the radio group.
                    RxBus2.getDefault().post(new RxResultBean(211,"CARD_PAY"));
                } else if (checkedId == R.id.rbt_user_home_bottom2) {//收银
                    currentTab = 1;
                    viewPager.setCurrentItem(1);
                    RxBus2.getDefault().post(new RxResultBean(211,"CARD_PAY"));
                } else if (checkedId == R.id.rbt_user_home_bottom3) {//我的
                    currentTab = 2;
                    viewPager.setCurrentItem(2);
                    RxBus2.getDefault().post(new RxResultBean(211,"CARD_PAY"));
                }
            }
        });

        // Subscribes to every RxResultBean posted on RxBus2. Only statuses 205, 206, 207 and 210 have
        // an effect here; all others fall through the switch, and the error handler is empty.
        busSubscription = RxBus2.getDefault()
                .toFlowable(RxResultBean.class)
                .subscribe(resultBean -> {
                    switch (resultBean.status) {
                        case 205:
                            radioGroup.check(R.id.rbt_user_home_bottom2);
                            break;
                        case 206:
                            radioGroup.setVisibility(View.VISIBLE);
                            break;
                        case 207:
                            radioGroup.setVisibility(View.GONE);
                            break;
                        // Status 210 both restores the bottom bar and returns the pager to index
                        // 0, which in turn triggers page 0's selection handling.
                        case 210:
                            radioGroup.setVisibility(View.VISIBLE);
                            viewPager.setCurrentItem(0);
                            break;
                    }
                }, throwable -> {

                });
    }
}
