/*
 * Binds each settlement bank card into a list row. Glide loads the logo from a fixed API prefix
 * plus the item's logo path. The default checkbox and remove icon show whether the card is the
 * default, and the name, a formatted account number and a fixed card-type label are filled in.
 * Clicks on the remove icon, the checkbox and the row content are passed to the host through
 * BaseQuickAdapter's child-click listeners, so the screen using this adapter decides what each
 * click does.
 */
package com.yf.user_app_common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.user_app_common.R;

public class ActCommonBankCardAdapter extends BaseQuickAdapter<CommonSearchSettleCardBean.BankListBean, BaseViewHolder> {

    public ActCommonBankCardAdapter() {
        super(R.layout.act_common_bank_card_manage_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonSearchSettleCardBean.BankListBean item) {
        // The same default bank-card drawable is shown while loading and on error, and dontAnimate
        // turns off Glide's load animation for recycled rows.
        Glide.with(mContext)
                .load(StringUtils.nullStrToEmpty("https://gateway.example/kpos-api-web-srv/api_078/" + item.getBankLogUrl()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.common_default_bank_card_log)
                        .error(R.drawable.common_default_bank_card_log)
                        .dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_common_bank_icon));
        // isDefault equal to 1 marks the default card: its checkbox is checked and its remove icon
        // hidden. Any other value, 0 included, shows an unchecked box and a visible remove icon.
        if (item.getIsDefault() == 1) {
            //是默认结算卡
            helper.setChecked(R.id.checkbox_set_bank_default, true);
            helper.setVisible(R.id.iv_common_bank_remove_icon, false);
        } else {
            //不是默认结算卡
            helper.setChecked(R.id.checkbox_set_bank_default, false);
            helper.setVisible(R.id.iv_common_bank_remove_icon, true);
        }
        helper.setText(R.id.tv_common_bank_name, item.getBankName());
        // The agent level is read from SharedPreferences on every bind. Whichever branch runs, the
        // number shown is DataTool.formatCardUser of the account.
        int agentLevel = SPTool.getInt(mContext, "SP_AGENT_LEVEL");
        if (agentLevel != 1) {
            helper.setText(R.id.tv_common_bank_card_no, DataTool.formatCardUser(item.getAccount()));
        } else {
            helper.setText(R.id.tv_common_bank_card_no, DataTool.formatCardUser(item.getAccount()));
        }

        helper.setText(R.id.tv_common_bank_card_type, "储蓄卡");

        helper.addOnClickListener(R.id.iv_common_bank_remove_icon)
                .addOnClickListener(R.id.checkbox_set_bank_default)
                .addOnClickListener(R.id.rl_common_bank_card_item_content);


    }
}
