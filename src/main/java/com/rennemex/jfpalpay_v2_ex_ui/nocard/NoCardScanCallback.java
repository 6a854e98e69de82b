/*
 * Adds each reported reader to NoCardSwiperActivity's static device list unless it is already
 * there, then refreshes the list adapter.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import com.rennemex.jfpalpay_v2_dl.bltask.BluetoothScanController;

/**
 * 搜到的刷卡器加入列表（不重复）
 */
public class NoCardScanCallback implements BluetoothScanController.ScanCallback {
    public final NoCardSwiperActivity activity;

    public NoCardScanCallback(NoCardSwiperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceFound(String device) {
        // Whole "name&address&type" strings are compared, so repeated discovery broadcasts for one
        // device add a single row.
        if (!NoCardSwiperActivity.getDeviceList().contains(device)) {
            NoCardSwiperActivity.getDeviceList().add(device);
            NoCardSwiperActivity.getDeviceAdapter(activity).notifyDataSetChanged();
        }
    }
}
