/*
 * Shows a popup for picking a start and end date, using one WheelTime wheel shared by the tvStart
 * and tvEnd tabs. Whichever tab is selected receives the wheel's value. The constructor copies the
 * Builder settings, then initView looks up the views, configures the wheel and opens it on the
 * start time. Wheel changes, tab taps and submit all read and write selectStartTime and
 * selectEndTime, which are epoch milliseconds. Submit accepts a range only if the end is not
 * before the start and not more than six months after it, and reports it through
 * OnTimeSelectListener. Reset reports (0, 0).
 */
package com.quavanor.rent.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.AndroidUtils;
import com.quavanor.rent.utils.DateUtils;
import com.quavanor.rent.utils.LogUtils;
import com.quavanor.rent.utils.StringUtils;
import com.rentfangdd.pickerview.Type;
import com.rentfangdd.pickerview.lib.WheelView;
import com.rentfangdd.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerPopWindow extends BasePopupBuyWindow implements View.OnClickListener {

    /**
     * These tags tell the submit, reset and blank views apart in onClick. The two date tabs get no
     * tag and are matched by identity instead.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_RESET = "reset";

    private TextView tvStart;
    private TextView tvEnd;
    private TextView btnSubmit, btnReset;
    private View blankView;
    private OnTimeSelectListener timeSelectListener;
    private PopupWindow.OnDismissListener onDismissListener;
    WheelTime wheelTime;
    private Type type;
    private int gravity = Gravity.CENTER;
    /**
     * 0 means unset, and initView then paints the wheel background white.
     */
    private int Color_Background_Wheel;
    private int Size_Content;

    private boolean isNear = false;

    /**
     * Passed to the wheel only when both are nonzero and startYear <= endYear.
     */
    private int startYear;
    private int endYear;

    private Calendar startDate;
    private Calendar endDate;
    /**
     * Calendar the wheel is positioned from in setTime(). It is reassigned whenever the wheel has
     * to jump to a stored time.
     */
    private Calendar date;
    private boolean cyclic;

    private String lblYear;
    private String lblMonth;
    private String lblDay;
    private String lblHours;
    private String lblMins;
    private String lblSec;

    private int textColorCenter;
    private int textColorOut;
    private int dividerColor;
    private WheelView.DividerType dividerType;
    private float lineSpacingMultiplier = 1.6f;

    /**
     * Epoch milliseconds of the chosen range. 0 counts as unset for the start in initView. The
     * wheel listener writes whichever side's tab is selected.
     */
    private long selectStartTime;
    private long selectEndTime;

    /**
     * initView reads the fields copied here, so they must be set before it runs. initView also
     * uses contentView, which this class never assigns, so it depends on the superclass
     * constructor having set it.
     */
    public TimePickerPopWindow(Builder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        this.onDismissListener = builder.onDismissListener;
        this.gravity = builder.gravity;
        this.type = builder.type;
        this.Color_Background_Wheel = builder.Color_Background_Wheel;
        this.Size_Content = builder.Size_Content;
        this.startYear = builder.startYear;
        this.endYear = builder.endYear;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.date = builder.date;
        this.cyclic = builder.cyclic;

        this.lblYear = builder.lblYear;
        this.lblMonth = builder.lblMonth;
        this.lblDay = builder.lblDay;
        this.lblHours = builder.lblHours;
        this.lblMins = builder.lblMins;
        this.lblSec = builder.lblSec;

        this.textColorCenter = builder.textColorCenter;
        this.textColorOut = builder.textColorOut;
        this.dividerColor = builder.dividerColor;
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier;
        this.dividerType = builder.dividerType;
        this.isNear = builder.isNear;
        this.selectStartTime = builder.selectStartTime;
        this.selectEndTime = builder.selectEndTime;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_pop_time_picker;
    }

    private void initView() {
        setOnDismissListener(onDismissListener);
        btnSubmit = (TextView) contentView.findViewById(R.id.tvSubmit);
        btnReset = (TextView) contentView.findViewById(R.id.tvReset);
        tvStart = (TextView) contentView.findViewById(R.id.tvBegin);
        tvEnd = (TextView) contentView.findViewById(R.id.tvEnd);
        blankView = contentView.findViewById(R.id.blankView);

        btnSubmit.setTag(TAG_SUBMIT);
        btnReset.setTag(TAG_RESET);
        blankView.setTag(TAG_CANCEL);

        btnSubmit.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        blankView.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);

        final LinearLayout timePickerLayout = (LinearLayout) contentView.findViewById(com.rentfangdd.library.R.id.timepicker);
        // A background of 0 (the Builder default) falls back to white.
        timePickerLayout.setBackgroundColor(Color_Background_Wheel == 0 ? Color.WHITE : Color_Background_Wheel);
        wheelTime = new WheelTime(timePickerLayout, type, gravity, Size_Content);

        // 设置年份
        if (startYear != 0 && endYear != 0
                && startYear <= endYear) {
            setRange();
        }

        // 设置日期
        if (startDate != null && endDate != null) {
            // With both bounds, the range is applied only if start is not after end. With one
            // bound it is always applied, and the other side is passed as null.
            if (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
                setRangDate();
            }
        } else if (startDate != null) {
            setRangDate();
        } else if (endDate != null) {
            setRangDate();
        }
        tvStart.setSelected(true);
        tvEnd.setSelected(false);
        // With no start time, both start and end default to today, parsed with the day-only
        // pattern. If only a start was given, the end keeps its own value, which may be 0.
        if(selectStartTime == 0) {
            selectStartTime = DateUtils.parse(DateUtils.getCurrentday(), "yyyy-MM-dd").getTime();
            selectEndTime = selectStartTime;
        }
        // This replaces any date from the Builder or from setRangDate, so the wheel always opens
        // on the start time.
        date = DateUtils.getCalendarFromLong(selectStartTime);
        initTimeText();
        setTime();
        wheelTime.setLabels(lblYear, lblMonth, lblDay, lblHours, lblMins, lblSec);
        wheelTime.setCyclic(cyclic);
        wheelTime.setDividerColor(dividerColor);
        wheelTime.setDividerType(dividerType);
        wheelTime.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheelTime.setTextColorOut(textColorOut);
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.setNear(isNear);

        // Each wheel change is parsed with WheelTime.dateFormat and stored on the selected tab. A
        // parse failure is only logged, and the stored time stays as it was.
        wheelTime.setOnSelectListener(new WheelTime.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                try {
                    Date date = WheelTime.dateFormat.parse(text);
                    if(tvStart.isSelected()) {
                        selectStartTime = date.getTime();
                        tvStart.setText(DateUtils.getDateFromTimestamp(selectStartTime));
                    } else {
                        selectEndTime = date.getTime();
                        tvEnd.setText(DateUtils.getDateFromTimestamp(selectEndTime));
                    }
                } catch (ParseException e) {
                    LogUtils.logException(e);
                }
            }
        });
    }

    private void initTimeText() {
        String start = DateUtils.getDateFromTimestamp(selectStartTime);
        String end = DateUtils.getDateFromTimestamp(selectEndTime);
        tvStart.setText(start);
        tvEnd.setText(end);
    }

    /**
     * Moves only the wheel. The stored start and end times and the tab texts stay unchanged.
     */
    public void setDate(Calendar date) {
        this.date = date;
        setTime();
    }

    /**
     * A start of 0 or less is ignored, end included. Otherwise both times are replaced, the wheel
     * moves to the start and the start tab becomes active.
     */
    public void setTime(long selectStartTime, long selectEndTime) {
        if(selectStartTime > 0) {
            this.selectStartTime = selectStartTime;
            this.selectEndTime = selectEndTime;
            initTimeText();
            date = DateUtils.getCalendarFromLong(selectStartTime);
            setTime();
            tvStart.setSelected(true);
            tvEnd.setSelected(false);
        }
    }

    private void setRange() {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }

    /**
     * Gives the bounds to the wheel and moves date into them. With both bounds, a null or
     * out-of-range date becomes startDate, e.g. range 1–31 Mar with date 5 Apr gives 1 Mar. With
     * one bound, date becomes that bound. date then refers to the same Calendar object as the
     * bound.
     */
    private void setRangDate() {
        wheelTime.setRangDate(startDate, endDate);
        if (startDate != null && endDate != null) {
            if (date == null
                    || date.getTimeInMillis() < startDate.getTimeInMillis()
                    || date.getTimeInMillis() > endDate.getTimeInMillis()) {
                date = startDate;
            }
        } else if (startDate != null) {
            date = startDate;
        } else if (endDate != null) {
            date = endDate;
        }
    }

    /**
     * Splits date, or the current time when date is null, into fields for the wheel. The month is
     * Calendar's zero-based value, e.g. March is passed as 2.
     */
    private void setTime() {
        int year, month, day, hours, minute, second;
        Calendar instance = Calendar.getInstance();
        if (date == null) {
            instance.setTimeInMillis(System.currentTimeMillis());
            year = instance.get(Calendar.YEAR);
            month = instance.get(Calendar.MONTH);
            day = instance.get(Calendar.DAY_OF_MONTH);
            hours = instance.get(Calendar.HOUR_OF_DAY);
            minute = instance.get(Calendar.MINUTE);
            second = instance.get(Calendar.SECOND);
        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hours = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            second = date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, second);
    }

    @Override
    public void onClick(View v) {
        // In initView only the submit, reset and blank views were given tags.
        String tag = (String) v.getTag();
        if (StringUtils.hasText(tag)) {
            if (tag.equals(TAG_CANCEL)) {
                dismiss();
            } else if (tag.equals(TAG_RESET)) {
                // Reset zeroes both times and reports (0, 0) before dismissing. The tab texts and
                // the wheel are not changed here.
                selectStartTime = 0;
                selectEndTime = 0;
                if(timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(0, 0);
                }
                dismiss();
            } else if (tag.equals(TAG_SUBMIT)) {
                try {
                    // returnData dismisses only when the range passes its checks. Otherwise the
                    // popup stays open on the end tab.
                    returnData();
                } catch (ParseException e) {
                    LogUtils.logException(e);
                }
            }
        } else if(v == tvStart){
            // Unlike the end-tab branch, the wheel's current value is not committed here. The end
            // keeps what the wheel listener last stored, and the wheel jumps to the stored start.
            date = DateUtils.getCalendarFromLong(selectStartTime);
            setTime();
            tvStart.setSelected(true);
            tvEnd.setSelected(false);
        } else if(v == tvEnd) {
            // With the start side selected, the wheel's current value is committed as the start
            // before switching sides. The end is then raised to the start if it is earlier, e.g.
            // start 10 Mar with end 1 Mar gives end 10 Mar.
            if(tvStart.isSelected()) {
                try {
                    selectStartTime = WheelTime.dateFormat.parse(wheelTime.getTime()).getTime();
                    tvStart.setText(DateUtils.getDateFromTimestamp(selectStartTime));
                } catch (ParseException e) {
                    LogUtils.logException(e);
                }
            }
            if(selectEndTime < selectStartTime) {
                selectEndTime = selectStartTime;
            }
            date = DateUtils.getCalendarFromLong(selectEndTime);
            tvEnd.setText(DateUtils.getDateFromTimestamp(selectEndTime));
            setTime();
            tvEnd.setSelected(true);
            tvStart.setSelected(false);
        }
    }

    /**
     * Reads the wheel directly into the active tab's time, so the checks use exactly what the
     * wheel shows. A parse failure goes up to onClick, which only logs it, and the popup stays
     * open.
     */
    private void returnData() throws ParseException {
        if(tvStart.isSelected()) {
            selectStartTime = WheelTime.dateFormat.parse(wheelTime.getTime()).getTime();
            tvStart.setText(DateUtils.getDateFromTimestamp(selectStartTime));
        } else {
            selectEndTime = WheelTime.dateFormat.parse(wheelTime.getTime()).getTime();
            tvEnd.setText(DateUtils.getDateFromTimestamp(selectEndTime));
        }
        //判断开始时间不能大于结束时间
        if(selectEndTime >= selectStartTime) {
            Date date1 = new Date(selectStartTime);
            Calendar c = new GregorianCalendar();
            c.setTime(date1);
            // The limit is the start plus six calendar months, and Calendar clamps the day. For
            // start 15 Jan, an end of 15 Jul passes and 16 Jul fails. For start 31 Aug the limit
            // is 28 Feb, or 29 Feb in a leap year.
            c.add(Calendar.MONTH, 6);
            if(selectEndTime > c.getTimeInMillis()) {
                AndroidUtils.showMsg(context, "时间跨度不能超过六个月");
                // On a rejected span the popup stays open with the end tab active and the wheel on
                // the end date, so only the end needs changing.
                date = DateUtils.getCalendarFromLong(selectEndTime);
                setTime();
                tvEnd.setSelected(true);
                tvStart.setSelected(false);
            } else {
                // A start of 0 is replaced by the end, so both reported values are equal.
                if(selectStartTime == 0) {
                    selectStartTime = selectEndTime;
                }
                if(timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(selectStartTime, selectEndTime);
                }
                dismiss();
            }
        } else {
            // An end before the start is handled the same way as a too-long span, with its own
            // message.
            AndroidUtils.showMsg(context, "结束时间不能小于开始时间");
            date = DateUtils.getCalendarFromLong(selectEndTime);
            setTime();
            tvEnd.setSelected(true);
            tvStart.setSelected(false);
        }
    }

    /**
     * Defaults are set in the constructor: type YEAR_MONTH_DAY, centre gravity, content size 18,
     * line spacing 1.6, not cyclic. All other settings keep Java's 0, null or false, which
     * initView treats as unset where it checks them.
     */
    public static class Builder {
        private OnTimeSelectListener timeSelectListener;
        private PopupWindow.OnDismissListener onDismissListener;
        private Type type;
        private int gravity;
        private int Color_Background_Wheel;
        private int Size_Content;
        private int startYear, endYear;
        private Calendar startDate, endDate;
        private Calendar date;
        private boolean cyclic;
        private String lblYear, lblMonth, lblDay, lblHours, lblMins, lblSec;
        private int textColorCenter, textColorOut, dividerColor;
        private float lineSpacingMultiplier;
        private WheelView.DividerType dividerType;
        private boolean isNear;
        private long selectStartTime, selectEndTime;

        private Context context;

        public Builder(Context context, OnTimeSelectListener listener) {
            type = Type.YEAR_MONTH_DAY;
            gravity = Gravity.CENTER;
            Size_Content = 18;
            cyclic = false;
            isNear = false;
            this.lineSpacingMultiplier = 1.6f;
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setDismissListener(PopupWindow.OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setBgColor(int Color_Background_Wheel) {
            this.Color_Background_Wheel = Color_Background_Wheel;
            return this;
        }

        public Builder setContentSize(int Size_Content) {
            this.Size_Content = Size_Content;
            return this;
        }

        /**
         * initView replaces this date with the start time before positioning the wheel, so this
         * setting does not decide where the wheel opens.
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Epoch milliseconds. Leaving it at 0 makes initView use today for both start and end.
         */
        public Builder setStartTime(long time) {
            selectStartTime = time;
            return this;
        }

        public Builder setEndTime(long time) {
            selectEndTime = time;
            return this;
        }

        /**
         * Ignored unless both are nonzero and startYear <= endYear.
         */
        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        /**
         * Either may be null. If both are given in reverse order, no date range is applied.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder isNear(boolean isNear) {
            this.isNear = isNear;
            return this;
        }


        public Builder setLabel(String lblYear, String lblMonth, String lblDay, String lblHours, String lblMins, String lblSec) {
            this.lblYear = lblYear;
            this.lblMonth = lblMonth;
            this.lblDay = lblDay;
            this.lblHours = lblHours;
            this.lblMins = lblMins;
            this.lblSec = lblSec;
            return this;
        }

        public TimePickerPopWindow build() {
            return new TimePickerPopWindow(this);
        }
    }

    /**
     * Times are epoch milliseconds. Reset reports (0, 0).
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(long startTime, long endTime);
    }
}
