/*
 * Pairs a merchant category code with its name. It implements Serializable, so an instance can be
 * stored in an Android Bundle or Intent extra.
 */
package com.yf.module_bean.agent.home;

import java.io.Serializable;

public class MCCCodeBean implements Serializable {

    public String mccCode;
    public String mccName;

    public String getMccCode() {
        return mccCode;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }
}
