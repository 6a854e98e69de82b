package com.yf.module_bean.publicbean;

/**
 * 支付界面返回的结果（com.rennemex.jfpalpay.msg）：code 0000 成功、0001 网络异常、0002 取消；mate 为交易本身的结果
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
