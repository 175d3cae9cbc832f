/*
 * Shows a confirmation dialog with a message followed by a phone number. On confirm it runs the
 * optional listener, dials the number and closes. Builder collects the text, colours and flags,
 * and create() attaches it to a new dialog. initView reads the builder later, so setMessage and
 * setPhone must be called before the dialog is shown. Either dismiss path resets the shared
 * AppUtils.callFromWhere to 0.
 */
package com.quavanor.house.tools.base.weight;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CallDialog extends BaseDialogFragment {

    public static final int PAGE_FROM_SUPER_GUIDE_CUSTOMER = 1;
    private Builder builder;

    public CallDialog() {
        // The style is set in the constructor so it is in place before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.dialog_alert);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.call_layout;
    }

    @Override
    protected void initView() {
        LinearLayout mainLayout = (LinearLayout) $(R.id.ll_main);
        TextView tv_cancel = (TextView) $(R.id.tv_cancel);
        TextView tv_sure = (TextView) $(R.id.tv_sure);
        TextView tv_content = (TextView) $(R.id.tv_agent_service_name);

        //判定我给出的号码长度在当前选择的手机上是否能显示在一行里面
        StringBuilder message = new StringBuilder(builder.mContent);
        // Available line width is the screen width minus 50dp converted to pixels.
        int maxWidth = ViewUtil.getScreenWidth(builder.mContext) - DensityUtil.dip2px(builder.mContext, 50.0F);

        Rect bounds = new Rect();
        char[] chars = builder.mTel.toCharArray();
        int length = 0;
        // Appends the number to the message one character at a time and measures the rendered
        // width; length counts the characters that still fit. Example: if the ninth digit of an
        // eleven-digit number pushes the width past maxWidth, the loop stops with length 8.
        for(char c : chars) {
            message.append(c);
            tv_content.getPaint().getTextBounds(message.toString(), 0, message.toString().length(), bounds);
            if (bounds.right - bounds.left > maxWidth){
                break;
            }
            length++;
        }
        // If any character did not fit, the whole number moves onto its own line instead of
        // wrapping partway through.
        if (length < builder.mTel.length()){
            tv_content.setText(builder.mContent+"\n" + builder.mTel);
        }else {
            tv_content.setText(builder.mContent + builder.mTel);
        }

        tv_cancel.setTextColor(builder.mNegBtnColor);
        tv_sure.setTextColor(builder.mPosBtnColor);

        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dismissAllowingStateLoss();
                }
            });
        }

        if (tv_sure != null) {
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The optional listener runs before dialing and receives the confirm view.
                    if (builder.mPosBtnListener != null) {
                        builder.mPosBtnListener.onClick(tv_sure);
                    }
                    AndroidUtils.call(builder.mContext, builder.mTel);
                    dismissAllowingStateLoss();
                }
            });
        }

        // Cancelable comes from the builder and defaults to true.
        setCancelable(builder.mCancelable);
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Both dismiss methods reset the shared AppUtils.callFromWhere to 0.
        super.dismissAllowingStateLoss();
        AppUtils.callFromWhere = 0;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AppUtils.callFromWhere = 0;
    }


    public static class Builder {

        Context mContext;
        CharSequence mTitle;
        boolean mHasTitle = false;

        CharSequence mContent;

        CharSequence mNegBtnText;
        CharSequence mPosBtnText;

        boolean mHasPositiveBtn = false, mHasNegativeBtn = false;
        View.OnClickListener mPosBtnListener;
        View.OnClickListener mNegBtnListener;
        boolean mCancelable = true;
        int fromWhere;
        /**
         * Default colour for both buttons; only the overloads that take a colour change it.
         */
        int mPosBtnColor = 0xFF157EFB;
        int mNegBtnColor = 0xFF157EFB;

        CallDialog dialog;

        public Builder(Context context) {
            // Keeps the application context, which initView uses for sizing and dialing.
            mContext = context.getApplicationContext();
        }

        /**
         * 设置头部标题
         *
         * @param title
         * @return
         */
        public Builder setTitle(CharSequence title) {
            // A null or empty title is ignored and leaves any earlier title and mHasTitle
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

        /**
         * 设置全局对话框的内容
         *
         * @param content
         * @return
         */
        public Builder setMessage(CharSequence content) {
            // Null becomes an empty string, so initView can build the message without a null
            // check.
            this.mContent = content == null ? "" : content;
            return this;
        }

        String mTel;

        public Builder setPhone(String tel) {
            // Null becomes an empty string; initView calls toCharArray on this value, so it must
            // be set before the dialog is shown.
            this.mTel = tel == null ? "" : tel;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            this.mPosBtnText = text;
            this.mPosBtnListener = listener;
            mHasPositiveBtn = true;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, int color, View.OnClickListener listener) {
            this.mPosBtnText = text;
            this.mPosBtnListener = listener;
            mHasPositiveBtn = true;
            this.mPosBtnColor = color;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            this.mNegBtnText = text;
            this.mNegBtnListener = listener;
            mHasNegativeBtn = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, int color, View.OnClickListener listener) {
            this.mNegBtnText = text;
            this.mNegBtnListener = listener;
            mHasNegativeBtn = true;
            this.mNegBtnColor = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public CallDialog create() {
            // Each call makes a new dialog and replaces the one that closeDialog will act on.
            dialog = new CallDialog();
            dialog.builder = this;
            return dialog;
        }

        public void closeDialog() {
            // Only a dialog currently added to its activity is dismissed; otherwise nothing
            // happens.
            if (dialog != null && dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }
}
