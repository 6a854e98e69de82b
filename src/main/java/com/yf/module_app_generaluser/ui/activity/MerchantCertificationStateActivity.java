/*
 * Screen that reports the merchant's real-name certification result. The state code is read from
 * SharedPreferences in initView and from the CHECK_TYPE intent extra in onIntent, and initData
 * maps it to a background, a tip text and a button label. The button either reopens certification
 * after a failure or returns to the main home screen.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_basetool.base.BaseAbstractActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.widget.TitleBarHelper;

/**
 * @description: 实名认证 详情  Activity
 */
public class MerchantCertificationStateActivity extends BaseAbstractActivity implements View.OnClickListener, TitleBarHelper.OnNextListener {
    public View stateView;
    public TextView tipsText;
    public Button   homeButton;
    /**
     * Known values are 1 for success, 2 for under review and 10 for failed.
     */
    public int      examineState;//商户实名认证类型

    public static final String CHECK_TYPE = "CHECK_TYPE";//入参

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_merchant_certification_state;
    }

    @Override
    public void initBar() {
        super.initBar();
        // Back is hidden, so the title bar's next action, handled by onNextClick, is the way to
        // leave.
        mBarBuilder.setTitle(getString(R.string.act_main_home_shanghu)).setBack(false).setOnNextListener(this).build();
    }

    @Override
    public void initData() {
        // Any state other than 1, 2 or 10, such as the default 0, leaves the layout's own
        // background and texts unchanged.
        if (examineState == 1) {
            stateView.setBackgroundResource(R.drawable.user_home_merchant_review_success);
            tipsText.setText(getString(R.string.act_merchant_certification_sucess));
            homeButton.setText(getString(R.string.act_merchant_certification_btn));
        } else if (examineState == 2) {
            stateView.setBackgroundResource(R.drawable.user_home_merchant_review);
            tipsText.setText(getString(R.string.act_merchant_certification_todo));
            homeButton.setText(getString(R.string.act_merchant_certification_btn));
        } else if (examineState == 10) {
            stateView.setBackgroundResource(R.drawable.user_home_merchant_review_failed);
            tipsText.setText(getString(R.string.act_merchant_certification_failed));
            homeButton.setText(getString(R.string.act_merchant_certification_retry));
        }
    }

    @Override
    public void initView() {
        stateView = findViewById(R.id.user_home_merchant_review_state);
        tipsText = findViewById(R.id.user_home_merchant_review_tips);
        homeButton = findViewById(R.id.btn_goback_home_ok);
        homeButton.setOnClickListener(this);
        // The key defaults to 0 when nothing is stored. Whichever of initView and onIntent runs
        // later decides the final value.
        examineState = SPTool.getInt(this, "SP_EXAMINE_STATE", 0);//商户实名认证类型
    }

    @Override
    public void onClick(View v) {
        // A failed review sends the user back to certification, passing the stored LOGON_TYPE.
        // Success and pending close every activity except the main home.
        if (examineState == 10) {
            ARouter.getInstance().build("/user/ActUserMerchantCertification")
                    .withTransition(com.yf.module_basetool.R.anim.slide_form_right,
                            com.yf.module_basetool.R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", SPTool.getInt(this, "LOGON_TYPE"))
                    .navigation();

        } else {
            AppActivityManager.getInstance().finishAllActivityByWhitelist(ActUserMainHome.class);
        }
    }

    @Override
    public void onIntent() {
        super.onIntent();
        Intent intent = getIntent();
        if (intent == null) return;
        // A missing extra gives 0, which matches no branch in initData.
        examineState = intent.getIntExtra(CHECK_TYPE, 0);
    }

    @Override
    public void onNextClick() {
        // Closes only this screen, unlike the button's whitelist-based finish.
        finish();
    }
}
