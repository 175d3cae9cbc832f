/*
 * A bottom-anchored dialog lets the user pick a year, month, day and hour from four wheels and
 * reports the choice as a "yyyy-MM-dd HH:00:00" string. A Builder holds the title, the starting
 * date and the listener. create() attaches the Builder to a new dialog, and initView() reads it,
 * so the dialog must come from create(). Turning the year or month wheel rebuilds the day list for
 * that month. Confirming checks the date with DateUtils.checkAfterCurrentDate, then either passes
 * it to the listener or shows an alert whose button asks the listener to show the picker again.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.WheelView;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class GuideWheelSelectDateDialog extends BaseDialogFragment implements WheelView.OnWheelViewListener{

    /**
     * Labels are indexed 0 to 11, so a Calendar.MONTH value selects its label directly; each label
     * ends in a one-character suffix that updateDays and getSubString strip off.
     */
    private static final String[] MONTHS = new String[] {"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};

    private static final String DEFAULT_BIRTHDAY = "1990-01-01 00:00:00";
    private static final String DEFAULT_SERVICE_DATE = "2016-01-01 00:00:00";

    private TextView tv_title;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hour;

    /**
     * Set only by Builder.create(); initView, setItems and complete use it without a null check.
     */
    private Builder mBuilder;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_guide_wheel_select_date;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    protected void initView() {
        this.setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        tv_title = (TextView) $(R.id.tv_title);
        wv_year = (WheelView) $(R.id.wv_year);
        wv_month = (WheelView) $(R.id.wv_month);
        wv_day = (WheelView) $(R.id.wv_day);
        wv_hour = (WheelView) $(R.id.wv_hour);

        wv_year.setOffset(3);
        wv_month.setOffset(3);
        wv_day.setOffset(3);
        wv_hour.setOffset(3);

        // Only the year and month wheels get the listener, because only they change how many days
        // the month has.
        wv_year.setOnWheelViewListener(this);
        wv_month.setOnWheelViewListener(this);

        $(R.id.tv_cancel).setOnClickListener(onAlertButtonEvent);
        $(R.id.tv_ok).setOnClickListener(onAlertButtonEvent);

        tv_title.setText(mBuilder.mTitle);

        setItems();
    }

    /**
     * Fills the year, month and hour wheels, then builds the day wheel for the starting date's
     * month and moves every wheel to that date. An empty starting date falls back to the current
     * date. An unparsable one shows a toast and returns, leaving the day wheel empty and no
     * selections set.
     */
    private void setItems() {
        List<String> years = Arrays.asList(initYearDate());
        wv_year.setItems(years);
        wv_month.setItems(Arrays.asList(MONTHS));
        wv_hour.setItems(Arrays.asList(initHours()));
        String currentDate = mBuilder.mCurrentDate;
        if (TextUtils.isEmpty(currentDate)) {
            currentDate = DateUtils.getCurrentDate();
        }
        Calendar calendar = DateUtils.getCalendar(currentDate);
        if (calendar == null) {
            Toast.makeText(mBuilder.mContext, "日期格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        int m = calendar.get(Calendar.MONTH);
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so m + 1 is the real month number; for March, m is 2 and
        // the days come from getDayStringArray(y, 3).
        wv_day.setItems(Arrays.asList(DateUtils.getDayStringArray(y,m+1)));

        // Stays at years.size() when the year is not in the list
        int yearIndex = years.size();
        for(int i = 0; i < years.size(); i++) {
            // Matches by prefix, e.g. y = 2016 finds the label "2016年".
            if (years.get(i).startsWith("" + y)) {
                yearIndex = i;
                break;
            }
        }
        wv_year.setSelection(yearIndex);
        wv_month.setSelection(m);
        // Day labels start at day 1, so day d sits at index d - 1; the hour labels 0 to 23 line up
        // with HOUR_OF_DAY directly.
        wv_day.setSelection(d - 1);
        wv_hour.setSelection(h);
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        updateDays();
    }

    /**
     * Strips the suffix from the selected year and month labels, e.g. "2016年" and "2月" give 2016
     * and 2. It then replaces the day wheel's items with DateUtils' day labels for that month.
     */
    private void updateDays() {
        String year = wv_year.getSelectedItem();
        year = year.substring(0, year.length() - 1);
        String month = wv_month.getSelectedItem();
        month = month.substring(0, month.length() - 1);
        wv_day.refreshItems(Arrays.asList(DateUtils.getDayStringArray(Integer.parseInt(year),Integer.parseInt(month))));
    }

    /**
     * Lists labels from "2000年" up to the current year inclusive; index 0 is always year 2000.
     */
    private String[] initYearDate() {
        LinkedList<String> list = new LinkedList<String>();

        int year = Calendar.getInstance().get(Calendar.YEAR);
        for(int i = 2000; i <= year; i++) {
            list.addLast(i + "年");
        }

        String[] items = new String[list.size()];
        list.toArray(items);
        return items;
    }

    /**
     * Always returns the 24 labels "0时" to "23时", so an index equals its hour.
     */
    private String[] initHours() {
        LinkedList<String> list = new LinkedList<String>();

        int hour = Calendar.getInstance().get(Calendar.HOUR);
        for(int i = 0; i < 24; i++) {
            list.addLast(i + "时");
        }

        String[] items = new String[list.size()];
        list.toArray(items);
        return items;
    }

    /**
     * Both buttons close the dialog, but OK runs complete() first, so the listener or alert fires
     * before dismissal.
     */
    private View.OnClickListener onAlertButtonEvent = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            if (v.getId() == R.id.tv_ok) {
                complete();
            }
            dismissAllowingStateLoss();
        }
    };

    /**
     * Drops the last character of a wheel label, e.g. "12月" becomes "12"; a null or empty label
     * becomes "1".
     */
    private String getSubString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "1";
        } else {
            return str.substring(0, str.length() - 1);
        }
    }

    private void complete() {
        String year = getSubString(wv_year.getSelectedItem());
        String month = getSubString(wv_month.getSelectedItem());
        String day = getSubString(wv_day.getSelectedItem());
        String hour = getSubString(wv_hour.getSelectedItem());
        // Minutes and seconds are always zero; labels yielding 2016, 3, 5 and 14 format as
        // "2016-03-05 14:00:00".
        String selectedDate = String.format("%04d-%02d-%02d %02d:%02d:00",Integer.valueOf(year),Integer.valueOf(month),Integer.valueOf(day),Integer.valueOf(hour),0);

        // A true result hands the date to the listener. A false one shows an alert whose confirm
        // button calls onShowWheelSelectDateDialog so the caller can reopen the picker.
        boolean result = DateUtils.checkAfterCurrentDate(selectedDate);
        if(result) {
            if (mBuilder.mSelectDateListener != null) {
                mBuilder.mSelectDateListener.onSelectCompletedListener(selectedDate);
            }
        } else {
            AlertDialogFragment.Builder alertBuilder = new AlertDialogFragment.Builder(getActivity());
            alertBuilder.setTitle("提示");
            alertBuilder.setMessage("上传凭证时间不能超过当前年月！");
            alertBuilder.setPositiveButton("确定", new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    if (mBuilder.mSelectDateListener != null) {
                        mBuilder.mSelectDateListener.onShowWheelSelectDateDialog();
                    }
                }
            }).create().show(getFragmentManager(), "err_alert" );
        }
    }

    /**
     * Setters chain. setTitle and setCurrentDate turn null into an empty string, and an empty
     * current date later means today.
     */
    public static class Builder {
        public Context mContext;
        public int mType;
        public String mCurrentDate;
        public String mTitle;
        public ISelectDateListener mSelectDateListener;
        GuideWheelSelectDateDialog dialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = TextUtils.isEmpty(title) ? "" : title;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public Builder setCurrentDate(String currentDate) {
            mCurrentDate = TextUtils.isEmpty(currentDate) ? "" : currentDate;
            return this;
        }

        public Builder setSelectDateListener(ISelectDateListener listener) {
            mSelectDateListener = listener;
            return this;
        }

        /**
         * Each call makes a fresh dialog that shares this builder and is remembered in the dialog
         * field.
         */
        public GuideWheelSelectDateDialog create() {
            dialog = new GuideWheelSelectDateDialog();
            dialog.mBuilder = this;
            return dialog;
        }
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    /**
     * onSelectCompletedListener receives the formatted date. onShowWheelSelectDateDialog is called
     * only from the rejection alert's button.
     */
    public interface ISelectDateListener {
        void onSelectCompletedListener(String date);
        void onShowWheelSelectDateDialog();
    }
}
