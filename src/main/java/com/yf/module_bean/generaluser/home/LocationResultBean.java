/*
 * Plain holder for the location response; both values are strings, and no coordinates are parsed
 * here.
 */
package com.yf.module_bean.generaluser.home;

/**
 * 查询位置的结果：上次上报的经纬度和地址
 */
public class LocationResultBean {
    public String location;
    public String address;

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
