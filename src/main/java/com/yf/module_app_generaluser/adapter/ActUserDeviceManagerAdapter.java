/*
 * Shows the user's terminals, one row each. Each row has the bound serial number, terminal number,
 * merchant name, merchant number and an activation icon.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;

public class ActUserDeviceManagerAdapter extends BaseQuickAdapter<MyTerminalBean, BaseViewHolder> {

    public ActUserDeviceManagerAdapter() {
        super(R.layout.act_user_device_manager_child_item);
    }

    @Override
    public void convert(BaseViewHolder helper, MyTerminalBean item) {
        // nullStrToEmpty turns a missing field into empty text, so a row shows a bare label such
        // as 终端号： instead of the word null.
        helper.setText(R.id.act_user_device_title, StringUtils.nullStrToEmpty(item.getBindSN()));//设备
        helper.setText(R.id.act_user_device_id, "终端号：" + StringUtils.nullStrToEmpty(item.getTerminalNo()));
        helper.setText(R.id.act_user_device_name, "商户名称：" + StringUtils.nullStrToEmpty(item.getCustomerName()));
        helper.setText(R.id.act_user_device_number, "商户号：" + StringUtils.nullStrToEmpty(item.getCustomerNo()));
        // Only an activation state of exactly 10 shows the activated icon; any other value,
        // including 0, shows the inactive one.
        helper.setImageResource(R.id.act_user_device_state,
                (10 == item.getActnState()) ? R.drawable.user_home_device_activated : R.drawable.user_home_device_inactivated);
    }
}
