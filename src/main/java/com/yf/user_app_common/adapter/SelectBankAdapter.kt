/*
 * List adapter that inflates name_item rows for CityBank items, where convert sets each row's
 * tvName text to that item's instName.
 */
package com.yf.user_app_common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yf.module_bean.publicbean.CityBank
import com.yf.user_app_common.R

class SelectBankAdapter : BaseQuickAdapter<CityBank, BaseViewHolder>(R.layout.name_item) {
    override fun convert(helper: BaseViewHolder, item: CityBank) {
        helper.setText(R.id.tvName, item.instName)
    }
}
