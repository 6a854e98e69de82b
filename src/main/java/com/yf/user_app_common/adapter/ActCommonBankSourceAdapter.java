/*
 * List adapter that turns bank entries into rows, one per item. For each row it loads the bank
 * logo through Glide from the image base URL joined with the bank's logo path, showing a default
 * card image while loading or on failure. It then sets the bank name as the row text.
 */
package com.yf.user_app_common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.user_app_common.R;

public class ActCommonBankSourceAdapter extends BaseQuickAdapter<BankNameLogoBean.Bank, BaseViewHolder> {

    public ActCommonBankSourceAdapter() {
        // Passing null as the data starts the adapter with an empty list. Items are supplied later
        // through the base adapter's data methods.
        super(R.layout.act_common_bank_card_source_adpt, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BankNameLogoBean.Bank bank) {
        ImageView logo = baseViewHolder.itemView.findViewById(R.id.iv_common_bank_source_logo);
        // The URL is plain string concatenation: a null logo path becomes the base URL plus
        // "null", so the load fails and the error drawable shows. dontAnimate stops a fade when
        // recycled rows get a new image.
        Glide.with(baseViewHolder.itemView.getContext())
                .load(HttpApiUrl.BASE_IMG_HEAD_URL + bank.getBankLogUrl())
                .apply(new RequestOptions().placeholder(R.drawable.common_default_bank_card_log).error(R.drawable.common_default_bank_card_log).dontAnimate())
                .into(logo);
        // setText casts the view to TextView, so this id must point to a text view in the row
        // layout despite its iv_ prefix.
        baseViewHolder.setText(R.id.iv_common_bank_source_name, bank.getBankName());
    }
}
