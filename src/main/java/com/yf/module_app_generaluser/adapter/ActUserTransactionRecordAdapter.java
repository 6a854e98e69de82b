/*
 * Fills one list row per transaction order with its type text, its amount formatted as currency,
 * its operation time as yyyy-MM-dd HH:mm, and a status label whose wording and color are chosen
 * from the numeric transaction state.
 */
package com.yf.module_app_generaluser.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_bean.agent.home.TransactionRecordBean;

public class ActUserTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.OrderInfo, BaseViewHolder> {

	public ActUserTransactionRecordAdapter()
	{
		// Every row is inflated from the same child-item layout, so all the view ids used in
		// convert must exist in that layout.
		super(R.layout.act_user_transaction_record_child_item);
	}
	
	@Override

	public void convert(BaseViewHolder helper, TransactionRecordBean.OrderInfo item)
	{
		helper.setText(R.id.tv_user_transaction_type, item.getTxnTypeEnum());
		// The numeric amount is turned into a string before DataTool.currencyFormat formats it.
		helper.setText(R.id.tv_user_transaction_money, DataTool.currencyFormat(String.valueOf(item.getTxnAmount())));
		helper.setText(R.id.tv_user_transaction_time, DataTool.dateFormat(item.getOperationTime(),"yyyy-MM-dd HH:mm"));
		// A state matched by none of the branches below, such as 0 or 5, gets an empty status
		// text, and its text color is left as the recycled row view last had it.
		String state = "";
		// States 1 and 2 read as processing, 3 and 4 as success, 10 and 11 as failure, 12 as
		// cancelled and 13 as expired; only failure is orange, the rest are gray.
		if(1 == item.getTxnState() || 2 == item.getTxnState()){
			helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_gray2));
			state = "交易处理中";
		}else if(3 == item.getTxnState() || 4 == item.getTxnState()){
			helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_gray2));
			state = "交易成功";
		}else if(10 == item.getTxnState() || 11 == item.getTxnState()){
			helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_orange2));
			state = "交易失败";
		}else if(12 == item.getTxnState()){
			helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_gray2));
			state = "交易取消";
		}else if(13 == item.getTxnState()){
			helper.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_gray2));
			state = "交易失效";
		}
		helper.setText(R.id.tv_user_transaction_status,state);
	}
}
