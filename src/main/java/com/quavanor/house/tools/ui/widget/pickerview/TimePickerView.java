package com.quavanor.house.tools.ui.widget.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a time from wheels; with Type.YEAR one wheel of the years in the builder's range, starting
 * at the current year (or the nearest year of the range). Confirm hands the date to the listener.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        YEAR
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder b;
    private final NumberPicker yearWheel;

    private TimePickerView(Builder b) {
        super(b.context, b.titleText, b.titleColor, b.cancelColor, b.submitColor);
        this.b = b;
        int count = Math.max(1, b.endYear - b.startYear + 1);
        String[] years = new String[count];
        for (int i = 0; i < count; i++) {
            years[i] = (b.startYear + i) + "年";
        }
        yearWheel = addWheel(years);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        yearWheel.setValue(Math.min(Math.max(now, b.startYear), b.endYear) - b.startYear);
    }

    @Override
    protected void onSubmit(View v) {
        if (b.listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Calendar.YEAR, b.startYear + yearWheel.getValue());
            b.listener.onTimeSelect(c.getTime(), v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String titleText = "";
        private int titleColor, submitColor, cancelColor, contentSize = 17;
        private int startYear = 1900, endYear = 2100;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            return this;
        }

        /** Starts on the nearest year of the range; the wheels always do. */
        public Builder isNear(boolean near) {
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = Math.max(startYear, endYear);
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
