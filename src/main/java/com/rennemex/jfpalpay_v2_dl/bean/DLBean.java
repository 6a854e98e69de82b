/*
 * Pairs a device type string with the swiper object that handles it.
 */
package com.rennemex.jfpalpay_v2_dl.bean;

import com.jfpaldl.contract.DLContract;

/**
 * 一个刷卡器驱动（插件）：支持的设备类型（MS、MT ...）和它的刷卡器任务
 */
public class DLBean {
    public String type;
    public DLContract.SwiperImpl swiper;

    public DLBean(String type, DLContract.SwiperImpl swiper) {
        this.type = type;
        this.swiper = swiper;
    }

    /**
     * Only type has a getter; swiper is read through its public field.
     */
    public String getType() {
        return type;
    }
}
