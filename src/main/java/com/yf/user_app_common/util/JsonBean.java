/*
 * Two-level province and city data for a picker. The province and each nested CityBean return
 * their name as picker text, and value lists the cities of the province.
 */
package com.yf.user_app_common.util;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * city.json 中的一个省及其城市，供省市选择器显示
 */
public class JsonBean implements IPickerViewData {

    public String name;
    /**
     * The code is never shown in the picker; only name is returned as text.
     */
    public String code;
    public List<CityBean> value;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CityBean> getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements IPickerViewData {
        public String name;
        public String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
