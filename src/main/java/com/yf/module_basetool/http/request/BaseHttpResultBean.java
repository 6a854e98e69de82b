/*
 * Response envelope whose HEAD carries the status code and message, and whose BODY carries the
 * endpoint-specific data of type T.
 */
package com.yf.module_basetool.http.request;

/**
 * 接口返回的报文：HEAD（CODE "000" 表示成功，MSG 为服务器的提示）和 BODY（各接口自己的数据）
 */
public class BaseHttpResultBean<T> {

    public HeadBean HEAD;
    public T BODY;

    public HeadBean getHEAD() {
        return HEAD;
    }

    public T getBODY() {
        return BODY;
    }

    public static class HeadBean {
        public String CODE;
        public String MSG;

        public String getCODE() {
            return CODE;
        }

        public String getMSG() {
            return MSG;
        }
    }
}
