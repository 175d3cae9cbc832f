/*
 * Shows a full-width dialog at the bottom of the screen with up to three text buttons. A nested
 * Builder supplies each button's label, colour, enabled state and listener. Callers configure the
 * Builder, call create() to get a fragment linked to it, and show that fragment; initView then
 * reads every setting straight from the linked Builder. Each button click dismisses the dialog
 * before running the caller's listener. The Builder keeps the last fragment it created so
 * closeDialog can close it from outside.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;

/**
 * desc: 底部滑出对话框
 */

public class BottomSlideDialogFragment extends BaseDialogFragment {

    /**
     * Set only by Builder.create(); initView uses it without a null check, so the fragment must
     * come from create() rather than from a plain constructor.
     */
    private Builder builder;

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_record_import_phone;
    }

    @Override
    protected void setLayoutParams() {
        // Copying the current attributes first keeps every other window setting the dialog already
        // has, so only size, height and position change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        // 把 DialogFragment 窗体的布局参数全部拷贝给 lp，然后再修改 lp 的部分参数
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
        // With full width and wrap-content height, this places the dialog along the bottom edge,
        // spanning the screen.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected boolean isNeedSetLayoutParams() {
        return true;
    }

    @Override
    protected void initView() {
        final TextView btnTop, btnCenter, btnBottom;
        View view;

        btnTop = (TextView) $(R.id.tv_edit_customer);
        btnCenter = (TextView) $(R.id.tv_delete_customer);
        btnBottom = (TextView) $(R.id.tv_card_cancel);
        view = $(R.id.view_line);

        // Read each time the view is built, so the value the Builder holds at that moment decides
        // whether the dialog can be cancelled.
        setCancelable(builder.mCancelable);

        btnTop.setText(builder.mBtnTopText);
        btnTop.setTextColor(builder.mBtnTopTextColor);
        btnCenter.setText(builder.mBtnCenterText);
        btnCenter.setTextColor(builder.mBtnCenterTextColor);
        // In single-button mode only the top and bottom buttons stay visible; the center button's
        // text and colour are still set above, but it is hidden.
        if (builder.showOnlyOneButton) {
            //如果只显示一个按钮,则按钮变成menu样式,以及无分割线
            btnCenter.setVisibility(View.GONE);

            Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_white2);
            btnTop.setBackgroundDrawable(drawable);

            view.setVisibility(View.GONE);
        }
        btnBottom.setText(builder.mBtnBottomText);
        btnBottom.setTextColor(builder.mBtnBottomTextColor);

        // TextView.setTextSize(float) reads the value in scaled pixels, so the default 20 means
        // 20sp.
        btnTop.setTextSize(builder.mBtnTopTextSize);
        btnTop.setEnabled(builder.mBtnTopEnabled);

        // A disabled top button gets no click listener, so mBtnTopListener is never called, even
        // if one was passed through setTopButton.
        if (builder.mBtnTopEnabled) {
            btnTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal is requested before the caller's listener runs, so the listener
                    // runs while this dialog is already closing.
                    dismissAllowingStateLoss();
                    if (null != builder.mBtnTopListener) {
                        builder.mBtnTopListener.onClick(v);
                    }
                }
            });
        }

        // Attached even when the center button is hidden; a GONE view receives no clicks, so in
        // single-button mode this listener never fires.
        btnCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (null != builder.mBtnCenterListener) {
                    builder.mBtnCenterListener.onClick(v);
                }
            }
        });

        // The bottom button closes the dialog, then runs the caller's listener if one was set.
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (null != builder.mBtnBottomListener) {
                    builder.mBtnBottomListener.onClick(v);
                }
            }
        });
    }

    /**
     * Holds all dialog settings. The fragment keeps a reference to this object, not a copy, so
     * setter calls made after create() but before the view is built still take effect.
     */
    public static class Builder {

        Context                 mContext;
        //是否可被点击取消
        boolean                 mCancelable         = true;

        View.OnClickListener    mBtnTopListener;
        View.OnClickListener    mBtnCenterListener;
        View.OnClickListener    mBtnBottomListener;

        /**
         * The top and center labels default to empty text, and the bottom label defaults to a
         * cancel caption.
         */
        CharSequence mBtnTopText      = "";
        CharSequence mBtnCenterText   = "";
        CharSequence mBtnBottomText   = "取消";

        /**
         * Colours are ARGB ints with full alpha; top and center share one default, and bottom has
         * its own.
         */
        int mBtnTopTextColor = 0xff212121;
        int mBtnCenterTextColor = 0xff212121;
        int mBtnBottomTextColor = 0xfff25824;

        int mBtnTopTextSize = 20;
        boolean mBtnTopEnabled      = true;
        boolean showOnlyOneButton   = false;

        BottomSlideDialogFragment fragment;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * set top button text
         * @param text    button text
         * @return
         */
        public Builder setBtnTopText(CharSequence text)
        {
            mBtnTopText = text;
            return this;
        }

        /**
         * set center button text
         * @param text    button text
         * @return
         */
        public Builder setBtnCenterText(String text)
        {
            mBtnCenterText = text;
            return this;
        }

        /**
         * set bottom button text
         * @param text    button text
         * @return
         */
        public Builder setBtnBottomText(String text)
        {
            mBtnBottomText = text;
            return this;
        }

        public Builder setOnlyOneButton (boolean show){
            this.showOnlyOneButton = show;
            return this;
        }

        /**
         * This shorter form leaves mBtnTopTextSize and mBtnTopEnabled unchanged, which by default
         * are 20 and true.
         */
        public Builder setTopButton(CharSequence text, int textColor, View.OnClickListener listener)
        {
            mBtnTopText     = text;
            mBtnTopListener  = listener;
            mBtnTopTextColor = textColor;
            return this;
        }

        /**
         * Full form for the top button. Passing enabled = false disables the view through
         * setEnabled and also stops initView from attaching the listener.
         */
        public Builder setTopButton(CharSequence text, int textSize, int textColor, boolean enabled, View.OnClickListener listener)
        {
            mBtnTopText     = text;
            mBtnTopEnabled  = enabled;
            mBtnTopTextSize = textSize;
            mBtnTopListener  = listener;
            mBtnTopTextColor = textColor;
            return this;
        }

        public Builder setCenterButton(CharSequence text, int textColor, View.OnClickListener listener)
        {
            mBtnCenterText     = text;
            mBtnCenterListener  = listener;
            mBtnCenterTextColor = textColor;
            return this;
        }

        /**
         * set bottom button text, color and listener
         * @param listener    button listener
         * @return
         */
        public Builder setBottomButton(CharSequence text, int textColor ,View.OnClickListener listener)
        {
            mBtnBottomText     = text;
            mBtnBottomListener = listener;
            mBtnBottomTextColor = textColor;
            return this;
        }

        /**
         * return a cancelable window
         * @param cancelable    indicate if the window can be returned
         * @return
         */
        public Builder setCancelable(boolean cancelable)
        {
            mCancelable = cancelable;
            return this;
        }

        public BottomSlideDialogFragment create()
        {
            // Each call makes a new fragment and overwrites the stored one, so closeDialog reaches
            // only the most recently created fragment.
            fragment = new BottomSlideDialogFragment();
            fragment.builder = this;
            return fragment;
        }

        /**
         * 关闭对话框
         */
        public void closeDialog() {
            // isAdded skips fragments that were never shown or have already been removed; in that
            // case nothing happens.
            if (fragment != null && fragment.isAdded()) {
                fragment.dismissAllowingStateLoss();
            }
        }
    }
}
