/*
 * A thin divider view filled with a gray colour resource.
 */
package com.rennemex.jfpalpay_v2_ui.wid;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.rennemex.jfpalpay_v2_ui.R;

/**
 * 分隔线：withSize 给出线宽（px），高度铺满
 */
public class UILineView extends View {

    public UILineView(Context context) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.sdk_ui_color_text_gray3));
    }

    public UILineView withSize(int size) {
        // These are LinearLayout params, meant for a LinearLayout parent. Returning this lets the
        // call chain onto the constructor.
        setLayoutParams(new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT));
        return this;
    }
}
