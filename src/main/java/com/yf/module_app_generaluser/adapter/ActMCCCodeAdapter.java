/*
 * Shows a list of MCC code beans, writing only each item's MCC name into a single text view. The
 * adapter is created without data, so items are supplied later.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_bean.agent.home.MCCCodeBean;

public class ActMCCCodeAdapter extends BaseQuickAdapter<MCCCodeBean, BaseViewHolder> {

    public ActMCCCodeAdapter() {
        super(R.layout.act_mcc_item_layout, null);
    }

    @Override
    public void convert(BaseViewHolder helper, MCCCodeBean item) {
        helper.setText(R.id.iv_mcc_item_name, item.getMccName());
    }
}
