/*
 * Top level of the province, city and district picker data. The picker shows the province name,
 * and cityList holds the CityListBean entries under it.
 */
package com.yf.module_bean.generaluser.home;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省及其下的市
 */
public class ProvinceCityArea implements IPickerViewData {

    public String name;
    public List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
