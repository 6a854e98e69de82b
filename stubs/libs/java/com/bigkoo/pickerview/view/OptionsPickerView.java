// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): up to three linked wheels of options.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The second wheel shows the options2 list of the first wheel's choice, the third the options3
 * list of the first two. Items show their IPickerViewData text, others their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;

    public OptionsPickerView(Context context, boolean isDialog, int submitColor, int cancelColor,
                             OnOptionsSelectListener listener) {
        super(context, isDialog, submitColor, cancelColor);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> setSelectOptions(newVal, 0, 0));
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> setSelectOptions(wheel1.getValue(), newVal, 0));
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** The lists are read-only here (wildcards), so Kotlin callers can pass e.g. a List<String> to an OptionsPickerView<Any>. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setSelectOptions(0, 0, 0);
    }

    /** Turns the wheels to the given indexes, refilling the lower wheels to match. */
    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, options1Items, option1);
        int o1 = wheel1.getValue();
        fill(wheel2, options2Items == null ? null : item(options2Items, o1), option2);
        List<? extends List<? extends T>> areas = options3Items == null ? null : item(options3Items, o1);
        fill(wheel3, areas == null ? null : item(areas, wheel2.getValue()), option3);
    }

    @Override
    public void returnData() {
        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), null);
    }

    private static <E> E item(List<E> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items, int value) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text == null ? "" : text;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(value);
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
    }
}
