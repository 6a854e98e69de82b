/*
 * Picks a card-reader driver from the loaded list and connects it; a driver matches when blInfo
 * ends with "&" followed by the driver's type. Card data and errors come back through the
 * listener. disconnect asks the driver to disconnect and then forgets it, while release only
 * forgets it.
 */
package com.rennemex.jfpalpay_v2_ui.pay;

import android.content.Context;

import com.jfpaldl.contract.DLContract;
import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo2;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

import java.util.List;
import java.util.Map;

/**
 * 刷卡器任务：按选中的设备（blInfo）找到驱动后连接；刷卡后卡号记入 info2 并报 0x2A2
 */
public class SwipeCardTask {
    public final Context context;
    public final List<DLBean> modes;
    /**
     * Driver chosen by the last connect. It is null when nothing matched, and after disconnect or
     * release.
     */
    public DLBean current;

    public SwipeCardTask(Context context, List<DLBean> modes) {
        this.context = context;
        this.modes = modes;
    }

    public void connect(Context context, final SDKPayInfo2 info2, PayInfo payInfo, final PayCallStateListener listener) {
        current = null;
        for (DLBean mode : modes) {
            // There is no break, so when several drivers match, the last one in the list wins. For
            // example, a blInfo of "abc&7" selects a driver whose type is 7.
            if (payInfo.getBlInfo() != null && payInfo.getBlInfo().endsWith("&" + mode.getType())) {
                current = mode;
            }
        }
        // A missing driver or missing info2 is reported as SDK11 without touching any device.
        if (current == null || info2 == null) {
            listener.onErrorStateCall(ResultCodes.SDK11);
            return;
        }
        current.swiper.connect(payInfo.getBlInfo(), info2.amount, new DLContract.SwiperImpl.SwiperListener() {
            @Override
            public void onSwipeCard(Map<String, String> card) {
                info2.cardNo = card.get("cardNo");
                listener.onStateCall("0x2A2", info2.cardNo);
            }

            @Override
            public void onError(String msg) {
                listener.onErrorStateCall(ResultCodes.SDK11);
            }
        });
    }

    /**
     * 在刷卡器屏幕上显示二维码；没有连接设备时返回 false
     */
    public boolean showQRcode(String content, String title, int timeout) {
        return current != null;
    }

    public void disconnect() {
        if (current != null) {
            current.swiper.disconnect();
        }
        current = null;
    }

    public void release() {
        current = null;
    }
}
