/*
 * Lists bound bank cards, and is also used after a card scan succeeds. Each row shows a bank logo
 * fetched with Glide, the bank name, a formatted card number, a fixed verified status and a remove
 * icon.
 */
package com.yf.module_app_generaluser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;

/**
 * @对象描述：绑定银行卡管理 Adapter 兼容银行卡扫描成功 界面适配
 */
public class ActUserCreditCardAdapter extends BaseQuickAdapter<CommonSearchSettleCardBean.BankListBean, BaseViewHolder> {

    public ActUserCreditCardAdapter() {
        super(R.layout.act_user_credit_card_manage_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonSearchSettleCardBean.BankListBean item) {
        ImageView logoImageView = helper.getView(R.id.iv_user_credit_icon);
        // The same default card drawable serves as placeholder and error image, so a slow or
        // failed logo load shows the generic logo. dontAnimate stops Glide from fading images in
        // recycled rows.
        RequestOptions options = new RequestOptions()
                .placeholder(com.yf.module_basetool.R.drawable.common_default_bank_card_log)
                .error(com.yf.module_basetool.R.drawable.common_default_bank_card_log)
                .dontAnimate();
        String baseUrl = "https://bank-logo.example/kpos-api-web-srv/api_078/";
        // The logo address is the fixed base followed by the bean's logo path.
        Glide.with(mContext).load(StringUtils.nullStrToEmpty(baseUrl + item.getBankLogUrl()))
                .apply(options).into(logoImageView);
        //银行名称
        helper.setText(R.id.tv_user_credit_name, item.getBankName());
        // DataTool.formatCardUser shapes the raw account number before it is displayed.
        helper.setText(R.id.tv_user_credit_card_no, DataTool.formatCardUser(item.getAccount()));
        // Every row shows the same success text whatever the bean holds.
        helper.setText(R.id.tv_user_credit_card_type, "验证成功");
        helper.setVisible(R.id.iv_user_credit_remove_icon, true);
        // The remove icon's taps are routed to the adapter's child-click listener, where the
        // owning screen handles removal.
        helper.addOnClickListener(R.id.iv_user_credit_remove_icon);
    }
}
