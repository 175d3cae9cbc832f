// Stand-in for the maker's pickerview library (com.rentfangdd.pickerview, not served): the date/time wheels
// that a picker shows in a given LinearLayout, one NumberPicker per field of the Type.
package com.rentfangdd.pickerview.view;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.rentfangdd.pickerview.Type;
import com.rentfangdd.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final View view;
    private final boolean[] shown;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar current = Calendar.getInstance();
    private int startYear = 1900, endYear = 2100;
    private Calendar startDate, endDate;
    private String[] labels = {"", "", "", "", "", ""};
    private OnSelectListener listener;

    public WheelTime(View view, Type type, int gravity, int textSize) {
        this.view = view;
        this.shown = (type == null ? Type.ALL : type).fields();
        LinearLayout layout = (LinearLayout) view;
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            final int field = FIELDS[i];
            WheelView w = new WheelView(view.getContext());
            w.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    current.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    clamp();
                    if (listener != null) {
                        listener.onSelect(getTime());
                    }
                }
            });
            w.setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            layout.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = w;
        }
    }

    public View getView() {
        return view;
    }

    public void setPicker(int year, int month, int day, int h, int m, int s) {
        current.clear();
        current.set(year, month, day, h, m, s);
        clamp();
    }

    /** Keeps the date inside the year and date range and shows it on the wheels. */
    private void clamp() {
        if (current.get(Calendar.YEAR) < startYear) current.set(Calendar.YEAR, startYear);
        if (current.get(Calendar.YEAR) > endYear) current.set(Calendar.YEAR, endYear);
        if (startDate != null && current.before(startDate)) current.setTimeInMillis(startDate.getTimeInMillis());
        if (endDate != null && current.after(endDate)) current.setTimeInMillis(endDate.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = current.getActualMinimum(f), max = current.getActualMaximum(f);
            if (f == Calendar.YEAR) {
                min = startYear;
                max = endYear;
            }
            int off = f == Calendar.MONTH ? 1 : 0;
            wheels[i].setMinValue(min + off);
            wheels[i].setMaxValue(max + off);
            wheels[i].setValue(current.get(f) + off);
        }
    }

    public void setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        for (int i = 0; i < 6; i++) {
            final String label = labels[i] == null ? "" : labels[i];
            wheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (startDate != null) startYear = startDate.get(Calendar.YEAR);
        if (endDate != null) endYear = endDate.get(Calendar.YEAR);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) w.setWrapSelectorWheel(cyclic);
    }

    /** The selected time in dateFormat's pattern. */
    public String getTime() {
        return dateFormat.format(current.getTime());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(WheelView.DividerType type) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setTextColorOut(int color) {
    }

    public void setTextColorCenter(int color) {
    }

    public void setNear(boolean near) {
    }
}
