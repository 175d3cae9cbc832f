/*
 * Shows a confirm-to-call dialog with a message followed by a phone number. The cancel button only
 * closes the dialog; the confirm button places the call through AndroidUtils.call and then closes.
 * The nested Builder collects the message, phone, caller tag and cancelability, and create() links
 * a new fragment to it. initView reads those values when the view is built and measures the text
 * so the number moves to its own line when it does not fit after the message. Every close path
 * resets the shared static AppUtils.callFromWhere to 0.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;

public class CallDialogFragment extends BaseDialogFragment {

    /**
     * The Builder.fromWhere value that makes the confirm click log an event before calling;
     * initView compares against the literal 1, not against this constant.
     */
    public static final int PAGE_FROM_SUPER_GUIDE_CUSTOMER = 1;
    private Builder builder;

    public CallDialogFragment() {
        super();
        // DialogFragment.setStyle with style 0 (STYLE_NORMAL) and the dialog_alert theme; calling
        // it in the constructor puts it in place before the dialog is created.
        setStyle(0, R.style.dialog_alert);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.call_layout;
    }

    @Override
    protected void initView() {
        // Recreated by the system without a Builder: nothing to show, so close it.
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        final TextView mBtnLeft, mBtnRight, mTvServiceNamePhone;
        LinearLayout mLlMain;
        mLlMain = (LinearLayout) $(R.id.ll_main);
        mBtnLeft = (TextView) $(R.id.tv_cancel);
        mBtnRight = (TextView) $(R.id.tv_sure);
        mTvServiceNamePhone = (TextView) $(R.id.tv_agent_service_name);

        // mContent and mTel must both be set through setMessage and setPhone first; if either is
        // still null, the code fails here or at toCharArray below.
        StringBuilder sb = new StringBuilder(builder.mContent);


        // Available text width in pixels: the screen width minus a 50dp margin, converted by the
        // helpers.
        int width = ViewUtil.getScreenWidth(builder.mContext) - DensityUtil.dip2px(builder.mContext, 50f);
        Rect bounds = new Rect();

        // 逐字测量，电话号码在一行放不下时换行显示
        char[] chars = builder.mTel.toCharArray();
        int index = 0;
        // index counts how many leading phone characters fit after the message, and the loop stops
        // at the first character that makes the measured width exceed the limit. Example: if the
        // message plus the first 7 digits of an 11-digit number fits but the 8th digit overflows,
        // index ends at 7.
        for (char c : chars) {
            sb.append(c);
            mTvServiceNamePhone.getPaint().getTextBounds(sb.toString(), 0, sb.toString().length(), bounds);
            if (bounds.right - bounds.left > width) {
                break;
            } else {
                index++;
                continue;
            }
        }
        // Any shortfall moves the whole number to a new line instead of splitting it, including a
        // message that already overflows on its own (index 0). An empty number gives index 0,
        // equal to its length 0, so it stays on the same line.
        if (index < builder.mTel.length()) {
            mTvServiceNamePhone.setText(builder.mContent + "\n" + builder.mTel);
        } else {
            mTvServiceNamePhone.setText(builder.mContent + builder.mTel);
        }
        if (mBtnLeft != null) {
            mBtnLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        }
        if (mBtnRight != null) {
            mBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only callers tagged with fromWhere 1 log the event, and the phone number is
                    // appended to it as a cust query parameter.
                    if (builder.fromWhere == 1) {
                        //超级导客拨打电话埋点
                        String cust = "?cust=" + builder.mTel;
                        FddEvent.onEvent("超级导客拨打电话" + cust);
                    }
                    // The call is started before dismissal, so the dialog closes and callFromWhere
                    // is reset only after the dial request has been made.
                    AndroidUtils.call(builder.mContext, builder.mTel);
                    dismissAllowingStateLoss();
                }
            });
        }
        //设置是否可以通过点击空白处,或者返回来取消Dialog
        //true:可以	false:不可以
        this.setCancelable(builder.mCancelable);
    }

    public static class Builder {
        Context mContext;
        CharSequence mTitle,
                mContent,
                mPosBtnText,
                mNegBtnText;
        boolean mHasTitle = false,
                mHasPositiveBtn = false,
                mHasNegativeBtn = false,
                mCancelable = true;
        View.OnClickListener mPosBtnListener,
                mNegBtnListener;
        String mTel;
        int mPosBtnColor = 0xff157efb,
                mNegBtnColor = 0xff157efb;

        int fromWhere;

        CallDialogFragment fragment;

        public Builder(Context context) {
            // Only the application context is kept, so the Builder holds no reference to the
            // calling Activity; this context is used for measuring, sizing and placing the call.
            mContext = context.getApplicationContext();
        }

        public Builder setTitle(CharSequence title) {
            // A null or empty title is ignored, and any earlier title and mHasTitle stay
            // unchanged.
            if (!TextUtils.isEmpty(title)) {
                mTitle = title;
                mHasTitle = true;
            }
            return this;
        }

        public Builder setFromWhere(int fromWhere) {
            this.fromWhere = fromWhere;
            return this;
        }

        public Builder setMessage(CharSequence text) {
            // A null message or phone is stored as empty text, so the StringBuilder and
            // toCharArray calls in initView have a value to work on.
            mContent = null == text ? "" : text;
            return this;
        }

        public Builder setPhone(String tel) {
            mTel = null == tel ? "" : tel;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            mPosBtnText = text;
            mPosBtnListener = listener;
            mHasPositiveBtn = true;
            return this;
        }

        /**
         * set positive button text, color and listener
         *
         * @param text        positive button text
         * @param posBtnColor positive button color
         * @param listener    button listener
         * @return
         */
        public Builder setPositiveButton(CharSequence text, int posBtnColor, View.OnClickListener listener) {
            mPosBtnText = text;
            mPosBtnListener = listener;
            mHasPositiveBtn = true;
            mPosBtnColor = posBtnColor;
            return this;
        }

        /**
         * set negative button text and listener
         *
         * @param text     negative button text
         * @param listener button listener
         * @return
         */
        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            mNegBtnText = text;
            mNegBtnListener = listener;
            mHasNegativeBtn = true;
            return this;
        }

        /**
         * set negative button text and listener
         *
         * @param text     negative button text
         * @param listener button listener
         * @return
         */
        public Builder setNegativeButton(CharSequence text, int negBtnColor, View.OnClickListener listener) {
            mNegBtnText = text;
            mNegBtnListener = listener;
            mHasNegativeBtn = true;
            mNegBtnColor = negBtnColor;
            return this;
        }

        /**
         * return a cancelable window
         *
         * @param cancelable indicate if the window can be returned
         * @return
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public CallDialogFragment create() {
            // Each call replaces the stored fragment, so closeDialog reaches only the latest one.
            fragment = new CallDialogFragment();
            fragment.builder = this;
            return fragment;
        }

        /**
         * 关闭对话框
         */
        public void closeDialog() {
            if (fragment != null && fragment.isAdded()) {
                fragment.dismissAllowingStateLoss();
            }
        }
    }


    /**
     * dismissAllowingStateLoss, dismiss and onCancel each clear the static AppUtils.callFromWhere,
     * so it is 0 however this dialog closes.
     */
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

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        AppUtils.callFromWhere = 0;
    }
}
