/*
 * Serves as a home screen whose tiles each open a feature screen or route, but only after a chain
 * of user-state checks passes. The injected presenter is attached once, on first visibility. On
 * every resume it is asked again for home data and the profile for the stored customer id. A
 * UserHomeBean arriving in setRequestReturn becomes a notice list that bindNotices feeds to the
 * rolling banner. The banner starts in onStart and in bindNotices, and stops in onFragmentPause.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contract.account.ProfileContract;
import app.contract.account.ProfileView;
import com.jkb.rollinglayout.RollingListeners;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jkb.rollinglayout.RollingLayout;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.adapter.RollingAdapter;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.publicbean.RlllingBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the ProfileView the presenter reports to, and as the single click listener that onClick
 * shares across all tiles.
 */
public class FragUserMainHome extends BaseLazyLoadFragment implements ProfileView, View.OnClickListener {

    /**
     * All view fields below stay null until initView assigns them from the inflated layout.
     */
    public LinearLayout bankCardLayout;
    public LinearLayout creditCardLayout;
    public ImageView topRightImage;
    public RollingLayout rollingLayout;
    /**
     * Null until the first bindNotices call; that null check is how bindNotices detects its first
     * run.
     */
    public RollingAdapter rollingAdapter;
    public LinearLayout bindingDeviceLayout;
    public LinearLayout transactionRecordLayout;
    public LinearLayout merchantLayout;
    public LinearLayout deviceLayout;
    public LinearLayout quotaQueryLayout;
    public LinearLayout cashierLayout;
    public LinearLayout qrCodeLayout;
    public LinearLayout tutorialLayout;
    public LinearLayout locationLayout;

    /**
     * Both fields are filled by the injector; presenter must be set before onFragmentFirstVisible
     * calls takeView on it.
     */
    @Inject
    public HttpApiUrl httpApiUrl;
    @Inject
    public ProfileContract presenter;

