/*
 * Shows a bottom-anchored date picker with year, month, day and optionally hour wheels, configured
 * by a Builder that carries the title, tip, type, default date and listener. initView stretches
 * the window to full width, binds the views, fills the wheels and preselects the default date. A
 * change on the year or month wheel rebuilds the day list for that month. OK formats the
 * selection, checks it against the current time by type and then either reports it through
 * onSelected or shows an alert whose button reports onError; both buttons close the picker.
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

public class WheelSelectDateDialog extends BaseDialogFragment implements WheelView.OnWheelViewListener {

    /**
     * The type decides the fallback default date, whether the hour wheel is shown (only for
     * TYPE_BIRTHDAY), and which side of the current time confirm accepts.
     */
    public static final int TYPE_ENTRY = 0;
    public static final int TYPE_VIEWING = 1;
    /** 带看时间 */
    public static final int TYPE_BIRTHDAY = 2;
    /**
     * Used as the fallback for TYPE_VIEWING, while BIRTHDAY_DEFAULT_DATE is the fallback for
     * TYPE_ENTRY.
     */
    private static final String ENTRY_DEFAULT_DATE = "2016-01-01 00:00:00";
    private static final String BIRTHDAY_DEFAULT_DATE = "1990-01-01 00:00:00";


    /**
     * There are 24 labels, "0时" to "23时". The wheel index is taken from HOUR_OF_DAY, so hour 14
     * selects "14时", and confirm formats it as 14.
     */
    private static final String[] HOUR_ITEMS = new String[]{"0时", "1时", "2时", "3时",
            "4时", "5时", "6时", "7时", "8时", "9时", "10时", "11时", "12时",
            "13时", "14时", "15时", "16时", "17时", "18时", "19时",
            "20时", "21时", "22时", "23时", };

    /**
     * Index i holds month i + 1, so the 0-based Calendar.MONTH value works directly as the wheel
     * index.
     */
    private static final String[] MONTH_ITEMS = new String[]{"1月", "2月", "3月",
            "4月", "5月", "6月","7月", "8月", "9月", "10月", "11月", "12月",};



    private TextView titleView;
    private TextView tipView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;


    private Builder dialogBuilder;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_wheel_select_date;
    }

    @Override
    protected int getStyleId() {
        return 0;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_bottom;
    }

    @Override
    protected void initView() {
        setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        initControl();
        initWheels();
    }

    private void initControl() {
        titleView = (TextView) findView(R.id.tv_title);
        tipView = (TextView) findView(R.id.tv_tip);
        yearWheel = (WheelView) findView(R.id.wv_year);
        monthWheel = (WheelView) findView(R.id.wv_month);
        dayWheel = (WheelView) findView(R.id.wv_day);
        hourWheel = (WheelView) findView(R.id.wv_hour);

        // The hour wheel is only hidden; it still gets items and a selection, and confirm still
        // reads its hour.
        if (dialogBuilder.type != TYPE_BIRTHDAY) {
            hourWheel.setVisibility(View.GONE);
        }

        yearWheel.setOffset(3);
        monthWheel.setOffset(3);
        dayWheel.setOffset(3);
        hourWheel.setOffset(3);

        // Only year and month report changes, because only they change how many days the day wheel
        // must list.
        yearWheel.setOnWheelViewListener(this);
        monthWheel.setOnWheelViewListener(this);

        findView(R.id.tv_cancel).setOnClickListener(clickListener);
        findView(R.id.tv_ok).setOnClickListener(clickListener);

        titleView.setText(dialogBuilder.title);

        if (TextUtils.isEmpty(dialogBuilder.tip)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(dialogBuilder.tip);
        }
    }

    private void initWheels() {
        List<String> yearItems = Arrays.asList(buildYearItems());
        yearWheel.setItems(yearItems);

        monthWheel.setItems(Arrays.asList(MONTH_ITEMS));

        hourWheel.setItems(Arrays.asList(HOUR_ITEMS));

        String defaultDate = dialogBuilder.defaultDate;

        // The Builder setters store "" for null input and isEmpty covers both, so either case
        // falls back by type: TYPE_ENTRY, TYPE_VIEWING, or the current date-time for any other
        // type.
        if(TextUtils.isEmpty(defaultDate)) {
            if(dialogBuilder.type == TYPE_ENTRY) {
                defaultDate = BIRTHDAY_DEFAULT_DATE;
            } else if (dialogBuilder.type == TYPE_VIEWING) {
                defaultDate = ENTRY_DEFAULT_DATE;
            }else {
                defaultDate= DateUtils.getCurrentDateTime();

            }
        }

        Calendar calendar = DateUtils.parseCalendar(defaultDate);

        // On a parse failure the toast shows and the method returns before the day wheel gets
        // items or any wheel gets a selection.
        if(calendar == null) {
            Toast.makeText(dialogBuilder.context, "日期格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // getDayItems takes a 1-based month, hence month + 1.
        dayWheel.setItems(Arrays.asList(DateUtils.getDayItems(year, month + 1)));

        // Example for a default of 14:00 on the first of January: month 0 selects "1月", day 1
        // selects index 0, and hour 14 selects "14时".
        int yearIndex = 0, monthIndex = month, dayIndex = day - 1;
        int size = yearItems.size();
        // Year labels start at 1920 with no gaps, so 1990 stops at index 70; if no label matches,
        // the loop ends with yearIndex equal to size.
        for(yearIndex=0; yearIndex<size; yearIndex++) {
            String item = yearItems.get(yearIndex);
            if(item.startsWith("" + year)) {
                break;
            }
        }

        yearWheel.setSelection(yearIndex);
        monthWheel.setSelection(monthIndex);
        dayWheel.setSelection(dayIndex);
        hourWheel.setSelection(hour);
    }

    @Override
    public void onSelected(int index, String item) {
        // The index and item are not used; the current year and month are read back from both
        // wheels instead.
        updateDayItems();
    }

    private void updateDayItems() {
        String yr = yearWheel.getSelectedItem();
        // Drops the one-character unit before parsing, e.g. "1990年" becomes "1990" and "2月"
        // becomes "2".
        yr = yr.substring(0, yr.length() - 1);

        String mon = monthWheel.getSelectedItem();
        mon = mon.substring(0, mon.length() - 1);

        // refreshItems replaces the day list, so it always matches the chosen year and month as
        // DateUtils counts them.
        dayWheel.refreshItems(Arrays.asList(DateUtils.getDayItems(Integer.parseInt(yr),
                Integer.parseInt(mon))));
    }

    private String[] buildYearItems() {
        LinkedList<String> yearItems = new LinkedList<String>();


        // The list runs from 1920 up to one past the current year, inclusive, and each label
        // carries the 年 suffix.
        int max = Calendar.getInstance().get(Calendar.YEAR);
        max = max + 1;
        int min = 1920;
        for (int i = min; i <= max; i++) {
            yearItems.addLast(i + "年");
        }

        return yearItems.toArray(new String[yearItems.size()]);
    }

    private String trimUnit(String str) {
        // A null or empty selection counts as 1; otherwise the last character, the unit, is
        // removed.
        return TextUtils.isEmpty(str) ? "1" : str.substring(0, str.length() - 1);
    }

    private void confirm() {
        String year = trimUnit(yearWheel.getSelectedItem());
        String month = trimUnit(monthWheel.getSelectedItem());
        String day = trimUnit(dayWheel.getSelectedItem());
        String hour = trimUnit(hourWheel.getSelectedItem());
        // Minutes and seconds are always zero, e.g. 1990, 1, 1 and 14 become "1990-01-01
        // 14:00:00".
        String hr = String.format("%04d-%02d-%02d %02d:00:00", Integer.valueOf(year),
                Integer.valueOf(month), Integer.valueOf(day),Integer.valueOf(hour));

        // TYPE_BIRTHDAY accepts a time only when isBeforeNow is false, and every other type only
        // when it is true. A rejected time opens an alert whose OK button calls onError, while an
        // accepted one goes to onSelected.
        if(dialogBuilder.type == TYPE_BIRTHDAY) {
            if(DateUtils.isBeforeNow(hr)) {
                AlertDialogFragment.Builder errTip = new AlertDialogFragment.Builder(getActivity());
                errTip.setTitle("提示");
                errTip.setMessage("带看日期只能在当前时间之后！");
                errTip.setPositiveButton("确定", new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        if(dialogBuilder.listener != null) {
                            dialogBuilder.listener.onError();
                        }
                    }
                }).create().showDialog(getFragmentManager(), "err_alert");
            } else {
                if(dialogBuilder.listener != null) {
                    dialogBuilder.listener.onSelected(hr);
                }
            }
        } else {
            if (DateUtils.isBeforeNow(hr)) {
                if (dialogBuilder.listener != null) {
                    dialogBuilder.listener.onSelected(hr);
                }
            } else {
                AlertDialogFragment.Builder errTip = new AlertDialogFragment.Builder(getActivity());
                errTip.setTitle("提示");
                errTip.setMessage("入行日期不能超过当前年月！");
                errTip.setPositiveButton("确定", new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        if (dialogBuilder.listener != null) {
                            dialogBuilder.listener.onError();
                        }
                    }
                }).create().showDialog(getFragmentManager(), "err_alert");
            }
        }
    }

    private View.OnClickListener clickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            // Both buttons close the picker; OK runs confirm first, so the alert is built while
            // this fragment still has its activity and fragment manager.
            switch (v.getId()) {
                case R.id.tv_ok:
                    confirm();
                    break;
                default:
                    break;
            }

            dismissDialog();
        }
    };

    public static class Builder {

        WheelSelectDateDialog dialog;

        /**
         * Text setters store "" for null or empty input, and a type that is never set stays 0,
         * which is TYPE_ENTRY.
         */
        public String title;
        public String tip;
        public int type;
        public String defaultDate;

        public ISelectDateListener listener;
        public android.content.Context context;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setTitle(String title) {
            this.title = TextUtils.isEmpty(title) ? "" : title;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = TextUtils.isEmpty(tip) ? "" : tip;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setDefaultDate(String defaultDate) {
            this.defaultDate = TextUtils.isEmpty(defaultDate) ? "" : defaultDate;
            return this;
        }

       public Builder setListener(ISelectDateListener listener) {
            this.listener = listener;
            return this;
        }

      /**
       * Each call makes a new dialog and links this builder to it, and initView later reads every
       * field from the builder.
       */
      public WheelSelectDateDialog create() {
            dialog = new WheelSelectDateDialog();
            dialog.dialogBuilder = this;

            return dialog;
        }
    }

    public interface ISelectDateListener {

        /**
         * Receives the "yyyy-MM-dd HH:00:00" string built by confirm.
         */
        public void onSelected(String date);
        /**
         * Called when the user taps OK on the alert that rejects a chosen time.
         */
        public void onError();
    }
}
