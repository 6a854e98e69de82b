/*
 * Binds each OrderItemBean into an order_detail_item row, with its title in tvTitle and its
 * content in tvName.
 */
package com.yf.module_app_generaluser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yf.module_app_generaluser.R
import com.yf.module_bean.generaluser.home.OrderItemBean

class OrderAdapter : BaseQuickAdapter<OrderItemBean, BaseViewHolder>(R.layout.order_detail_item) {
    override fun convert(helper: BaseViewHolder, item: OrderItemBean) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvName, item.content)
    }

}
