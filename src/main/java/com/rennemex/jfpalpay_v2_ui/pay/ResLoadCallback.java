/*
 * When plugins finish loading, replaces the manager's driver list in place and builds a fresh NFC
 * reader around the given task.
 */
package com.rennemex.jfpalpay_v2_ui.pay;

import com.jfpaldl.contract.DLContract;
import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.rennemex.jfpalpay_v2_dl.nfctask.NfcTradeManager;

import java.util.List;

/**
 * 刷卡器插件加载完成：记下可用的驱动和 NFC 读卡任务
 */
public class ResLoadCallback {
    public final PayManager manager;

    public ResLoadCallback(PayManager manager) {
        this.manager = manager;
    }

    public void onLoaded(List<DLBean> modes, DLContract.NFCTaskImpl nfcTask) {
        // Clearing and refilling keeps the same list object, so anything already holding modeLists
        // sees the new entries.
        manager.modeLists.clear();
        manager.modeLists.addAll(modes);
        manager.nfcSwingCardTask = new NfcSwingCardTask(new NfcTradeManager(nfcTask));
    }
}
