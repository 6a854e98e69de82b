// Stand-in for Android-PickerView's TimePickerView (not served by any registry): year/month/day/hour/minute/second wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Years run 1900 to 2100; a day past the chosen month's end is taken as its last day. */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, boolean isDialog, int submitColor, int cancelColor,
                          boolean[] type, OnTimeSelectListener listener) {
        super(context, isDialog, submitColor, cancelColor);
        this.listener = listener;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel();
            wheels[i].setMinValue(MIN[i]);
            wheels[i].setMaxValue(MAX[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
    }

    /** Turns the wheels to the given date; null means now. */
    public void setDate(Calendar date) {
        Calendar calendar = date != null ? date : Calendar.getInstance();
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setValue(calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    @Override
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < wheels.length; i++) {
            calendar.set(FIELDS[i], wheels[i].getValue());
        }
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
