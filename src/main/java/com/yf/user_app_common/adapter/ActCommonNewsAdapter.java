package com.yf.user_app_common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.publicbean.Notice;
import com.yf.user_app_common.R;

/**
 * Lists notices or messages with title, time and content, using layout act_common_news_item; an
 * unread one (state other than 1) shows the red dot.
 */
public class ActCommonNewsAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {

    public ActCommonNewsAdapter() {
        super(R.layout.act_common_news_item, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Notice notice) {
        baseViewHolder.setText(R.id.tv_common_news_item_title, StringUtils.nullStrToEmpty(notice.getTitle()))
                .setText(R.id.tv_common_news_item_time, StringUtils.nullStrToEmpty(DataTool.getTimeDataValue(notice.getCreateTime())))
                .setText(R.id.tv_common_news_item_content, StringUtils.nullStrToEmpty(notice.getContent()))
                .setVisible(R.id.iv_common_news_item_unread, notice.getState() != 1);
    }
}
