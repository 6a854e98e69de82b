/*
 * Sends each Timber log call to Logger, keeping its priority, tag and throwable unchanged.
 */
package com.yf.module_basetool.log.tree;

import com.orhanobut.logger.Logger;

import timber.log.Timber;

/**
 * description ： 控制台日志，交给Logger输出
 */
public class DefaultLogTree extends Timber.DebugTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Logger.log(priority, tag, message, t);
    }
}
