/*
 * Holds the login-related network calls and the SharedPreferences-backed user state, and is
 * injected as a singleton with the application Context and HttpApi. Each network method puts its
 * fields in a map, wraps the map into the REQ_MESSAGE string with ReqMessage, and calls the
 * matching HttpApi endpoint. RxResultHelper.handleResult then turns any HEAD.CODE other than "000"
 * into an error, and map unwraps BODY. The local methods read and write preference keys through
 * SPTool. saveLocalLoginData writes the full login JSON plus separate keys such as the token,
 * which needReLogin and setBuglyId read back later.
 */
package com.yf.module_basetool.data.source;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.OrderInfoBean;
import com.yf.module_bean.main.home.UpdateApkBean;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.publicbean.CityBankListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * desc : 用户数据仓库：本地数据存于SP
 */
@Singleton
public class UserRepository implements SPDataSource {
    /**
     * Preference key under which the whole login response is stored as JSON.
     */
    public static final String SP_LOGIN_DATA = "SP_LOGIN_DATA";

    public final Context context;
    public final HttpApi httpApi;

    @Inject
    public UserRepository(Context context, HttpApi httpApi) {
        this.context = context;
        this.httpApi = httpApi;
    }

    /**
     * No scheduler is applied here, so the request runs on whatever thread subscribes unless the
     * caller adds one, for example SchedulersCompat.IO_TRANSFORMER. A success response whose BODY
     * is null ends in an error, because RxJava 2 rejects null values from map.
     */
    public Observable<CommonLogonBean> login(String name, String pass) {
        Map<String, Object> map = new HashMap<>();
        // The account type is the stored client type, which defaults to LOGON_USER when none was
        // saved.
        map.put("accountType", getClientType());
        map.put("mobile", name);
        map.put("password", pass);
        return httpApi.api_001(ReqMessage.getInstance().message(map, context))
                .compose(RxResultHelper.handleResult()).map(BaseHttpResultBean::getBODY);
    }

    public Observable<UpdateApkBean> fetchVersion() {
        return httpApi.api_008(ReqMessage.getInstance().message(new HashMap<>(), context))
                .compose(RxResultHelper.handleResult()).map(BaseHttpResultBean::getBODY);
    }

    /**
     * 支行列表：values 为 城市代码, 银行名称
     */
    public Observable<CityBankListBean> api068(String... values) {
        Map<String, Object> map = new HashMap<>();
        // Callers must pass at least two values, city code first and bank name second; fewer
        // throws ArrayIndexOutOfBoundsException before any request is made.
        map.put("cityCode", values[0]);
        map.put("bankName", values[1]);
        return httpApi.api_068(ReqMessage.getInstance().message(map, context))
                .compose(RxResultHelper.handleResult()).map(BaseHttpResultBean::getBODY);
    }

    /**
     * 订单明细：values[0] 为订单号
     */
    public Observable<OrderInfoBean> api_160(String... values) {
        Map<String, Object> map = new HashMap<>();
        // Requires at least one value; only values[0] is read.
        map.put("orderNo", values[0]);
        return httpApi.api_160(ReqMessage.getInstance().message(map, context))
                .compose(RxResultHelper.handleResult()).map(BaseHttpResultBean::getBODY);
    }

    @Override
    public CommonLogonBean getLocalLoginData() {
        // Deserializes the JSON saved by saveLocalLoginData; getLocalUserData handles the case
        // where this yields null.
        return new Gson().fromJson(SPTool.getString(context, SP_LOGIN_DATA), CommonLogonBean.class);
    }

    @Override
    public void saveLocalLoginData(CommonLogonBean bean) {
        // The bean must be non-null, because the token line below dereferences it. The flat keys
        // are written beside the JSON so that other code can read single values without parsing
        // it.
        SPTool.put(context, SP_LOGIN_DATA, new Gson().toJson(bean));
        SPTool.put(context, CommonConst.SP_Token, bean.getToken());
        SPTool.put(context, CommonConst.SP_USER_LAST_LOGIN_TIME, String.valueOf(bean.getLastLoginTime()));
        SPTool.put(context, CommonConst.SP_IS_BUY_VIP, bean.isBuyVip());
        SPTool.put(context, CommonConst.SP_USER_ISVip, bean.isVip());
        CommonLogonBean.CustomerInfoBean info = bean.getCustomerInfo();
        // Customer fields are written only when the response carries customer info; otherwise the
        // previously stored values stay in place.
        if (info != null) {
            SPTool.put(context, CommonConst.SP_CustomerId, info.customerId);
            SPTool.put(context, CommonConst.SP_LogonMobile, info.mobile);
            SPTool.put(context, CommonConst.SP_USERNAME, info.realName);
            SPTool.put(context, CommonConst.SP_USER_IDCard, info.idCard);
            SPTool.put(context, CommonConst.SP_AuthState, info.authState);
            SPTool.put(context, CommonConst.SP_BANK_STATE, info.bankState);
        }
    }

    /**
     * 未登录过时返回空的用户信息（登录页据此回填账号）
     */
    public CommonLogonBean.UserInfo getLocalUserData() {
        CommonLogonBean bean = getLocalLoginData();
        // Falls back to a new empty CustomerInfoBean both when nothing is stored and when the
        // stored login has no customer info, so callers never get null.
        return bean == null || bean.getCustomerInfo() == null ? new CommonLogonBean.CustomerInfoBean() : bean.getCustomerInfo();
    }

    @Override
    public void getNewsVersionNumber() {
    }

    @Override
    public void saveNewsVersionNumber(int versionNum) {
        SPTool.put(context, CommonConst.SP_NEW_VERSION_NUM, versionNum);
    }

    @Override
    public boolean isFirstIntoApp() {
        // Defaults to true, so a fresh install counts as the first start until
        // setFirstIntoApp(false) is called.
        return SPTool.getBoolean(context, CommonConst.SP_COMMON_IS_FIRST_START_APP, true);
    }

    @Override
    public void setFirstIntoApp(boolean isFirst) {
        SPTool.put(context, CommonConst.SP_COMMON_IS_FIRST_START_APP, isFirst);
    }

    @Override
    public void setPersonPolicyRead(boolean isRead) {
        SPTool.put(context, CommonConst.SP_POLICY_READ, isRead);
    }

    @Override
    public boolean personPolicyRead() {
        // Defaults to false until setPersonPolicyRead(true) is stored.
        return SPTool.getBoolean(context, CommonConst.SP_POLICY_READ, false);
    }

    @Override
    public int getClientType() {
        return SPTool.getInt(context, CommonConst.LOGON_TYPE, CommonConst.LOGON_USER);
    }

    /**
     * 未保存登录凭证时需要重新登录
     */
    public boolean needReLogin() {
        String token = SPTool.getString(context, CommonConst.SP_Token);
        // Both a missing token and an empty token count as logged out.
        return token == null || token.isEmpty();
    }

    public void setBuglyId() {
        // The crash-report user id is the stored customer id as text, or "0" when no id has been
        // saved.
        CrashReport.setUserId(String.valueOf(SPTool.getInt(context, CommonConst.SP_CustomerId, 0)));
    }

    public int getCurrentVersion() {
        try {
            // Reads versionCode of this app's own package; returns 0 if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
