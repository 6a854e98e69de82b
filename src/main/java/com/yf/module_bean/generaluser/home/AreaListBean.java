/*
 * One district in the province, city and district picker; getPickerViewText returns the name, so
 * that is the text the picker shows.
 */
package com.yf.module_bean.generaluser.home;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 区：区域ID和名称
 */
public class AreaListBean implements IPickerViewData {

    public String areaId;
    public String name;

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
