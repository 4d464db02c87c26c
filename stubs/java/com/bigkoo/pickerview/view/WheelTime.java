/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.WheelTime (not served by any
 * registry here): drives the year, month, day, hour, min and second WheelViews found in the
 * given view, keeping the choice inside the range and each month's days.
 */
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final WheelView[] wheels;
    private final int[] value = {1900, 1, 1, 0, 0, 0};
    private final int[] first = new int[6];
    private final String[] shown = new String[6];
    private String[] labels = {"", "", "", "", "", ""};
    private Calendar startDate = new GregorianCalendar(1900, 0, 1);
    private Calendar endDate = new GregorianCalendar(2100, 11, 31);
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this(find(view), type, textSize);
    }

    WheelTime(WheelView[] wheels, boolean[] type, int textSize) {
        this.wheels = wheels;
        for (int i = 0; i < 6; i++) {
            final int index = i;
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    wheels[i].getResources().getDisplayMetrics()));
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                value[index] = first[index] + newVal;
                refresh();
                if (selectChangeCallback != null) selectChangeCallback.onTimeSelectChanged();
            });
        }
        refresh();
    }

    private static WheelView[] find(View view) {
        WheelView[] found = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            int id = view.getResources().getIdentifier(IDS[i], "id", view.getContext().getPackageName());
            found[i] = view.findViewById(id);
        }
        return found;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) this.startDate = startDate;
        if (endDate != null) this.endDate = endDate;
        refresh();
    }

    /** month counts from 0, as Calendar.MONTH does. */
    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, 0, 0, 0);
    }

    void setPicker(int year, int month, int day, int hour, int min, int second) {
        int[] v = {year, month + 1, day, hour, min, second};
        System.arraycopy(v, 0, value, 0, 6);
        refresh();
    }

    public void setLunarMode(boolean lunar) {
        if (lunar) throw new UnsupportedOperationException("lunar calendar");
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) wheel.setWrapSelectorWheel(cyclic);
    }

    public void setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        for (int i = 0; i < 6; i++) if (labels[i] == null) labels[i] = "";
        refresh();
    }

    /** Labels are shown on every row here, as upstream does when this is false. */
    public void isCenterLabel(boolean centerLabel) {
    }

    /** The chosen time as "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                value[0], value[1], value[2], value[3], value[4], value[5]);
    }

    private void refresh() {
        int sy = startDate.get(Calendar.YEAR), sm = startDate.get(Calendar.MONTH) + 1, sd = startDate.get(Calendar.DAY_OF_MONTH);
        int ey = endDate.get(Calendar.YEAR), em = endDate.get(Calendar.MONTH) + 1, ed = endDate.get(Calendar.DAY_OF_MONTH);
        int y = fill(0, sy, ey);
        int m = fill(1, y == sy ? sm : 1, y == ey ? em : 12);
        int days = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, y == sy && m == sm ? sd : 1, y == ey && m == em ? Math.min(ed, days) : days);
        fill(3, 0, 23);
        fill(4, 0, 59);
        fill(5, 0, 59);
    }

    private int fill(int i, int from, int to) {
        int v = Math.max(from, Math.min(to, value[i]));
        String range = from + "-" + to + labels[i];
        if (!range.equals(shown[i])) {
            List<String> items = new ArrayList<>();
            for (int k = from; k <= to; k++) items.add((i < 3 ? String.valueOf(k) : String.format(Locale.US, "%02d", k)) + labels[i]);
            wheels[i].setItems(items);
            shown[i] = range;
        }
        first[i] = from;
        value[i] = v;
        wheels[i].setValue(v - from);
        return v;
    }
}
