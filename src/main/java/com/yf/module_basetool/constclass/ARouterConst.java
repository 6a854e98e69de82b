/*
 * Holds the navigation paths used with the ARouter library as compile-time string constants,
 * grouped by the first path segment: common, user and agent. Callers pass a constant to the router
 * instead of spelling out the path. Each value must match, character for character, the path its
 * destination is registered under. A constant's name can change freely, but its value is what the
 * router looks up.
 */
package com.yf.module_basetool.constclass;

/**
 * ARouter访问路劲前缀常量管理类（命名规范：[模块名]/ACT_URL_[页面名]）
 */
public final class ARouterConst {
    /**
     * 公共 模块ARouter 地址
     **/
    public static final String ARouter_ACT_URL_COMMON_LOGON = "/common/ActCommonLogon";
    /**
     * ARouter treats the first segment of a path as its group, so every entry in this block
     * belongs to the common group.
     */
    public static final String ARouter_ACT_URL_COMMON_REGISTER = "/common/ActCommonRegister";
    public static final String ARouter_ACT_URL_COMMON_SETTING = "/common/ActCommonSetting";
    /**
     * Resolves to the ActCommonAuthProgress path; the router matches only this value, never the
     * constant's name.
     */
    public static final String ARouter_ACT_URL_COMMON_AUTH_RESULT = "/common/ActCommonAuthProgress";
    public static final String ARouter_ACT_URL_COMMOM_UPDATE_PWD = "/common/ActCommonUpdatePassword";
    public static final String ARouter_ACT_URL_COMMOM_FORGET_PWD = "/common/ActCommonForgetPassword";
    public static final String ARouter_ACT_URL_COMMOM_NEWS = "/common/ActCommonNews";
    public static final String ARouter_ACT_URL_COMMOM_NEWS_DETAIL = "/common/ActCommonNewsDetail";
    public static final String ARouter_ACT_URL_COMMOM_AUTH = "/common/ActCommonAuth";
    public static final String ARouter_ACT_URL_COMMOM_BANK_CARD = "/common/ActCommonBankCard";
    public static final String ARouter_ACT_URL_COMMOM_BANK_CARD_ADD = "/common/ActCommonBankCardAdd";
    public static final String ARouter_ACT_URL_COMMOM_BANK_CARD_SOURCE = "/common/ActCommonBankCardSource";
    /**
     * This path names its target SelectBranchBankActivity rather than following the ActCommon
     * prefix, and it still has to match its registration exactly.
     */
    public static final String ARouter_ACT_URL_COMMOM_BRANCH_BANK = "/common/SelectBranchBankActivity";

    /**
     * 商户 模块ARouter 地址
     **/
    public static final String ARouter_ACT_URL_USER_MAIN = "/user/ActUserMain";
    /**
     * All four values start with /user/, so the merchant-certification and card-validate pages
     * share the user group with the main page.
     */
    public static final String ARouter_ACT_URL_USER_BIND_DEVICE = "/user/ActUserBindingDevice";
    public static final String ARouter_ACT_URL_MERCHANT_AUTH = "/user/ActUserMerchantCertification";
    public static final String ARouter_ACT_URL_USER_BANKCARD_VALID = "/user/ActUserCreditCardValidate";

    /**
     * 代理商、销售 模块ARouter 地址
     **/
    public static final String ARouter_ACT_URL_AGENT_MAIN = "/agent/ActAgentMain";
    /**
     * Agent paths mix underscores, camel case and upper case, and ARouter compares paths as exact
     * strings, so a value retyped with different case or separators will not resolve.
     */
    public static final String ARouter_ACT_URL_AGENT_STUDY_LESSON = "/agent/StudyLesson";
    public static final String ARouter_ACT_URL_AGENT_LASTPRICE = "/agent/ActAgentLastPrice";
    public static final String ARouter_ACT_URL_AGENT_LASTPRICE_OBSERVE_DETAIL = "/agent/LastPrice_Observe_Detail";
    public static final String ARouter_ACT_URL_AGENT_SEARCH_RESULT = "/agent/SearchResult";
    public static final String ARouter_ACT_URL_AGENT_INVALID_RATE = "/agent/Invalid_Rate";

    /**
     * The change-price paths group the screening, search, detail, record and terminal pages under
     * the same agent group.
     */
    public static final String ARouter_ACT_URL_AGENT_SCREEN_CHANGEPRICE = "/agent/Screen_ChangePrice";
    public static final String ARouter_ACT_URL_AGENT_SEARCH_CHANGEPRICE_RESULT = "/agent/SearchChangePriceResult";
    public static final String ARouter_ACT_URL_AGENT_CHANGEPRICE_DETAIL = "/agent/ChangePrice_Detail";
    public static final String ARouter_ACT_URL_AGENT_CHANGEPRICE_RECORD = "/agent/ChangePrice_Record";
    public static final String ARouter_ACT_URL_AGENT_TERMINAL_CHANGEPRICE = "/agent/TerminalChangePrice";


    public static final String ARouter_ACT_URL_AGENT_CALLBACK_RECOD = "/agent/CallBackRecord";
    /**
     * The upper-case DETAIL is part of the path, so a lookup with Detail would not find this page.
     */
    public static final String ARouter_ACT_URL_AGENT_CALLBACK_DETAIL = "/agent/CallBackDETAIL";
    public static final String ARouter_ACT_URL_AGENT_TERMINAL_CALLBACK = "/agent/TerminalCallBackActivity";

    /**
     * The list page and the detail page differ only by the Detail suffix, so the two values are
     * distinct routes.
     */
    public static final String ARouter_ACT_URL_AGENT_HEXIAO = "/agent/HeXiao";
    public static final String ARouter_ACT_URL_AGENT_HEXIAO_DETAIL = "/agent/HeXiaoDetail";



    public static final String ARouter_ACT_URL_AGENT_CHANNEL_MINE_TERMINAL = "/agent/Channel_Mine_Terminal";
    /**
     * Terminal_Detail is used as a separate route from Channel_Mine_Terminal even though both
     * concern terminals.
     */
    public static final String ARouter_ACT_URL_AGENT_TERMINAL_DETAIL = "/agent/Terminal_Detail";
    public static final String ARouter_ACT_URL_AGENT_TAKEMONEY_RECORD = "/agent/TakeMoneyRecord";

}
