/*
 * Declares, without implementing, getters and setters for a saved login bean, a news version
 * number, first-launch and policy-read flags, plus a client type.
 */
package com.yf.module_basetool.data.source;

import com.yf.module_bean.main.logon.CommonLogonBean;

/**
 * desc : SP
 */
public interface SPDataSource extends DataSource {
    CommonLogonBean getLocalLoginData();
    void saveLocalLoginData(CommonLogonBean commonLogonBean);
    void getNewsVersionNumber();
    void saveNewsVersionNumber(int versionNum);
    boolean isFirstIntoApp();
    void setFirstIntoApp(boolean isFirst);

    void setPersonPolicyRead(boolean isRead);
    boolean personPolicyRead();
    /**
     * Only a reader is declared for the client type.
     */
    int getClientType();
}
