/*
 * Maps any error from a request chain to a ResponseThrowable with a code and a message for
 * display.
 */
package com.yf.module_basetool.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求中的错误转成错误码和提示：服务器返回的错误保留它的 CODE/MSG（"001" 为登录失效），本地错误用 1000-1005
 */
public class RetrofitException {

    public static ResponseThrowable retrofitException(Throwable e) {
        // Errors already built by RxResultHelper pass through, so the server's own CODE and MSG
        // survive.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        } else if (e instanceof HttpException) {
            return new ResponseThrowable("1003", "网络错误");
        } else if (e instanceof JsonParseException) {
            return new ResponseThrowable("1001", "解析错误");
        } else if (e instanceof SSLException) {
            return new ResponseThrowable("1005", "证书验证失败");
        } else if (e instanceof IOException) {
            return new ResponseThrowable("1002", "连接失败");
        }
        return new ResponseThrowable("1000", "未知错误");
    }

    public static class ResponseThrowable extends RuntimeException {
        public String code;
        public String message;

        public ResponseThrowable(String code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
