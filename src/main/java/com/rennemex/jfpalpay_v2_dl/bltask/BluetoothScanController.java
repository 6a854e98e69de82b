/*
 * Finds nearby Bluetooth card readers by listening for discovery broadcasts. The constructor
 * starts a scan at once: startScanDevice registers this receiver for ACTION_FOUND and starts
 * discovery, onReceive filters each found device by name and reports matches, and stopScanDevice
 * unregisters and cancels. The scanning flag links the two calls, so the receiver is registered
 * once per scan and is unregistered only if it was registered.
 */
package com.rennemex.jfpalpay_v2_dl.bltask;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 蓝牙搜索刷卡器：名称以 swiperList 中某一类型开头（且 snList 为空或含其名称）的设备，
 * 以 "名称&地址&类型" 报给 ScanCallback
 */
public class BluetoothScanController extends BroadcastReceiver {

    public interface ScanCallback {
        void onDeviceFound(String device);
    }

    public final Context context;
    public final String[] swiperList;
    public final String[] snList;
    public final ScanCallback callback;
    public boolean scanning;

    public BluetoothScanController(Context context, String[] swiperList, String[] snList, ScanCallback callback) {
        this.context = context;
        // A null type list becomes empty, so the loop in onReceive runs zero times and no device
        // is ever reported.
        this.swiperList = swiperList == null ? new String[0] : swiperList;
        this.snList = snList;
        this.callback = callback;
        startScanDevice();
    }

    public void startScanDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || scanning) {
            return;
        }
        // The receiver is registered and the flag set before discovery starts. If startDiscovery
        // throws SecurityException, the flag stays true, so stopScanDevice still unregisters the
        // receiver.
        context.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        scanning = true;
        try {
            adapter.startDiscovery();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stopScanDevice() {
        if (scanning) {
            scanning = false;
            context.unregisterReceiver(this);
            try {
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        String name = device == null ? null : device.getName();
        if (name == null) {
            return;
        }
        for (String type : swiperList) {
            // Only the name is upper-cased, so each type is compared as stored: name "m60-01" with
            // type "M60" matches. The serial list is checked against the unchanged name, and a
            // null or empty list accepts any name. The first matching type is reported and the
            // loop stops.
            if (name.toUpperCase().startsWith(type) && (snList == null || snList.length == 0 || java.util.Arrays.asList(snList).contains(name))) {
                callback.onDeviceFound(name + "&" + device.getAddress() + "&" + type);
                return;
            }
        }
    }
}
