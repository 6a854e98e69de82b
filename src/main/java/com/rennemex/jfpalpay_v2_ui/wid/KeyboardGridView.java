/*
 * Shows a keypad as a three-column grid of twelve image buttons, with most key images and values
 * taken from a KeyboardInfo list. The constructor reads the screen width, which needs an Activity
 * context, and applies the styling only when the list is non-null. The adapter is attached only
 * when setLayoutParams is called with FrameLayout.LayoutParams; the generic overload does nothing.
 * In the adapter, position 9 is a blank key with id -1, position 11 is the delete key with a
 * bundled icon, and the other positions show list entries. Clicks on every key go to a single
 * KeyClickListener built with this view.
 */
package com.rennemex.jfpalpay_v2_ui.wid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.bean.KeyboardInfo;
import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;
import com.rennemex.jfpalpay_v2_ui.util.ImageDataUtils;

import java.util.List;

public final class KeyboardGridView extends GridView {
    public Context context;
    public KeyboardGridView.KeyboardListener keyListener;
    public List<KeyboardInfo> keyboards;
    /**
     * Gaps of one pixel between cells let the grid background show as divider lines.
     */
    public final int horizontalSpacing = 1;
    public final int verticalSpacing = 1;
    public int itemCount = 0;
    public int screenWidth = 0;
    public final int rowCount = 4;
    public final int columnCount = 3;
    /**
     * Created once with the grid and shared by every key button.
     */
    public View.OnClickListener itemClickListener = new KeyClickListener(this);


    public KeyboardGridView(Context context, List<KeyboardInfo> keyboards) {
        super(context);
        this.context = context;
        // With a null list the grid stays unstyled and the adapter reports zero items.
        if (keyboards != null) {
            this.keyboards = keyboards;
            this.itemCount = this.keyboards.size();
            DisplayMetrics outMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            this.screenWidth = outMetrics.widthPixels;
            this.initStyle();
        }
    }

    private void initStyle() {
        // This gray shows through the one-pixel spacing and draws the grid lines.
        this.setBackgroundColor(this.getResources().getColor(R.color.sdk_ui_color_text_gray3));
        // A transparent selector leaves the pressed look to each button's own state drawable.
        this.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.setHorizontalSpacing(horizontalSpacing);
        this.setVerticalSpacing(verticalSpacing);
        this.setGravity(Gravity.CENTER);
        this.setNumColumns(columnCount);
    }

    // true when the view was clicked less than 200 ms ago
    private boolean isRapidClick(View view) {
        // The last click time is kept as a Long view tag. It updates only when a click is
        // accepted, so clicks at 0, 150 and 250 ms reject the one at 150 and accept the one at
        // 250.
        Object lastClickTime = view.getTag(-1);
        long now = System.currentTimeMillis();
        if (lastClickTime != null && lastClickTime instanceof Long && now - (Long) lastClickTime < 200L) {
            return true;
        } else {
            view.setTag(-1, now);
            return false;
        }
    }

    /**
     * The first matching state set wins. Pressed, focused or selected enabled keys get #E8E8E8,
     * and the final enabled-only entry is the white default. A new drawable is built for each
     * call, so each button gets its own.
     */
    private StateListDrawable getDrawable() {
        ColorDrawable normalColor = new ColorDrawable(Color.WHITE);
        ColorDrawable downColor = new ColorDrawable(Color.parseColor("#E8E8E8"));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, downColor);
        bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, downColor);
        bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, downColor);
        bg.addState(new int[]{android.R.attr.state_enabled}, normalColor);
        return bg;
    }

    /**
     * Empty override: children added directly are dropped instead of raising the exception that
     * AdapterView throws.
     */
    public void addView(View child) {
    }

    /**
     * Ignored, so layout params must be passed as FrameLayout.LayoutParams.
     */
    @Override
    @Deprecated
    public void setLayoutParams(ViewGroup.LayoutParams params) {
    }

    public void setLayoutParams(FrameLayout.LayoutParams params) {
        super.setLayoutParams(params);
        // Each call builds and sets a new adapter, which recreates all buttons.
        this.setAdapter(this.new KeyboardAdapter());
    }

    /**
     * Only stores the listener for later use; it is separate from View.setOnClickListener.
     */
    public void setOnclickListener(KeyboardGridView.KeyboardListener listener) {
        this.keyListener = listener;
    }

    public interface KeyboardListener {
        void onDelete();

        void onKeyPressed(View view, String value, int id);
    }

    public class KeyboardAdapter extends BaseAdapter {

        public int getCount() {
            // Always twelve cells, no matter how long the list is. The list needs at least ten
            // entries, because positions 0–8 and 10 read indexes 0–9.
            return KeyboardGridView.this.keyboards == null ? 0 : 12;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0L;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is a third of the screen minus one pixel for spacing, and its height is
            // half of that width less 10. On a 1080 px screen that gives a width of 359 and a
            // height of (359 − 10) / 2 = 174.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(KeyboardGridView.this.screenWidth / 3 - 1, (KeyboardGridView.this.screenWidth / 3 - 1 - 10) / 2);
            int id = position;
            // Position 10, the bottom middle cell, shows list index 9, since position 9 is the
            // blank key.
            if (position == 10) {
                id = position - 1;
            }

            ImageButton imageButton = new ImageButton(KeyboardGridView.this.context);
            imageButton.setLayoutParams(layoutParams);
            imageButton.setPadding(2, 2, 2, 2);
            imageButton.setId(id);
            Bitmap map = null;
            if (position == 9) {
                // The blank key gets id -1, no image and no value tag.
                imageButton.setId(-1);
            } else if (position == 11) {
                map = BitmapFactory.decodeResource(KeyboardGridView.this.getResources(), R.mipmap.sdk_ui_icon_delete);
                Matrix matrix = new Matrix();
                // The bundled delete icon is drawn at half size, while list images below are
                // doubled.
                matrix.postScale(0.5F, 0.5F);
                map = Bitmap.createBitmap(map, 0, 0, map.getWidth(), map.getHeight(), matrix, true);
            } else {
                KeyboardInfo keyInfo = KeyboardGridView.this.keyboards.get(id);
                byte[] bytes = ImageDataUtils.toBytes(keyInfo.getImage());
                map = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                Matrix matrix = new Matrix();
                matrix.postScale(2.0F, 2.0F);
                map = Bitmap.createBitmap(map, 0, 0, map.getWidth(), map.getHeight(), matrix, true);
                // The key's value is kept as the tag so the click handler can read it.
                imageButton.setTag(keyInfo.getValue());
            }

            AndroidUtils.setBackgroundCompat(imageButton, new ColorDrawable(KeyboardGridView.this.getResources().getColor(R.color.sdk_ui_color_white)));
            imageButton.setImageBitmap(map);
            imageButton.setOnClickListener(KeyboardGridView.this.itemClickListener);
            // Replaces the plain white background set above with the pressed-state drawable.
            imageButton.setBackgroundDrawable(KeyboardGridView.this.getDrawable());
            return imageButton;
        }
    }
}
