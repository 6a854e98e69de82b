/*
 * Shows fixed help text in a TextView built in code, with no layout resource.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 刷卡帮助
 */
public class HelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("1. 打开刷卡器并在系统设置中完成蓝牙配对\n2. 在列表中选择刷卡器\n3. 按提示刷卡或插卡");
        setContentView(text);
    }
}
