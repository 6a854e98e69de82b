/*
 * Supplies rows for a rolling notice list. Each row is a single TextView reading the title, a
 * colon, then the content.
 */
package com.yf.module_basetool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.publicbean.RlllingBean;

import java.util.List;

/**
 * 滚动公告适配器：每条显示为 "标题:内容"
 */
public class RollingAdapter extends BaseAdapter {

    public Context context;
    public List<RlllingBean> list;

    public RollingAdapter(Context context, List<RlllingBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused, so inflation happens only when the list has no spare
        // row.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_rolling_notice, parent, false);
        TextView title = view.findViewById(R.id.complex_view_title);
        // Only the title goes through nullStrToEmpty. The content is appended as is, and Java
        // concatenation turns a null content into the text null.
        title.setText(StringUtils.nullStrToEmpty(list.get(position).getTitle()) + ":" + list.get(position).getContent());
        return view;
    }
}
