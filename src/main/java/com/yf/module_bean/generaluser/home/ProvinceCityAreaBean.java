/*
 * Response wrapper whose result list holds every province, each nesting its cities and districts.
 */
package com.yf.module_bean.generaluser.home;

import java.util.ArrayList;

/**
 * 省市区三级数据
 */
public class ProvinceCityAreaBean {

    public ArrayList<ProvinceCityArea> result;

    public ArrayList<ProvinceCityArea> getResult() {
        return result;
    }
}
