/*
 * Turns any request failure into a code and message through RetrofitException, logs them with
 * Timber, and always shows the message as a short toast. For code "001", it also opens the login
 * screen through ARouter, choosing user or agent login from the stored logon type.
 */
package com.yf.module_basetool.http.exception;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.constclass.ARouterConst;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.utils.SPTool;

import timber.log.Timber;

/**
 * 全局处理服务器错误
 */
public class NetworkError {

    public static void error(Context context, Throwable throwable) {

        // 可以在此统一处理服务器抛出的异常（不使用系统的能更清楚区分一些问题）
        RetrofitException.ResponseThrowable rt = RetrofitException.retrofitException(throwable);
        Timber.d("code = " + rt.code + " ==> " + rt.message);
        switch (rt.code) {
            case "001":
                // 账户得到错误消息
                Toast.makeText(context, rt.message, Toast.LENGTH_SHORT).show();
                // A missing preference counts as a user login. Any stored value other than
                // LOGON_USER opens the agent login.
                int type = SPTool.getInt(context, CommonConst.LOGON_TYPE, CommonConst.LOGON_USER);
                if (type == CommonConst.LOGON_USER) {
                    ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_COMMON_LOGON)
                            .withTransition(android.R.anim.slide_out_right, android.R.anim.slide_in_left)
                            .withInt(CommonConst.LOGON_TYPE, CommonConst.LOGON_USER)
                            .navigation();
                } else {
                    ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_COMMON_LOGON)
                            .withTransition(android.R.anim.slide_out_right, android.R.anim.slide_in_left)
                            .withInt(CommonConst.LOGON_TYPE, CommonConst.LOGON_AGENT)
                            .navigation();
                }
                break;
            // These codes currently get the same single toast as the default branch.
            case "1000":
            case "1001":
            case "1002":
            case "1003":
            case "1005":
                Toast.makeText(context, rt.message, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, rt.message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
