/*
 * Bottom-anchored picker with wheels for year, month and day, plus hour for guide-time dialogs
 * only. Builder carries the title, tip, type, a starting date string and a listener, and create
 * hands it to the fragment before initView reads it. setItems fills the wheels and selects the
 * starting date, falling back to a default for each type; changing the year or month rebuilds the
 * day list. On OK, complete strips each label's unit character, formats "yyyy-MM-dd HH:00:00" and
 * checks it with DateUtils.checkAfterCurrentDate. Depending on the type, one result goes to the
 * listener and the other shows an alert whose button asks the listener to show the picker again;
 * either button dismisses this dialog.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 描述: 年月日时间选择器对话框
 */
public class WheelSelectDateDialog extends BaseDialogFragment implements WheelView.OnWheelViewListener {
    /**
     * Hour labels run from 0 to 23 by index, so an hour of day selects its own index.
     */
    private static final String[] HOURS = new String[]{"0时", "1时", "2时", "3时", "4时", "5时", "6时", "7时", "8时",
            "9时", "10时", "11时", "12时", "13时", "14时", "15时", "16时", "17时",
            "18时", "19时", "20时", "21时", "22时", "23时"};

    /**
     * Month labels are 1-based text but indexed from 0, matching Calendar.MONTH directly.
     */
    private static final String[] MONTHS = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月",
            "8月", "9月", "10月", "11月", "12月"};

    /**
     * An int field starts at 0, so a Builder without setType behaves as the birthday type.
     */
    public static final int TYPE_BIRTHDAY = 0;
    public static final int TYPE_SERVICE_DATE = 1;
    public static final int TYPE_GUIDE_TIME = 2;
    /**
     * Defaults used when no starting date is given; both start at midnight on January 1.
     */
    private static final String DEFAULT_BIRTHDAY = "1990-01-01 00:00:00";
    private static final String DEFAULT_SERVICE_DATE = "2016-01-01 00:00:00";

    private Builder mBuilder;

    private TextView tv_tip;
    private TextView tv_title;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hour;

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_wheel_select_date;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    protected void initView() {
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        tv_title = (TextView) $(R.id.tv_title);
        tv_tip = (TextView) $(R.id.tv_tip);

        wv_year = (WheelView) $(R.id.wv_year);
        wv_month = (WheelView) $(R.id.wv_month);
        wv_day = (WheelView) $(R.id.wv_day);
        wv_hour = (WheelView) $(R.id.wv_hour);

        // The hour wheel still gets items and a selection and is only hidden, so complete still
        // reads its value; with the type defaults that value is hour 0.
        if (mBuilder.mType != TYPE_GUIDE_TIME) {
            wv_hour.setVisibility(View.GONE);
        }

        wv_year.setOffset(3);
        wv_month.setOffset(3);
        wv_day.setOffset(3);
        wv_hour.setOffset(3);

        // Only year and month changes trigger onSelected, because only they change how many days a
        // month has.
        wv_year.setOnWheelViewListener(this);
        wv_month.setOnWheelViewListener(this);

        $(R.id.tv_cancel).setOnClickListener(onAlertButtonEvent);
        $(R.id.tv_ok).setOnClickListener(onAlertButtonEvent);

        tv_title.setText(mBuilder.mTitle);

        // setTip turns null into "", so a null tip and an empty tip both leave the tip hidden.
        if (TextUtils.isEmpty(mBuilder.mTip)) {
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(mBuilder.mTip);
        }

        setItems();
    }

    private void setItems() {
        // Day items are filled later because they depend on the parsed year and month.
        List<String> mYearList = Arrays.asList(initYearDate());
        wv_year.setItems(mYearList);
        wv_month.setItems(Arrays.asList(MONTHS));
        wv_hour.setItems(Arrays.asList(HOURS));

        String mCurrentDate = mBuilder.mCurrentDate;
        // An empty string here means no date was given, since the setter maps null to "".
        if (TextUtils.isEmpty(mCurrentDate)) {
            if (mBuilder.mType == TYPE_BIRTHDAY) {
                mCurrentDate = DEFAULT_BIRTHDAY;
            } else if (mBuilder.mType == TYPE_SERVICE_DATE) {
                mCurrentDate = DEFAULT_SERVICE_DATE;
            } else {
                mCurrentDate = DateUtils.getCurrentTimeStr();
            }
        }

        Calendar mCalendar = DateUtils.getCalendar(mCurrentDate);
        // On an unparseable date, the year, month and hour wheels keep their items, but no day
        // items are set and no wheel gets a selection.
        if (mCalendar == null) {
            Toast.makeText(mBuilder.mContext, "日期格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        // Calendar months are 0-based, so the day list is requested with mMonth + 1; February is
        // requested as 2.
        List<String> mDaysList = Arrays.asList(DateUtils.getDayStringArray(mYear, mMonth + 1));
        wv_day.setItems(mDaysList);

        // 未找到对应年份时，选中位置为列表长度
        int selection = 0;
        int size = mYearList.size();
        // Labels look like "1990年", so prefix matching finds the year; 1990 sits at index 70
        // because the list starts at 1920.
        while (selection < size && !mYearList.get(selection).startsWith(mYear + "")) {
            selection++;
        }

        wv_year.setSelection(selection);
        // mMonth is already 0-based, matching MONTHS; the day of month is 1-based and is shifted
        // down by one.
        wv_month.setSelection(mMonth);
        wv_day.setSelection(mDay - 1);
        wv_hour.setSelection(mHour);
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        updateDays();
    }

    /**
     * 根据当前月，更新日期
     */
    private void updateDays() {
        // Drops the trailing unit character, turning "1990年" into 1990 and "2月" into 2, before
        // asking for that month's days.
        String year = wv_year.getSelectedItem();
        year = year.substring(0, year.length() - 1);
        String month = wv_month.getSelectedItem();
        month = month.substring(0, month.length() - 1);
        List<String> newDays = Arrays.asList(DateUtils.getDayStringArray(Integer.parseInt(year),
                Integer.parseInt(month)));

        wv_day.refreshItems(newDays);
    }

    private String[] initYearDate() {
        LinkedList<String> yearList = new LinkedList<String>();

        Calendar mCurrentCalendar = Calendar.getInstance();
        int mCurrentYear = mCurrentCalendar.get(Calendar.YEAR);
        // Years run from 1920 through next year inclusive, so the list holds the current year
        // minus 1918 entries.
        for (int i = 1920; i <= mCurrentYear + 1; i++) {
            yearList.addLast(i + "年");
        }

        return yearList.toArray(new String[yearList.size()]);
    }

    private String getSubString(String date) {
        // An empty or null label yields "1", which keeps Integer.valueOf in complete from failing
        // on empty text.
        if (TextUtils.isEmpty(date)) {
            return "1";
        }

        return date.substring(0, date.length() - 1);
    }

    /**
     * Cancel and OK both dismiss the dialog; OK first runs complete, which may show an error alert
     * before this dialog closes.
     */
    private View.OnClickListener onAlertButtonEvent = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            switch (v.getId()) {
                case R.id.tv_ok:
                    complete();
                    break;

                case R.id.tv_cancel:
                    break;

                default:
                    break;
            }

            dismissAllowingStateLoss();
        }
    };

    private void complete() {
        String year = getSubString(wv_year.getSelectedItem());
        String month = getSubString(wv_month.getSelectedItem());
        String day = getSubString(wv_day.getSelectedItem());
        String hour = getSubString(wv_hour.getSelectedItem());

        // Year 1990, month 1, day 1 and hour 0 give "1990-01-01 00:00:00".
        String finalDate = String.format("%04d-%02d-%02d %02d:00:00", Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day), Integer.valueOf(hour));

        // For guide time, the listener gets the date only when checkAfterCurrentDate returns
        // false, and a true result shows the alert; the other types take the opposite branches.
        if (mBuilder.mType == TYPE_GUIDE_TIME) {
            if (!DateUtils.checkAfterCurrentDate(finalDate)) {
                if (mBuilder.mSelectDateListener != null) {
                    mBuilder.mSelectDateListener.onSelectCompletedListener(finalDate);
                }

            } else {
                // This local Builder shadows the field, so the alert callback below reaches the
                // picker's builder through WheelSelectDateDialog.this.
                AlertDialogFragment.Builder mBuilder = new AlertDialogFragment.Builder(getActivity());
                mBuilder.setTitle("提示");
                mBuilder.setMessage("带看日期只能在当前时间之后！");
                AlertDialogFragment errorDialog = mBuilder.setPositiveButton("确定", new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        if (WheelSelectDateDialog.this.mBuilder.mSelectDateListener != null) {
                            // Lets the caller reopen the picker, since this dialog has been
                            // dismissed by the time the alert is answered.
                            WheelSelectDateDialog.this.mBuilder.mSelectDateListener.onShowWheelSelectDateDialog();
                        }
                    }
                }).create();

                errorDialog.show(getFragmentManager(), "err_alert");
            }
        } else {
            if (DateUtils.checkAfterCurrentDate(finalDate)) {
                if (mBuilder.mSelectDateListener != null) {
                    mBuilder.mSelectDateListener.onSelectCompletedListener(finalDate);
                }

            } else {
                AlertDialogFragment.Builder mBuilder = new AlertDialogFragment.Builder(getActivity());
                mBuilder.setTitle("提示");
                mBuilder.setMessage("入行日期不能超过当前年月！");
                AlertDialogFragment errorDialog = mBuilder.setPositiveButton("确定", new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        if (WheelSelectDateDialog.this.mBuilder.mSelectDateListener != null) {
                            WheelSelectDateDialog.this.mBuilder.mSelectDateListener.onShowWheelSelectDateDialog();
                        }
                    }
                }).create();

                errorDialog.show(getFragmentManager(), "err_alert");
            }
        }
    }

    public static class Builder {
        public Context mContext;
        WheelSelectDateDialog dialogFragment;

        public String mTitle;
        public String mTip;
        public int mType;
        public String mCurrentDate;
        public ISelectDateListener mSelectDateListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            // A null or empty title is stored as "".
            mTitle = TextUtils.isEmpty(title) ? "" : title;
            return this;
        }

        public Builder setTip(String tip) {
            mTip = TextUtils.isEmpty(tip) ? "" : tip;
            return this;
        }

        public Builder setType(int type) {
            this.mType = type;

            return this;
        }

        public Builder setCurrentDate(String currentDate) {
            // Null becomes "", which setItems treats as no date and replaces with the type's
            // default.
            mCurrentDate = TextUtils.isEmpty(currentDate) ? "" : currentDate;

            return this;
        }

        public Builder setSelectDateListener(ISelectDateListener selectDateListener) {
            this.mSelectDateListener = selectDateListener;

            return this;
        }

        public WheelSelectDateDialog create() {
            dialogFragment = new WheelSelectDateDialog();
            // The builder must be attached before the fragment's view is built, because initView
            // and setItems read it.
            dialogFragment.mBuilder = this;
            return dialogFragment;
        }
    }

    /**
     * Callbacks for a finished selection and for reopening the picker after a rejected date.
     */
    public interface ISelectDateListener {
        void onSelectCompletedListener(String finalDate);

        void onShowWheelSelectDateDialog();
    }
}
