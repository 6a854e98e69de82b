/*
 * Holds the single auth state code returned after submitting real-name authentication.
 */
package com.yf.module_bean.publicbean;

/**
 * 提交实名认证的结果：认证状态（1未认证，2认证中，3认证成功，10认证失败）
 */
public class AuthBean {

    public int authState;

    public int getAuthState() {
        return authState;
    }
}
