/*
 * Version check response. The newest version is an int so it compares numerically, and the release
 * notes are a list of strings.
 */
package com.yf.module_bean.main.home;

import java.util.List;

/**
 * 版本检查的结果：最新版本号、是否强制更新（1 为强制）、更新说明和下载地址
 */
public class UpdateApkBean {

    public int intVersionNum;
    public int isForced;
    public List<String> record;
    public String url;

    public int getIntVersionNum() {
        return intVersionNum;
    }

    public int getIsForced() {
        return isForced;
    }

    public List<String> getRecord() {
        return record;
    }

    public String getUrl() {
        return url;
    }
}
