/*
 * Builds one DLBean per type listed in the dl.drivers system property, then hands the list and a
 * new StandInNfcTask to the callback before returning.
 */
package com.rennemex.jfpalpay_v2_dl.loadrestask;

import android.content.Context;

import com.jfpaldl.contract.StandInNfcTask;
import com.jfpaldl.contract.StandInReader;
import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.rennemex.jfpalpay_v2_ui.pay.ResLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载刷卡器插件：系统属性 dl.drivers（逗号分隔的设备类型）列出已装的驱动；插件即 stubs 中的读卡器替身
 */
public class LoadSDKResTask {

    public void loadResFile(Context context, ResLoadCallback callback) {
        List<DLBean> modes = new ArrayList<>();
        // An unset property splits into a single empty string, which the isEmpty check skips,
        // giving an empty list; "a,,b" yields two entries.
        for (String type : System.getProperty("dl.drivers", "").split(",")) {
            if (!type.isEmpty()) {
                modes.add(new DLBean(type, new StandInReader()));
            }
        }
        callback.onLoaded(modes, new StandInNfcTask());
    }
}
