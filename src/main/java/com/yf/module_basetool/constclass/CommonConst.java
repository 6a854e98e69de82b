/*
 * Collects app-wide constants: date patterns, integer codes passed between screens, login role
 * numbers, key names for stored values and intent extras, and image type flags. Most members are
 * static final with constant initializers. Java inlines those into the code that uses them, so
 * changing a value means recompiling that code too. The fields for the org code, the sale type and
 * the two Bugly IDs are static but not final. They are read at runtime and can be reassigned.
 */
package com.yf.module_basetool.constclass;

/**
 * 项目常量管理类
 */
public final class CommonConst {

    /**
     * 商户在测试环境和生产环境的代理商编号（accountCode）
     */
    public static final String TEST_AGENT_ID = "99999999999";

    /**
     * 日期格式
     */
    public static final String DATE_PATTERN_TO_DAY = "yyyy-MM-dd";
    /**
     * In these patterns MM is the month and mm the minutes, and HH is a 24-hour clock; a time of
     * 2:05 pm prints as 14:05 here and as 14:05:00 with the seconds pattern.
     */
    public static final String DATE_PATTERN_TO_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String DATE_PATTERN_TO_SECOND = "yyyy-MM-dd HH:mm:ss";

    /**
     * Intent传参
     * （命名规范：还是按照模块来定义）
     */
    public static final int WITHDRAW_TYPE = 111;
    /**
     * Every request and result code here is a distinct value under 1000. It therefore fits the
     * 16-bit limit that FragmentActivity puts on request codes, and a result handler can tell the
     * replies apart by the int alone.
     */
    public static final int WITHDRAW_RESULT = 333;
    public static final int AUTHOR_RESULT_CODE = 222;
    public static final int BANK_RQ_CODE = 999;
    public static final int CHANEL_RQ_CODE = 888;
    public static final int CAMERA_RQ_CODE = 777;
    /**
     * 778 and 779 follow CAMERA_RQ_CODE at 777, so the three camera requests stay distinguishable
     * from each other.
     */
    public static final int MERCHANT_CAMERA_RQ_CODE = 778;
    public static final int MERCHANT_CAMERA_BANK_RQ_CODE = 779;
    public static final int BANK_Result_CODE = 886;
    public static final int RV_PAGE_SIZE = 20;   // RecyclerView每一页的显示数量


    /**
     * 登录用户角色
     * （命名规范：LOGON_[角色]）
     */
    public static final int LOGON_USER = 1;  // 商户
    public static final int LOGON_AGENT = 2;  // 代理
    public static final int LOGON_SALE = 3;  // 销售


    /**
     * Names the stored role, whose value is one of LOGON_USER, LOGON_AGENT or LOGON_SALE.
     */
    public static final String LOGON_TYPE = "LOGON_TYPE";  // 1-商户，2-代理商，3-销售
    /**
     * Not final, so this key is not inlined into callers, and any reassignment changes the key
     * that later reads and writes use.
     */
    public static String SP_ORGCODE = "SP_ORGCODE";
    public static String SP_ISSALETYPE = "SP_ISSALETYPE";

    public static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static String BUGLY_AGENT_APP_ID = "YOUR_BUGLY_AGENT_APP_ID";


    public static final String PERSONAL_AUTHOR = "personal_author";
    public static final String PERSONAL_AUTHOR_TIME = "personal_author_time";

    /**
     * Code that uses these as keys sees only the string value, so SP_AuthState works under
     * SP_authState and SP_USER_IDCard under SP_USER_IdCard, and string keys match
     * case-sensitively.
     */
    public static final String SP_GET_MAC = "sp_get_mac";
    public static final String SP_LogonMobile = "SP_LogonMobile";
    public static final String SP_BIND_DEVICE_STATUS = "SP_BIND_DEVICE_STATUS";
    public static final String SP_PASSWORDSTATUS = "SP_PASSWORDSTATUS";
    public static final String SP_AUTHENTICATIONSTATUS = "SP_AUTHENTICATIONSTATUS";
    public static final String SP_EXAMINE_STATE = "SP_EXAMINE_STATE";
    public static final String SP_USERNAME = "SP_USERNAME";
    public static final String SP_Token = "SP_Token";
    public static final String SP_CustomerId = "SP_CustomerId";
    public static final String SP_AuthState = "SP_authState";  //0-待认证，1-待审核，2-审核通过，3-审核驳回

    public static final String SP_DEVICE_IS_ACT = "SP_DEVICE_IS_ACT";   //是否激活设备  yes  no
    public static final String SP_DEVICE_ACT_AMOUNT = "SP_DEVICE_ACT_AMOUNT";// 激活价格
    public static final String SP_USER_IDCard = "SP_USER_IdCard";
    public static final String SP_LogonPWD = "SP_LogonPwd";

