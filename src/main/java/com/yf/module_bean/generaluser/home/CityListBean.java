/*
 * A city in the three-level picker: its name is the picker text, and areaList holds the
 * AreaListBean districts beneath it.
 */
package com.yf.module_bean.generaluser.home;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 市及其下的区
 */
public class CityListBean implements IPickerViewData {

    public String name;
    public List<AreaListBean> areaList;

    public String getName() {
        return name;
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
