/*
 * Sends each Timber log call to XLog, using "JFLog" as the tag when Timber passes none.
 */
package com.yf.module_basetool.log.tree;

import com.elvishew.xlog.XLog;

import timber.log.Timber;

/**
 * description ： 文件日志，交给XLog输出
 */
public class XLogTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        XLog.tag(tag == null ? "JFLog" : tag).log(priority, message, t);
    }
}
