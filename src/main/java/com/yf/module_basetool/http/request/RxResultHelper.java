/*
 * Gatekeeper placed right after each HttpApi call: it passes successful envelopes through and
 * fails the stream on any other code.
 */
package com.yf.module_basetool.http.request;

import com.yf.module_basetool.http.exception.RetrofitException;

import io.reactivex.ObservableTransformer;

/**
 * 统一处理返回结果：HEAD.CODE 不是 "000" 时转成错误（带服务器的 CODE 和 MSG），成功时原样把整个报文交给观察者
 */
public class RxResultHelper {

    public static <T> ObservableTransformer<BaseHttpResultBean<T>, BaseHttpResultBean<T>> handleResult() {
        return upstream -> upstream.map(result -> {
            // Calling equals on the literal keeps a null CODE from throwing and treats it as a
            // failure; a null HEAD throws NullPointerException, which map delivers as an error.
            if (!"000".equals(result.getHEAD().getCODE())) {
                throw new RetrofitException.ResponseThrowable(result.getHEAD().getCODE(), result.getHEAD().getMSG());
            }
            return result;
        });
    }
}
