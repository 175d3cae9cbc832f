// Stand-in for the maker's pickerview library (com.rentfangdd.pickerview, not served): a time picker
// dialog with a title, cancel and confirm, built in code; confirm hands the chosen Date to the listener.
package com.rentfangdd.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentfangdd.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder b;
    private final Dialog dialog;
    private final WheelTime wheelTime;

    private TimePickerView(final Builder b) {
        this.b = b;
        Context c = b.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        final TextView cancel = button(c, b.cancelText, b.cancelColor);
        TextView title = button(c, b.titleText, b.titleColor);
        final TextView submit = button(c, b.submitText, b.submitColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(c);
        root.addView(wheels);
        wheelTime = new WheelTime(wheels, b.type, Gravity.CENTER, b.contentSize);
        if (b.startYear != 0 && b.endYear >= b.startYear) {
            wheelTime.setStartYear(b.startYear);
            wheelTime.setEndYear(b.endYear);
        }
        if (b.startDate != null || b.endDate != null) {
            wheelTime.setRangDate(b.startDate, b.endDate);
        }
        wheelTime.setLabels(b.labels[0], b.labels[1], b.labels[2], b.labels[3], b.labels[4], b.labels[5]);
        Calendar d = b.date != null ? b.date : Calendar.getInstance();
        wheelTime.setPicker(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH),
                d.get(Calendar.HOUR_OF_DAY), d.get(Calendar.MINUTE), d.get(Calendar.SECOND));
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (!b.isDialog && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == submit && b.listener != null) {
                    try {
                        b.listener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), v);
                    } catch (java.text.ParseException e) {
                        return;
                    }
                }
                dismiss();
            }
        };
        cancel.setOnClickListener(click);
        submit.setOnClickListener(click);
    }

    private static TextView button(Context c, String text, int color) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(30, 30, 30, 30);
        if (color != 0) {
            t.setTextColor(color);
        }
        return t;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private String titleText = "", cancelText = "取消", submitText = "确定";
        private int titleColor, submitColor, cancelColor, contentSize = 17, startYear, endYear;
        private Calendar date, startDate, endDate;
        private String[] labels = {"", "", "", "", "", ""};
        private boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setTitleText(String text) { this.titleText = text; return this; }
        public Builder setTitleColor(int color) { this.titleColor = color; return this; }
        public Builder setSubmitColor(int color) { this.submitColor = color; return this; }
        public Builder setCancelColor(int color) { this.cancelColor = color; return this; }
        public Builder setRange(int startYear, int endYear) { this.startYear = startYear; this.endYear = endYear; return this; }
        public Builder setDate(Calendar date) { this.date = date; return this; }
        public Builder setRangDate(Calendar start, Calendar end) { this.startDate = start; this.endDate = end; return this; }
        public Builder setContentSize(int size) { this.contentSize = size; return this; }
        public Builder isNear(boolean near) { return this; }
        public Builder isDialog(boolean isDialog) { this.isDialog = isDialog; return this; }

        public Builder setLabel(String y, String m, String d, String h, String min, String s) {
            labels = new String[]{y, m, d, h, min, s};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
