package com.rennemex.jfpalpay_v2_ui.pay;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;

import java.util.List;

/**
 * 刷卡器插件加载完成：记下可用的驱动
 */
public class ResLoadCallback {
    public final PayManager manager;

    public ResLoadCallback(PayManager manager) {
        this.manager = manager;
    }

    public void onLoaded(List<DLBean> modes) {
        manager.modeLists.clear();
        manager.modeLists.addAll(modes);
    }
}
