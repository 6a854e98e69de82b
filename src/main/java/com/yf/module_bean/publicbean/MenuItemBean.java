/*
 * Plain holder with public fields only and no getters, so callers read the fields directly.
 */
package com.yf.module_bean.publicbean;

/**
 * 首页第三方菜单的一项：图片地址为空时用本地图标 drawableResId；imageHasRed 为 1 时显示红点
 */
public class MenuItemBean {

    public String buttonName;
    public String buttonImage;
    public int drawableResId;
    public int imageHasRed;
}
