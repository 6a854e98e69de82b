/*
 * Binds menu buttons to an icon, a name and a red-dot marker.
 */
package com.yf.module_app_generaluser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_bean.publicbean.MenuItemBean;

public class MenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, MenuItemBean item) {
        String buttonImage = item.buttonImage;
        // A non-empty remote image address is loaded with Glide. Otherwise the bean's bundled
        // drawable resource is used.
        if (buttonImage != null && !buttonImage.isEmpty()) {
            Glide.with(mContext).load(buttonImage).into((ImageView) helper.getView(R.id.icon));
        } else {
            helper.setImageResource(R.id.icon, item.drawableResId);
        }
        helper.setText(R.id.name, item.buttonName);
        // The red dot shows only when imageHasRed is exactly 1; every other value hides it.
        helper.setVisible(R.id.point, item.imageHasRed == 1);
    }

    protected MenuAdapter() {
        super(0);
    }
}
