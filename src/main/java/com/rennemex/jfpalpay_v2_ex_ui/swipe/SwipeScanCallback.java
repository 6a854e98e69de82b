/*
 * Adds each reported reader to SwipeCardActivity's static device list unless it is already there,
 * then refreshes the list adapter.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import com.rennemex.jfpalpay_v2_dl.bltask.BluetoothScanController;

/**
 * 搜到的刷卡器加入列表（不重复）
 */
public class SwipeScanCallback implements BluetoothScanController.ScanCallback {
    public final SwipeCardActivity activity;

    public SwipeScanCallback(SwipeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceFound(String device) {
        // Whole "name&address&type" strings are compared, so repeated discovery broadcasts for one
        // device add a single row.
        if (!SwipeCardActivity.getDeviceList().contains(device)) {
            SwipeCardActivity.getDeviceList().add(device);
            SwipeCardActivity.getDeviceAdapter(activity).notifyDataSetChanged();
        }
    }
}