    /**
     * Null until the first home response; the banner's change listener reads this field, not the
     * adapter.
     */
    public List<RlllingBean> notices = null;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_user_main_home;
    }

    @Override
    public void initView(View view) {

        // Each lookup must find its view, because every result is dereferenced by
        // setOnClickListener below.
        bankCardLayout = view.findViewById(R.id.ly_frag_user_home_bank_card);
        creditCardLayout = view.findViewById(R.id.user_home_credit_card_layout);
        topRightImage = view.findViewById(R.id.iv_frag_user_mian_home_top_right);
        rollingLayout = view.findViewById(R.id.rool_frag_user_main_home_gonggao);
        bindingDeviceLayout = view.findViewById(R.id.ly_frag_user_home_binding_device);
        transactionRecordLayout = view.findViewById(R.id.user_home_trad_recode_layout);
        merchantLayout = view.findViewById(R.id.user_home_merchant_layout);
        deviceLayout = view.findViewById(R.id.user_home_device_layout);
        quotaQueryLayout = view.findViewById(R.id.user_home_quota_query_layout);
        cashierLayout = view.findViewById(R.id.ly_frag_user_home_shouyin);
        qrCodeLayout = view.findViewById(R.id.ly_frag_user_home_qr_code);
        tutorialLayout = view.findViewById(R.id.ly_frag_user_home_tutorial);
        locationLayout = view.findViewById(R.id.llocation_jizhan);


        // Every tile uses this same listener, so onClick must tell them apart by view id.
        tutorialLayout.setOnClickListener(this);
        cashierLayout.setOnClickListener(this);
        bindingDeviceLayout.setOnClickListener(this);
        transactionRecordLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        topRightImage.setOnClickListener(this);
        creditCardLayout.setOnClickListener(this);
        deviceLayout.setOnClickListener(this);
        quotaQueryLayout.setOnClickListener(this);
        merchantLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        // These two tiles need no later access, so only their click listener is kept and no field
        // holds them.
        view.findViewById(R.id.ly_frag_user_main_home_discount).setOnClickListener(this);
        view.findViewById(R.id.ly_frag_user_main_home_vip).setOnClickListener(this);


    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner on every start; onFragmentPause stops it again.
        rollingLayout.startRolling();
    }

    @Override
    public void onFragmentFirstVisible(boolean isFristVisable) {
        // Runs once, when the fragment first becomes visible; the requests made on resume go
        // through this attached presenter.
        presenter.takeView(this);
    }

    @Override
    public void onFragmentResume(boolean isFristVisable) {
        // Both requests are re-sent on every resume. The stored int id becomes a string either
        // way, e.g. 1024 gives "1024" from both the concatenation and String.valueOf.
        presenter.requestHome("1", SPTool.getInt(getActivity(), "SP_CustomerId") + "");
        presenter.requestProfile("1", String.valueOf(SPTool.getInt(getActivity(), "SP_CustomerId")));
    }

    @Override
    public void onFragmentPause() {
        rollingLayout.stopRolling();//停止滚动
    }

    @Override
    public void initBar() {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Branches are tested in order by id; any id not matched before the final else falls into
        // the cash-name-gated group at the end.
        if (v.getId() == R.id.ly_frag_user_home_tutorial) {//使用教程
            //TODO 功能暂时不做
            ToastTool.showToastShort(getContext().getResources().getString(R.string.common_features_not_open));
        } else if (v.getId() == R.id.ly_frag_user_home_qr_code) {
            //TODO 功能暂时不做
            ToastTool.showToastShort(getContext().getResources().getString(R.string.common_features_not_open));
        } else if (v.getId() == R.id.ly_frag_user_home_shouyin) {//收银
            // All four checks must pass. Because && stops at the first false, later checks are not
            // called. On success this only posts event 205 on the bus; no screen is opened here.
            if (CheckUserState.getInstance(getActivity()).IsCashName()
                    && CheckUserState.getInstance(getActivity()).isBindBankCard()
                    && CheckUserState.getInstance(getActivity()).IsBindDevice()
                    && CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                RxBus2.getDefault().post(new RxResultBean(205));
            }

        } else if (v.getId() == R.id.ly_frag_user_main_home_vip) {
            // Without this preference flag the VIP tile stops at a toast, before any state check
            // runs.
            if (!SPTool.getBoolean(getContext(), "SP_IS_BY_VIP")) {
                ToastTool.showToastShort(R.string.str_no_vip_service);
                return;
            }
            if (CheckUserState.getInstance(getActivity()).IsCashName()
                    && CheckUserState.getInstance(getActivity()).isBindBankCard()
                    && CheckUserState.getInstance(getActivity()).IsBindDevice()
                    && CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                Intent intent = new Intent();
                // The stored VIP flag picks the destination: members go to ActUserMainMyVip,
                // others to ActUserMainVipUpdate.
                if (SPTool.getBoolean(getActivity(), "SP_USER_ISVip")) {
                    intent.setClass(getActivity(), ActUserMainMyVip.class);
                } else {
                    intent.setClass(getActivity(), ActUserMainVipUpdate.class);
                }
                startActivity(intent);
            }

        } else if (v.getId() == R.id.ly_frag_user_home_binding_device) {//绑定设备
            // Cash name and bank card are required first; the device check then picks one of two
            // screens.
            if (CheckUserState.getInstance(getActivity()).IsCashName() && CheckUserState.getInstance(getActivity()).isBindBankCard()) {
                // With a bound device, the examine-state check must also pass before
                // ActUserMineDevice opens. Without one, ActUserBindingDevice opens with no further
                // check.
                if (CheckUserState.getInstance(getActivity()).IsBindDevice(null, false)) {
                    if (CheckUserState.getInstance(getActivity()).checkUserExamineState(0))
                        startActivity(new Intent(getActivity(), ActUserMineDevice.class));
                } else {
                    startActivity(new Intent(getActivity(), ActUserBindingDevice.class));
                }
            }


        } else if (v.getId() == R.id.ly_frag_user_main_home_discount) {
            // The same kinds of checks as the VIP tile, but in a different order and with
            // IsBindDevice(null, true). Since && stops at the first false, the order decides which
            // checks are called.
            if (CheckUserState.getInstance(getActivity()).IsCashName()
                    && CheckUserState.getInstance(getActivity()).checkUserExamineState(0)
                    && CheckUserState.getInstance(getActivity()).IsBindDevice(null, true)
                    && CheckUserState.getInstance(getActivity()).isBindBankCard()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ActUserMainDiscountCard.class);
                startActivity(intent);
            }


        } else if (v.getId() == R.id.ly_frag_user_home_bank_card) {//银行卡
            if (CheckUserState.getInstance(getActivity()).IsCashName()) {
                // Opens the bank card screen by route path rather than by class, with slide
                // animations and LOGON_TYPE 1.
                ARouter.getInstance().build("/common/ActCommonBankCard")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)//动画效果
                        .withInt("LOGON_TYPE", 1)

                        .navigation();
            }

        } else if (v.getId() == R.id.iv_frag_user_mian_home_top_right) {
            // The top-right image opens the news route with no user-state check.
            ARouter.getInstance().build("/common/ActCommonNews")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)//动画效果
                    .withInt("LOGON_TYPE", 1)
                    .navigation();

        } else if (v.getId() == R.id.llocation_jizhan) {
            // The location tile also opens with no checks.
            startActivity(new Intent(getActivity(), LocationByJizhanActivity.class));

        } else if (CheckUserState.getInstance(getActivity()).IsCashName()) {
            // Merchant certification needs only the cash-name check, so it returns before the
            // examine-state check.
            if (v.getId() == R.id.user_home_merchant_layout) {//商户认证
                startActivity(new Intent(getActivity(), ActUserMerchantCertification.class));
                return;
            }
            // Device management needs the examine state. It then opens the manager when a device
            // is bound, or else the binding screen.
            if (CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                if (v.getId() == R.id.user_home_device_layout) {//设备管理
                    if (CheckUserState.getInstance(getActivity()).IsBindDevice(null, false)) {
                        startActivity(new Intent(getActivity(), ActUserDeviceManager.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActUserBindingDevice.class));
                    }
                    return;
                }
                // The credit card, transaction record and quota tiles also need IsBindDevice(null,
                // true). An id matching none of them does nothing.
                if (CheckUserState.getInstance(getActivity()).IsBindDevice(null, true)) {
                    if (v.getId() == R.id.user_home_credit_card_layout) {//信用卡

                        startActivity(new Intent(getActivity(), ActUserCreditCard.class));

                    } else if (v.getId() == R.id.user_home_trad_recode_layout) {//交易记录
                        startActivity(new Intent(getActivity(), ActUserTransactionRecord.class));

                    } else if (v.getId() == R.id.user_home_quota_query_layout) {//额度查询
                        startActivity(new Intent(getActivity(), ActUserQuotaQuery.class));
                    }
                }
            }
        }
    }


    @Override
    public void setRequestReturn(Object result) {
        // Any result that is not a UserHomeBean is ignored here.
        if (result instanceof UserHomeBean) {
            UserHomeBean requestBean = (UserHomeBean) result;
            // A fresh list replaces the old one on each response, keeping the order of
            // getNoticeList(). For example, three notices give three beans. getNoticeList() must
            // not be null, since size() is called on it directly.
            notices = new ArrayList<>();
            for (int i = 0; i < requestBean.getNoticeList().size(); i++) {
                RlllingBean bean = new RlllingBean(requestBean.getNoticeList().get(i).getMessageId(),
                        requestBean.getNoticeList().get(i).getContent(),
                        requestBean.getNoticeList().get(i).getCreateTime(),
                        requestBean.getNoticeList().get(i).getTitle(),
                        requestBean.getNoticeList().get(i).getState());
                notices.add(bean);
            }
            // Passing the field itself keeps the adapter's list and the list read by the change
            // listener the same object.
            bindNotices(notices);
        }
    }

    @Override
    @Nullable
    public FragmentActivity getContext() {
        // Narrows the return type to FragmentActivity. Before attachment getActivity() yields
        // null, and onClick's toast and preference calls rely on this value.
        return getActivity();
    }


    /**
     * This installs a new adapter for the given list on every call and then registers the click
     * listener; the change listener is registered on the first call only.
     */
    public final void bindNotices(List<RlllingBean> notices) {
        // Must be read before the field is reassigned on the next line, or it would never be true.
        boolean firstBind = rollingAdapter == null;
        // A new adapter is built on every call, even for an empty list.
        rollingAdapter = new RollingAdapter(getActivity(), notices);
        rollingLayout.setAdapter(rollingAdapter);
        rollingLayout.startRolling();// 开始滚动
        // Registered only on the first call, so repeated responses do not stack change listeners.
        if (firstBind) rollingLayout.addOnRollingChangedListener(new RollingListeners.OnRollingChangedListener() {
            @Override
            public void onRollingChanged(View rootView, int curPos, int rollOrientation) {
                // This reads the notices field, the list the current adapter was built from. When
                // the list is empty, the guard keeps get(curPos) from being called on it.
                if (FragUserMainHome.this.notices.size() > 0) {
                    TextView txt = rootView.findViewById(R.id.complex_view_title);
                    txt.setTextColor(getResources().getColor(R.color.color_fa5551));
                    // The row shows the title passed through nullStrToEmpty, then a colon, then
                    // the content, in the color_fa5551 color.
                    txt.setText(StringUtils.nullStrToEmpty(FragUserMainHome.this.notices.get(curPos).getTitle()) + ":" + FragUserMainHome.this.notices.get(curPos).getContent());
                }
            }
        });
        // This runs on every call; the listener reads the rollingAdapter field at click time, so
        // it always uses the latest adapter.
        rollingLayout.setOnRollingItemClickListener(new RollingListeners.OnRollingItemClickListener() {
            @Override
            public void onItemClick(View rootView, ViewGroup container, int curPos) {
                // The adapter item is cast to RlllingBean, since bindNotices only builds adapters
                // from RlllingBean lists. Its fields fill the detail route's extras, with type "1"
                // and the bean's read state.
                RlllingBean bean = (RlllingBean) rollingAdapter.getItem(curPos);
                ARouter.getInstance().build("/common/ActCommonNewsDetail")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)//动画效果
                        .withInt("LOGON_TYPE", 1)
                        .withString("COMMON_NEWS_DETAIL", bean.getContent())
                        .withString("COMMON_NEWS_DETAIL_TITLE", bean.getTitle())
                        .withString("COMMON_NEWS_DETAIL_TIME", bean.getCreateTime())
                        .withString("COMMON_NEWS_DETAIL_TYPE", "1")
                        .withString("COMMON_NEWS_DETAIL_MESSAGE_ID", bean.getMessageId())
                        .withInt("COMMON_NEWS_READ_STATUS", bean.getState())
                        .navigation();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; this class handles no request code itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
