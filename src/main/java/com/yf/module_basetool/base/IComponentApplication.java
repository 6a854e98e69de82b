/*
 * Entry point that lets a component module run its own setup with the host Application.
 */
package com.yf.module_basetool.base;

import android.app.Application;

/**
 * description ： 组件application的初始化入口
 */
public interface IComponentApplication {
    void init(Application application);
}
