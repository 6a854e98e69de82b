/*
 * Serializable holder for a list of MCCCodeBean items; both the list and its elements must be
 * Serializable for serialization to succeed.
 */
package com.yf.module_bean.publicbean;

import com.yf.module_bean.agent.home.MCCCodeBean;

import java.io.Serializable;
import java.util.List;

public class MCCCods implements Serializable {
    public List<MCCCodeBean> mccCodes;

    public List<MCCCodeBean> getMccCodes() {
        return mccCodes;
    }

    public void setMccCodes(List<MCCCodeBean> mccCodes) {
        this.mccCodes = mccCodes;
    }
}
