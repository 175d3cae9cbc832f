/*
 * Bottom sheet dialog with a title, an optional tip and up to four wheel pickers whose items the
 * caller supplies through the Builder. initView hides all four wheels, then shows each one only if
 * its list is non-empty. It then preselects the first wheel's entry matching the current-date
 * string and wires the cancel and OK buttons. Both buttons dismiss the dialog, and OK first
 * reports the first wheel's selected item to the builder's listener. The fields are named year,
 * month, day and hour, but the wheels show whatever strings they are given. Only the first wheel's
 * value is ever reported.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.WheelView;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.util.List;

public class CustomizeWheelSelectDialog extends BaseDialogFragment implements WheelView.OnWheelViewListener {

    public static class Builder {
        /**
         * Replaced by a new fragment on each create call.
         */
        CustomizeWheelSelectDialog fragment;
        public Context mContext;
        public String mTitle;
        public String mTip;
        /**
         * Compared with equals against the first wheel's items to choose the initial selection.
         */
        public String mCurrentDate;
        /**
         * Of its two methods, only onSelectCompletedListener is called in this class, from
         * complete.
         */
        public ISelectDateListener mSelectDateListener;
        public List<String> wheelData1;
        public List<String> wheelData2;
        public List<String> wheelData3;
        public List<String> wheelData4;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String mTitle) {
            // Null and empty are both stored as ""; initView hides the tip whenever it is empty.
            if (TextUtils.isEmpty(mTitle)) {
                this.mTitle = "";
            } else {
                this.mTitle = mTitle;
            }
            return this;
        }

        public Builder setTip(String mTip) {
            if (TextUtils.isEmpty(mTip)) {
                this.mTip = "";
            } else {
                this.mTip = mTip;
            }
            return this;
        }

        /**
         * Null or empty becomes "", which matches no wheel item unless the first list contains an
         * empty string.
         */
        public Builder setCurrentDate(String currentDate) {
            if (TextUtils.isEmpty(currentDate)) {
                this.mCurrentDate = "";
            } else {
                this.mCurrentDate = currentDate;
            }
            return this;
        }

        public Builder setSelectDateListener(ISelectDateListener selectDateListener) {
            this.mSelectDateListener = selectDateListener;
            return this;
        }

        public Builder setFirstWheelViewData(List<String> wheelData1) {
            this.wheelData1 = wheelData1;
            return this;
        }

        public Builder setSecondWheelViewData(List<String> wheelData2) {
            this.wheelData2 = wheelData2;
            return this;
        }

        public Builder setThirdWheelViewData(List<String> wheelData3) {
            this.wheelData3 = wheelData3;
            return this;
        }

        public Builder setFouthWheelViewData(List<String> wheelData4) {
            this.wheelData4 = wheelData4;
            return this;
        }

        /**
         * A new fragment on each call; the fragment reads this Builder's fields directly through
         * mBuilder.
         */
        public CustomizeWheelSelectDialog create() {
            fragment = new CustomizeWheelSelectDialog();
            fragment.mBuilder = this;
            return fragment;
        }
    }

    public interface ISelectDateListener {
        void onShowWheelSelectDateDialog();

        void onSelectCompletedListener(String date);
    }

    private Builder mBuilder;

    private TextView tv_title;
    private TextView tv_tip;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hour;


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_wheel_select_date;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    protected int setStyle() {
        return STYLE_NORMAL;
    }

    @Override
    protected void initView() {
        // Full width, height fitted to content, aligned to the bottom, through the base class
        // helper.
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        tv_title = (TextView) $(R.id.tv_title);
        tv_tip = (TextView) $(R.id.tv_tip);
        wv_year = (WheelView) $(R.id.wv_year);
        wv_month = (WheelView) $(R.id.wv_month);
        wv_day = (WheelView) $(R.id.wv_day);
        wv_hour = (WheelView) $(R.id.wv_hour);

        // All wheels start hidden so only those given data appear; e.g. with lists for the first
        // two wheels only, year and month show while day and hour stay gone.
        wv_year.setVisibility(View.GONE);
        wv_month.setVisibility(View.GONE);
        wv_day.setVisibility(View.GONE);
        wv_hour.setVisibility(View.GONE);

        wv_year.setOffset(3);
        wv_month.setOffset(3);
        wv_day.setOffset(3);
        wv_hour.setOffset(3);

        // mTitle stays null if setTitle was never called.
        tv_title.setText(mBuilder.mTitle);
        if (TextUtils.isEmpty(mBuilder.mTip)) {
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(mBuilder.mTip);
        }

        // A null or empty list leaves the wheel hidden and without items.
        if (mBuilder.wheelData1 != null && mBuilder.wheelData1.size() > 0) {
            wv_year.setVisibility(View.VISIBLE);
            wv_year.setItems(mBuilder.wheelData1);
        }

        if (mBuilder.wheelData2 != null && mBuilder.wheelData2.size() > 0) {
            wv_month.setVisibility(View.VISIBLE);
            wv_month.setItems(mBuilder.wheelData2);
        }

        if (mBuilder.wheelData3 != null && mBuilder.wheelData3.size() > 0) {
            wv_day.setVisibility(View.VISIBLE);
            wv_day.setItems(mBuilder.wheelData3);
        }

        if (mBuilder.wheelData4 != null && mBuilder.wheelData4.size() > 0) {
            wv_hour.setVisibility(View.VISIBLE);
            wv_hour.setItems(mBuilder.wheelData4);
        }

        $(R.id.tv_cancel).setOnClickListener(onAlertButtonEvent);
        $(R.id.tv_ok).setOnClickListener(onAlertButtonEvent);

        // Runs only after the first wheel has its items, since the selection index is taken from
        // that list.
        setSelectItem();

    }

    private void setSelectItem() {
        String currentDate = mBuilder.mCurrentDate;
        // indexOf gives the position of the first equal item, or -1 when none matches; the result
        // goes to setSelection as it is.
        int index = mBuilder.wheelData1.indexOf(currentDate);
        wv_year.setSelection(index);
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
    }

    /**
     * Shared handler for cancel and OK, told apart by view id; every click ends in
     * dismissAllowingStateLoss, whichever button it was.
     */
    private View.OnClickListener onAlertButtonEvent = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View v) {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
            } else if (id == R.id.tv_ok) {
                // OK reports before dismissing, so the wheel's current selection is read while the
                // view still exists.
                complete();
            }
            dismissAllowingStateLoss();
        }
    };

    private void complete() {
        if (mBuilder.mSelectDateListener != null) {
            // Only the first wheel's selected string is reported, whatever the other visible
            // wheels show.
            mBuilder.mSelectDateListener.onSelectCompletedListener(wv_year.getSelectedItem());
        }
    }
}