    /**
     * Each of the seven sale keys has a value equal to its constant name.
     */
    public static final String SP_SALE_EMAIL="SP_SALE_EMAIL";
    public static final String SP_SALE_MOBILE="SP_SALE_MOBILE";
    public static final String SP_SALE_OPID="SP_SALE_OPID";
    public static final String SP_SALE_ORGNAME="SP_SALE_ORGNAME";
    public static final String SP_SALE_REALNAME="SP_SALE_REALNAME";
    public static final String SP_SALE_ROLENAME="SP_SALE_ROLENAME";
    public static final String SP_SALE_USERNAME="SP_SALE_USERNAME";

    /**
     * New Auth
     */
    public static final String SP_KH_XY_APPLYTYPE="SP_KH_XY_APPLYTYPE";
    public static final String SP_BANK_STATE="SP_BANK_STATE";

    /**
     * 是否第一次启动APP
     */
    public static final String SP_COMMON_IS_FIRST_START_APP = "COMMON_IS_FIRST_START_APP";
    /**
     * 新版本版本号
     */
    public static final String SP_NEW_VERSION_NUM = "sp_new_version_num";

    /**
     * Like SP_NEW_VERSION_NUM and SP_GET_MAC, this value is all lower case, unlike most keys here.
     */
    public static final String SP_USER_LAST_LOGIN_TIME = "sp_user_last_login_time";

    public static final String KEY_TERMINAL_TYPE = "KEY_TERMINAL_TYPE";
    public static final String KEY_KAIHU_TYPE = "KEY_KAIHU_TYPE";

    /**
     * 银行卡选择key
     */
    public static final String KEY_BANK_SELECT_TYPE = "KEY_BANK_SELECT_TYPE";

    /**
     * 身份认证信息
     */
    public static final String SP_INVITATION_CODE = "SP_INVITATION_CODE";
    /**
     * The value is SP_IS_BY_VIP, so anything stored with this key sits under that spelling, not
     * under the constant's name.
     */
    public static final String SP_IS_BUY_VIP = "SP_IS_BY_VIP";
    public static final String SP_REMEMBER_PWD_STATUS = "SP_REMEMBER_PWD_STATUS";
    public static final String SP_AGENT_LEVEL = "SP_AGENT_LEVEL";
    public static final String SP_REMARKNODE = "SP_REMARKNODE";
    public static final String SP_QR_URL = "SP_QR_URL";
    public static final String SP_POLICY_READ = "SP_POLICY_READ";
    public static final String SP_USER_ISVip = "SP_USER_ISVip";

    /**
     * 终端页选择状态
     */
    public static final String KEY_TERMINALFROM_TYPE = "KEY_FROM_TYPE";

    public static final String KEY_NEWS_TYPE = "KEY_NEWS_TYPE";

    public static final String KEY_CALLBACK_TYPE = "KEY_NEWS_TYPE";

    /**
     * The names and values differ here: Cloud_RaStatus is CLOUD_RASTATUS and ISQRRATE is
     * KEY_ISQRRATE.
     */
    public static final String Cloud_RaStatus = "CLOUD_RASTATUS";
    public static final String ISQRRATE = "KEY_ISQRRATE";


    //消息中心 页面 点击 item 需要根据类型跳转到不同的页面
    public static final String COMMON_NEWS_READ_STATUS="COMMON_NEWS_READ_STATUS";//状态   0 未读 1 已读


    /**
     * Each detail key's value extends COMMON_NEWS_DETAIL with a suffix, so none of them equals
     * that base key.
     */
    public static final String COMMON_NEWS_DETAIL = "COMMON_NEWS_DETAIL";

    public static final String COMMON_NEWS_TYPE="COMMON_NEWS_TYPE";
    public static final String COMMON_NEWS_DETAIL_TYPE = "COMMON_NEWS_DETAIL_TYPE";
    public static final String COMMON_NEWS_DETAIL_MESSAGE_ID="COMMON_NEWS_DETAIL_MESSAGE_ID";
    public static final String COMMON_NEWS_DETAIL_TIME="COMMON_NEWS_DETAIL_TIME";
    public static final String COMMON_NEWS_DETAIL_TITLE="COMMON_NEWS_DETAIL_TITLE";

    /**
     * 照片类型标志
     *  1：手持身份证
     *  2：代理商身份证正面（运营版暂不用）
     *  3：代理商身份证背面（运营版暂不用）
     */
    public static final int KEY_IMAGETYPE_ONE = 1;
    public static final int KEY_IMAGETYPE_TWO = 2;
    public static final int KEY_IMAGETYPE_THREE = 3;
    /**
     * Value 4 is not described in the comment above, and it differs from the three flags that are
     * described.
     */
    public static final int KEY_IMAGETYPE_FOUR = 4;
}
