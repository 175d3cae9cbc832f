/*
 * Lets the user pick a year, month, day and hour on four wheels anchored to the bottom of the
 * screen, and reports the choice as a "yyyy-MM-dd HH:00:00" string. Builder collects the title, a
 * preselected date and a listener, build() attaches it to the fragment, and initViews fills the
 * wheels from it. Changing the year or month rebuilds the day wheel so it matches that month's
 * length. Confirm formats the selection and either hands it to onDateSelected or, if it is later
 * than now, shows an alert whose button calls onInvalidDate. Both cancel and confirm close the
 * picker.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.prinonia.agent.xf.ui.widget.WheelView;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * 日期选择弹窗（新人引导使用）
 */
public class GuideWheelSelectDateDialog extends BaseDialogFragment implements WheelView.OnWheelViewListener {
    private TextView titleView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;

    private Builder dialogBuilder;

    /**
     * Each label ends in one unit character, which updateDays and trimUnit strip before parsing.
     * Index 0 is the first month, matching the zero-based Calendar.MONTH.
     */
    private static final String[] monthNames = {
            "1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"
    };
    private static final String minDate = "1990-01-01 00:00:00";
    private static final String maxDate = "2016-01-01 00:00:00";


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_wheel_select_date;
    }

    @Override
    protected int getAlertPosition() {
        return 0;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.dialog_bottom;
    }

    @Override
    protected void initViews() {
        // Makes the window full width and as tall as its content, pinned to the bottom edge.
        setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        titleView = (TextView) findView(R.id.tv_title);
        yearWheel = (WheelView) findView(R.id.wv_year);
        monthWheel = (WheelView) findView(R.id.wv_month);
        dayWheel = (WheelView) findView(R.id.wv_day);
        hourWheel = (WheelView) findView(R.id.wv_hour);
        yearWheel.setOffset(3);
        monthWheel.setOffset(3);
        dayWheel.setOffset(3);
        hourWheel.setOffset(3);
        // Only the year and month wheels get the listener, because they are the only choices that
        // change how many days the month has.
        yearWheel.setOnWheelViewListener(this);
        monthWheel.setOnWheelViewListener(this);
        findView(R.id.tv_cancel).setOnClickListener(clickListener);
        findView(R.id.tv_ok).setOnClickListener(clickListener);
        titleView.setText(dialogBuilder.title);
        // Must run after the wheels above are found and the listener is registered.
        initDates();
    }

    private void initDates() {
        // The year list is kept in a local so the selected year can be searched for by prefix
        // below.
        List<String> list = Arrays.asList(buildYears());
        yearWheel.setItems(list);
        monthWheel.setItems(Arrays.asList(monthNames));

        hourWheel.setItems(Arrays.asList(buildHours()));

        String selectedDate = dialogBuilder.selectedDate;
        // A null or empty date falls back to the current time, so the wheels open on now.
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateUtils.getCurrentTime();
        }
        Calendar calendar = DateUtils.parseCalendar(selectedDate);
        if (calendar != null) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1: a date in the second month has month 1
            // and asks for the days of month 2.
            dayWheel.setItems(Arrays.asList(DateUtils.getDaysOfMonth(year, month + 1)));

            // 未找到对应年份时索引为列表长度
            int yearIndex = 0;
            for (; yearIndex < list.size(); yearIndex++) {
                String y = list.get(yearIndex);
                // Matches by prefix because each item carries a unit suffix after the number.
                if (y.startsWith(year + "")) {
                    break;
                }
            }
            yearWheel.setSelection(yearIndex);
            // The zero-based month maps directly onto monthNames. The day wheel is indexed from
            // zero, so day 15 selects index 14, and the hour index equals the hour because the
            // hour list runs from 0 to 23.
            monthWheel.setSelection(month);
            dayWheel.setSelection(day - 1);
            hourWheel.setSelection(hour);
        } else {
            // When parsing fails, only a toast is shown: no selection is set and the day wheel
            // never gets items.
            Toast.makeText(dialogBuilder.context, "日期格式不正确", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSelected(int index, String item) {
        // Both the year and month wheels call this. The arguments are ignored and both current
        // values are read again.
        updateDays();
    }

    /**
     * 更新日期
     */
    private void updateDays() {
        String selectedYear = yearWheel.getSelectedItem();
        // Drops the trailing unit character, so "12月" becomes "12", which Integer.parseInt can
        // read.
        selectedYear = selectedYear.substring(0, selectedYear.length() - 1);
        String selectedMonth = monthWheel.getSelectedItem();
        selectedMonth = selectedMonth.substring(0, selectedMonth.length() - 1);
        dayWheel.refreshItems(Arrays.asList(DateUtils.getDaysOfMonth(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth))));
    }

    private String[] buildYears() {
        LinkedList<String> data = new LinkedList<String>();
        Calendar calendar = Calendar.getInstance();
        int maxYear = calendar.get(Calendar.YEAR);
        // Years run from a fixed first year up to and including the current year, so the list
        // grows by one each calendar year.
        for (int i = 2000; i <= maxYear; i++) {
            data.addLast(i + "年");
        }
        return data.toArray(new String[data.size()]);
    }

    private String[] buildHours() {
        LinkedList<String> data = new LinkedList<String>();
        Calendar instance = Calendar.getInstance();
        int currentHour = instance.get(Calendar.HOUR);
        // Produces unpadded labels such as "9时"; submit pads the number when it builds the string.
        for (int i = 00; i <= 23; i++) {
            data.addLast(i + "时");
        }
        return data.toArray(new String[data.size()]);
    }

    /**
     * Confirm submits first, and then every click that reaches here, cancel included, dismisses
     * the picker.
     */
    private View.OnClickListener clickListener = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View v) {
            switch (v.getId()) {
                case R.id.tv_ok:
                    submit();
                    break;
            }
            dismissDialog();
        }
    };

    private String trimUnit(String text) {
        // A null or empty item becomes "1", so an unselected wheel yields 1 instead of an empty
        // string. Otherwise only the last character, the unit, is removed.
        return TextUtils.isEmpty(text) ? "1" : text.substring(0, text.length() - 1);
    }

    private void submit() {
        final String year = trimUnit(yearWheel.getSelectedItem());
        final String month = trimUnit(monthWheel.getSelectedItem());
        final String day = trimUnit(dayWheel.getSelectedItem());
        String hour = trimUnit(hourWheel.getSelectedItem());
        // Every field is zero-padded, so year 2005, month 3, day 7, hour 9 gives
        // "2005-03-07 09:00:00".
        String date = String.format("%04d-%02d-%02d %02d:%02d:00",
                Integer.valueOf(year),
                Integer.valueOf(month),
                Integer.valueOf(day),
                Integer.valueOf(hour),
                Integer.valueOf(0));
        // Dates later than the current time are rejected, and onDateSelected is not called for
        // them.
        if (DateUtils.isNotAfterNow(date)) {
            if(null != dialogBuilder.dateListener){
                dialogBuilder.dateListener.onDateSelected(date);
            }
        } else {
            // For a rejected date, the alert's single button is the only path to onInvalidDate.
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("上传凭证时间不能超过当前年月！")
                    .setPositiveButton("确定", new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View v) {
                            if(null != dialogBuilder.dateListener){
                                dialogBuilder.dateListener.onInvalidDate();
                            }
                        }
                    });
            AlertDialogFragment dialog = builder.create();
            dialog.showDialog(getFragmentManager(), "err_alert");
        }
    }

    /**
     * onDateSelected receives the formatted string. onInvalidDate is called only from the
     * future-date alert.
     */
    public interface ISelectDateListener {
        void onDateSelected(String date);
        void onInvalidDate();
    }

    public static class Builder {
        public Context context;
        GuideWheelSelectDateDialog dialog;
        public String title;
        public int defaultValue;
        public String selectedDate;
        public ISelectDateListener dateListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            // A null or empty title is stored as "", so the setText call in initViews gets a
            // non-null value whenever this setter was used.
            this.title = TextUtils.isEmpty(title) ? "" : title;
            return this;
        }

        public Builder setDefaultValue(int value) {
            this.defaultValue = value;
            return this;
        }

        public Builder setSelectedDate(String date) {
            // Empty input is stored as "", which initDates treats like an unset date and replaces
            // with the current time.
            this.selectedDate = TextUtils.isEmpty(date) ? "" : date;
            return this;
        }

        public Builder setDateListener(ISelectDateListener listener) {
            this.dateListener = listener;
            return this;
        }

        public GuideWheelSelectDateDialog build() {
            dialog = new GuideWheelSelectDateDialog();
            dialog.dialogBuilder = this;
            return dialog;
        }
    }
}
