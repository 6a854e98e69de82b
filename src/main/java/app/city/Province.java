/*
 * Picker entry for one province; the picker shows its name, and its cities sit in the public value
 * field.
 */
package app.city;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份：city.json 的 data 项，value 为其城市列表
 */
public class Province implements IPickerViewData {
    public String name;
    public String code;
    public List<City> value;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<City> getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
