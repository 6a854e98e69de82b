/*
 * Builds a vertical stack of rows of coloured payment buttons from a comma-separated code string.
 * initView splits the codes, sizes the cells from the screen, fills the code-to-label map and then
 * adds FrameLayout rows whose buttons are placed by their left margin. Each button's id is its
 * code, and clicks go through onClick to the listener passed to setClickListener, so the caller
 * tells buttons apart by view id.
 */
package com.rennemex.jfpalpay_v2_ex_ui.details;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.util.AndroidUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式选择视图
 */

public class PayTypeView extends LinearLayout implements View.OnClickListener {
    public interface PayTypeClickListener{
        void onClick(View target);
    }
    public String [] payCodes;
    public Map<Integer,String> payTypes = new HashMap<Integer,String>();

    public FrameLayout [] rows;

    public int screenWidth = 0;
    public int statusBarHeight = 0;
    public int gap = 0;
    public int itemWidth = 0;
    public PayTypeClickListener clickListener = null; //支付按钮监听事件
    public int itemIndex = 0;
    public int itemsPerRow = 3;

    public int rowCount = 0;
    public float textSize = 16f;  //字体大小

    /**
     * The context is cast to Activity to read the screen size, so it must be an Activity.
     */
    public PayTypeView(Context context, String payWay) {
        super(context);
        initView(context, payWay);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PayTypeView setClickListener(PayTypeClickListener listener){
        clickListener = listener;

        return this;
    }

    @Override
    public void onClick(View view) {
        if(clickListener != null){
            clickListener.onClick(view);
        }
    }

    private void initView(Context context, String payWay) {   //上下文 和 支付方式  "1,2,3,4,5,6"
        setOrientation(LinearLayout.VERTICAL);

        try {
            payCodes = payWay.split(",");  //切分成字符串数组[1,2,3,4,5,6]
            // Up to three codes share one row; with more than three, itemsPerRow stays at 3.
            if(payCodes.length > 0 && payCodes.length <= 3) {  //数量在1到3个之间时每行放下全部
                itemsPerRow = payCodes.length;
            }
        }
        catch (Exception e){
            // A null payWay makes split throw, and the view falls back to the single code "1".
            payCodes = new String[]{"1"};
        }

        int[] size = AndroidUtils.getScreenSize((Activity)context);
        screenWidth = size[0];
        statusBarHeight = size[2];
        gap = statusBarHeight / 2;
        // For example, a width of 1080, a gap of 30 and 3 per row give (1080 - 4*30)/3 = 320
        // pixels per button.
        itemWidth = (screenWidth - (itemsPerRow + 1) * gap ) / itemsPerRow;

        // The map must be filled before the row loop reads labels from it.
        fillPayNames();

        FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int count = payCodes.length;

        if(count > 0) {    //如果有支付方式
            //行数向上取整
            rowCount = (count % itemsPerRow == 0 ? count/itemsPerRow: (count/itemsPerRow + 1));

            // The row count is rounded up, so five codes at three per row give 5/3 + 1 = 2 rows,
            // the last one holding two buttons.
            rows  = new FrameLayout[rowCount];  //[0]第一行,[1]第二行

            FrameLayout.LayoutParams itemParams ;
            // Button height is 2.5 times the text size taken as dp and converted to pixels, so 16
            // gives 40 dp.
            int itemHeight =  AndroidUtils.dpToPx(context, (int) (textSize * 2.5));

            int index = 0;
            //遍历行
            for(int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                rows[rowIndex] = new FrameLayout(context);
                rows[rowIndex].setLayoutParams(rowParams);

                // itemIndex restarts in every row, while index keeps counting across rows so that
                // each code is used exactly once.
                itemIndex = 0 ; //每一行重置位置
                //遍历列
                for (int i = 0; i < itemsPerRow && index < count; i++, index++) {
                    itemParams = new FrameLayout.LayoutParams(itemWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    // Each button sits one gap further in than the widths and gaps before it; with
                    // the numbers above, the third button gets 30*3 + 320*2 = 730.
                    itemParams.leftMargin = gap * (itemIndex + 1) + itemWidth * itemIndex;
                    itemParams.topMargin = statusBarHeight/2;
                    itemParams.height = itemHeight;
                    itemIndex++;

                    TextView btn = new TextView(context);
                    btn.setGravity(Gravity.CENTER);
                    btn.setText(payTypes.get(Integer.parseInt(payCodes[index])));
                    // The code doubles as the view id, so every code must parse as an integer.
                    btn.setId(Integer.parseInt(payCodes[index]));     //1,2,3,4,5,6
                    btn.setOnClickListener(this);

                    rows[rowIndex].addView(styleButton(btn, itemParams));
                }

                addView(rows[rowIndex]);
            }
        }
    }

    /**
     * 从页面传过来的1,2,3,4,5,6 把他转成对应的微信 支付宝支付 刷卡支付
     */
    private void fillPayNames() {
        payTypes.put(0,"微信支付");
        payTypes.put(1,"刷卡支付");
        payTypes.put(2,"NFC 支付");
        payTypes.put(3,"支付宝支付");
        payTypes.put(4,"银联支付");
        payTypes.put(5,"二维码支付");
    }

    /**
     * 自定义按钮颜色
     */
    private TextView styleButton(TextView btn, FrameLayout.LayoutParams itemParams) {
        GradientDrawable btnDrawable = new GradientDrawable();
        // Stroke and fill share one colour, so the border does not show as a separate line.
        btnDrawable.setStroke(1, Color.parseColor("#56b0d4"));
        btnDrawable.setColor(Color.parseColor("#56b0d4"));
        btnDrawable.setCornerRadius(10);  //圆角半径值
        btnDrawable.setShape(GradientDrawable.RECTANGLE);

        btn.setTextColor(Color.parseColor("#FFFFFFFF"));
        btn.setGravity(Gravity.CENTER); // 组件内容的布局方向,当view内部内容小于他本身的时候起作用
        btn.setTextSize(textSize);
        btn.setLayoutParams(itemParams);
        AndroidUtils.setBackgroundCompat(btn,btnDrawable);   //设置背景
        return btn;
    }
}
