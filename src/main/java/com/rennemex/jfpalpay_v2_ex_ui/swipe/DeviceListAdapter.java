/*
 * Turns each string of a device list into a row built in code. Each string is split on "&": field
 * 0 becomes the label, and field 2, lowercased, picks a mipmap icon named "sdk_ex_ui_icon_" plus
 * that value. Every getView call builds a new FrameLayout with the icon scaled 2× on the left and
 * the text after it. NoCardSwiperActivity and SwipeCardActivity also call getView directly to copy
 * a selected row.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;

import java.util.List;

public final class DeviceListAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so changes to the caller's list show after
     * notifyDataSetChanged.
     */
    public List<String> items;

    public Context context;

    public DeviceListAdapter(Context context, List<String> itemArr) {
        this.items = itemArr;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();

    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each item needs at least three "&"-separated fields, since tTempArr[2] is read below.
        String[] tTempArr = this.items.get(position).split("&");

        FrameLayout tFrameLayout = new FrameLayout(context);

        ImageView tIconIm = new ImageView(context);

        Bitmap tIconBitmap = BitmapFactory.decodeResource(context.getResources(), AndroidUtils.getMipmapId(context, "sdk_ex_ui_icon_" + tTempArr[2].toLowerCase()));
        Bitmap tNewIconBitmap;
        Matrix tMatrix = new Matrix();
        // Scaling by 2 on both axes doubles the bitmap: a 24 × 24 source becomes 48 × 48.
        tMatrix.postScale(2, 2);

        tNewIconBitmap = Bitmap.createBitmap(tIconBitmap, 0, 0, tIconBitmap.getWidth(), tIconBitmap.getHeight(), tMatrix, true);

        BitmapDrawable tIconDrawable = new BitmapDrawable(context.getResources(), tNewIconBitmap);

        FrameLayout.LayoutParams tIconParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tIconParam.gravity = Gravity.CENTER_VERTICAL;
        int tIOffset = 20;
        // Places a 20 px margin on all four sides of the icon.
        tIconParam.setMargins(tIOffset, tIOffset, tIOffset, tIOffset);

        tIconIm.setLayoutParams(tIconParam);

        AndroidUtils.setBackgroundCompat(tIconIm, tIconDrawable);

        int tOffsetPx = tIconDrawable.getIntrinsicHeight();

        TextView tTextView = new TextView(context);
        tTextView.setText(tTempArr[0]);
        tTextView.setTextColor(Color.parseColor("#565656"));
        FrameLayout.LayoutParams tParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int tOffsetDx = tIOffset * 2;
        // The text starts after the icon's intrinsic height plus twice the margin; an intrinsic
        // size of 48 gives a leftMargin of 48 + 40 = 88.
        tParam.leftMargin = tOffsetPx + tOffsetDx;
        tParam.gravity = Gravity.CENTER_VERTICAL;
        tTextView.setLayoutParams(tParam);
        tTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Row height is the icon's intrinsic width plus 40, for example 48 + 40 = 88.
        AbsListView.LayoutParams tGroupParam = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, tIconDrawable.getIntrinsicWidth() + tOffsetDx);
        tFrameLayout.setLayoutParams(tGroupParam);
        tFrameLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        tFrameLayout.addView(tIconIm);
        tFrameLayout.addView(tTextView);

        return tFrameLayout;

    }
}
