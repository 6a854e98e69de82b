/*
 * Picker entry for one city; the picker text is its name, and the code is kept alongside it.
 */
package app.city;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 城市：省份 value 列表中的一项
 */
public class City implements IPickerViewData {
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
