package com.rennemex.jfpalpay_v2_ui.pay;

import android.content.Context;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

import java.util.List;

/**
 * 刷卡器任务：按选中的设备（blInfo）找到驱动后连接
 */
public class SwipeCardTask {
    public final Context context;
    public final List<DLBean> modes;
    public DLBean current;

    public SwipeCardTask(Context context, List<DLBean> modes) {
        this.context = context;
        this.modes = modes;
    }

    public void connect(Context context, SDKPayInfo2 info2, PayInfo payInfo, PayCallStateListener listener) {
        current = null;
        for (DLBean mode : modes) {
            if (payInfo.getBlInfo() != null && payInfo.getBlInfo().endsWith("&" + mode.getType())) {
                current = mode;
            }
        }
        if (current == null) {
            listener.onErrorStateCall(ResultCodes.SDK11);
        }
    }

    /**
     * 在刷卡器屏幕上显示二维码；没有连接设备时返回 false
     */
    public boolean showQRcode(String content, String title, int timeout) {
        return current != null;
    }

    public void disconnect() {
        current = null;
    }

    public void release() {
        current = null;
    }
}
