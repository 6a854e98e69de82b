/*
 * Pairs paging information in param with a list of terminal entries in snList.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

/**
 * 终端管理首页bean
 */
public class TerminalManagerBean {

    public PageBean param;
    public List<SnInfo> snList;


    public PageBean getParam() {
        return param;
    }

    public List<SnInfo> getSnList() {
        return snList;
    }

    public void setParam(PageBean param) {
        this.param = param;
    }

    public void setSnList(List<SnInfo> snList) {
        this.snList = snList;
    }

    /**
     * Static nested, so it can be created without a TerminalManagerBean. checked defaults to
     * false, and neither field has accessors, so both are read and set directly.
     */
    public static class SnInfo {
        public String sn;
        public boolean checked;

    }



}
