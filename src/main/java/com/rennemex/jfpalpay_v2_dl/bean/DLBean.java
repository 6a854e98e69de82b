package com.rennemex.jfpalpay_v2_dl.bean;

/**
 * 一个刷卡器驱动（插件）：支持的设备类型（MS、MT ...）
 */
public class DLBean {
    public String type;

    public DLBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
