/*
 * Generic event on RxBus2 carrying a status code and an optional text.
 */
package com.yf.module_basetool.event.bean;

/**
 * RxBus2 通用事件：status 为事件码（如 205~211），contentStr 为附带内容
 */
public class RxResultBean {

    public int status;
    public String contentStr;

    public RxResultBean(int status) {
        this.status = status;
    }

    public RxResultBean(int status, String contentStr) {
        this.status = status;
        this.contentStr = contentStr;
    }
}
