/*
 * Nested result with two separate codes, the outer one and the one in result.mate. Reading
 * getResult().getMate().getCode() throws a NullPointerException if result or mate is absent, so
 * callers check each level.
 */
package com.yf.module_bean.publicbean;

/**
 * 金付通支付结果（支付页返回的 JSON）：code 为外层结果，result.mate 为交易结果
 */
public class JiFuPayResultBean {

    public String code;
    public ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        public MateBean mate;

        public MateBean getMate() {
            return mate;
        }

        public static class MateBean {

            public String code;
            public String msg;

            public String getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
