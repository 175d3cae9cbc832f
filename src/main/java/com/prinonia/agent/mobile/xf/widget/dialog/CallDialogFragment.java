/*
 * Confirmation dialog that shows a message followed by a phone number and, on confirm, passes the
 * number to AndroidUtils.call and closes. A Builder collects message, phone, origin and cancelable
 * flag, and create() hands that builder to a new fragment as its options. When the view is built,
 * initView measures how much of the number fits on one line after the message and moves the whole
 * number to its own line if it doesn't all fit. Both dismiss overrides reset
 * AppUtils.callFromWhere to 0.
 */
package com.prinonia.agent.mobile.xf.widget.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CallDialogFragment extends BaseDialogFragment {

    public static final int PAGE_FROM_SUPER_GUIDE_CUSTOMER = 1;

    private Builder options;

    public CallDialogFragment() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_alert);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.call_layout;
    }

    @Override
    protected void initView() {
        // Recreated by the system without a Builder: nothing to show, so close it.
        if (options == null) {
            dismissAllowingStateLoss();
            return;
        }
        LinearLayout llMain = (LinearLayout) $(R.id.ll_main);
        TextView btnCancel = (TextView) $(R.id.tv_cancel);
        TextView btnOk = (TextView) $(R.id.tv_sure);
        TextView tvAgentInfo = (TextView) $(R.id.tv_agent_service_name);
        // Starts as the message and grows by one digit per loop pass; setMessage and setPhone must
        // have been called, since both values are read here without a null check.
        StringBuilder users = new StringBuilder(options.mContent);
        // Available line width in pixels: screen width minus 50dp.
        int width = ViewUtil.getScreenWidth(options.mContext) - DensityUtil.dip2px(options.mContext, 50.0F);
        Rect bounds = new Rect();
        char[] tels = options.mTel.toCharArray();
        int point = 0;

        // count how many phone digits fit on the same line as the content
        for (char num : tels) {
            users.append(num);
            tvAgentInfo.getPaint().getTextBounds(users.toString(),0,users.toString().length(), bounds);
            // Stops at the first digit that makes the measured text wider than the available
            // width, so point counts the digits that fit. Example: 1000px available, message alone
            // 900px, digits about 30px each: 930, 960 and 990 fit, the fourth gives 1020 and
            // breaks, so point is 3 for an 11-digit number.
            if (bounds.right - bounds.left > width) {
                break;
            }
            point++;
        }

        // If any digit failed to fit, the whole number goes on a new line so it is never split; an
        // empty phone leaves point and length at 0 and takes the single-line branch.
        if (point < options.mTel.length()) {
            tvAgentInfo.setText(options.mContent + "\n" + options.mTel);
        } else {
            tvAgentInfo.setText(options.mContent + options.mTel);
        }

        // Buttons are wired only when the layout contains them; cancel just closes the dialog.
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dismissAllowingStateLoss();
                }
            });
        }

        if (btnOk != null) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Origin 1 logs an event with the phone number appended before the call is
                    // placed.
                    if (options.fromWhere == PAGE_FROM_SUPER_GUIDE_CUSTOMER) {
                        FddEvent.onEvent("超级导客拨打电话?cust=" + options.mTel);
                    }

                    AndroidUtils.call(options.mContext, options.mTel);
                    dismissAllowingStateLoss();
                }
            });
        }

        // Applied here, after the base onCreate, which skips this step because this fragment has
        // no BaseDialogBuilder, so the Builder's flag is the one that takes effect.
        setCancelable(options.mCancelable);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        AppUtils.callFromWhere = 0;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AppUtils.callFromWhere = 0;
    }

    /**
     * Fluent option holder for the dialog; it keeps the application context rather than the
     * caller's own context, and that stored context is what initView uses for measuring and
     * calling.
     */
    public static class Builder {

        Context mContext;

        View.OnClickListener mPosBtnListener;
        View.OnClickListener mNegBtnListener;

        CharSequence mTitle, mPosBtnText, mNegBtnText;
        CharSequence mContent;
        String mTel;

        boolean mHasTitle = false;
        boolean mHasPositiveBtn = false;
        boolean mHasNegativeBtn = false;
        boolean mCancelable = true;

        /**
         * Default button colors as opaque ARGB values.
         */
        int mPosBtnColor = 0xff157EFB;
        int mNegBtnColor = 0xff157EFB;

        CallDialogFragment fragment;

        /**
         * Origin tag, 0 unless set; PAGE_FROM_SUPER_GUIDE_CUSTOMER turns on event logging when the
         * call is confirmed.
         */
        int fromWhere;

        public Builder(Context context) {
            this.mContext = context.getApplicationContext();
        }

        public Builder setTitle(CharSequence title) {
            // Null or empty titles are ignored, leaving mHasTitle false.
            if (!TextUtils.isEmpty(title)) {
                this.mTitle = title;
                this.mHasTitle = true;
            }
            return this;
        }

        public Builder setFromWhere(int from) {
            fromWhere = from;
            return this;
        }

        public Builder setMessage(CharSequence content) {
            // Null becomes empty so initView's StringBuilder always gets a value.
            this.mContent = content == null ? "" : content;
            return this;
        }

        public Builder setPhone(String tel) {
            // Null becomes empty; an empty number then shows on the same line as the message.
            this.mTel = tel == null ? "" : tel;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            mPosBtnText = text;
            mPosBtnListener = listener;
            mHasPositiveBtn = true;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, int color, View.OnClickListener listener) {
            mPosBtnText = text;
            mPosBtnListener = listener;
            mHasPositiveBtn = true;
            mPosBtnColor = color;
            return this;
        }


        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            mNegBtnText = text;
            mNegBtnListener = listener;
            mHasNegativeBtn = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, int color, View.OnClickListener listener) {
            mNegBtnText = text;
            mNegBtnListener = listener;
            mHasNegativeBtn = true;
            mNegBtnColor = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a new fragment; the builder remembers only the latest for closeDialog,
         * and that fragment reads this builder as its options.
         */
        public CallDialogFragment create() {
            fragment = new CallDialogFragment();
            fragment.options = this;
            return fragment;
        }

        /**
         * Does nothing if create() was never called or the fragment is no longer added.
         */
        public void closeDialog() {
            if (fragment != null && fragment.isAdded())
                fragment.dismissAllowingStateLoss();
        }
    }
}
