/*
 * Shows a bottom-anchored sheet with an edit row, a delete row and a cancel row, filled in from a
 * nested Builder. The Builder collects texts, ARGB colours, the edit text size, listeners and
 * flags. build() creates the fragment and hands it the Builder, and initView later reads those
 * fields directly. Each row's tap dismisses the dialog before calling the caller's listener, if
 * one was set, with the tapped view. setBottomLayout stretches the window to full width at the
 * bottom of the screen.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

/**
 * Description : 底部滑出弹窗
 */
public class BottomSlideDialogFragment extends BaseDialogFragment {

    /**
     * Set only by Builder.build(); initView dereferences it, so the fragment must be created
     * through the Builder.
     */
    private Builder dialogBuilder;

    public static class Builder {
        Context context;
        BottomSlideDialogFragment fragment;
        CharSequence title ;
        CharSequence deleteText ;
        CharSequence cancelText;
        int titleColor ;
        int deleteColor ;
        int cancelColor ;
        View.OnClickListener editListener;
        View.OnClickListener deleteListener;
        View.OnClickListener cancelListener;
        int titleSize ;
        boolean editEnabled ;
        boolean hideDelete;

        boolean cancelable = true;
        /**
         * Defaults are empty edit and delete texts, 取消 for cancel, fixed ARGB colours, a 20 sp
         * edit text size, edit enabled and delete shown.
         */
        public Builder(Context context) {
            this.context = context;
            title = "";
            deleteText = "";
            cancelText = "取消";
            titleColor = 0xFF212121;
            deleteColor = 0xFF212121;
            cancelColor = 0xFFF25824;
            titleSize = 20;
            editEnabled = true;
            hideDelete = false;
        }

        /**
         * The title is the text of the edit row; setEditButton and setEditButtonStyled overwrite
         * the same field.
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
        public Builder setDeleteText(String deleteText){
            this.deleteText = deleteText;
            return this;
        }
        public Builder setCancelText(String cancelText){
            this.cancelText = cancelText;
            return this;
        }

        /**
         * Hiding delete also hides the divider line and gives the edit row the btn_white2
         * background in initView.
         */
        public Builder setHideDelete(boolean isHide){
            hideDelete = isHide;
            return this;
        }

        /**
         * colorRes is passed to setTextColor, so it has to be an ARGB colour value like the
         * defaults, not a resource id.
         */
        public Builder setEditButton(CharSequence name, int colorRes, View.OnClickListener editListener) {
            title = name;
            this.editListener = editListener;
            titleColor = colorRes;
            return this;
        }

        /**
         * When editEnabled is false, the edit row is disabled and gets no click listener, so
         * editListener is never called. titleSize is applied with TextView.setTextSize, which
         * reads it as sp.
         */
        public Builder setEditButtonStyled(CharSequence name, int titleSize, int colorRes, boolean editEnabled, View.OnClickListener editListener) {
            title = name;
            this.editEnabled = editEnabled;
            this.titleSize = titleSize;
            this.editListener = editListener;
            titleColor = colorRes;
            return this;
        }

        public Builder setDeleteButton(CharSequence name, int colorRes, View.OnClickListener deleteListener) {
            deleteText = name;
            this.deleteListener = deleteListener;
            deleteColor = colorRes;
            return this;
        }

        public Builder setCancelButton(CharSequence name, int colorRes, View.OnClickListener cancelListener) {
            cancelText = name;
            this.cancelListener = cancelListener;
            cancelColor = colorRes;
            return this;
        }
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BottomSlideDialogFragment build() {
            fragment = new BottomSlideDialogFragment();
            fragment.dialogBuilder = this;
            return fragment;
        }

        /**
         * Dismisses the last built fragment if it is currently added; it does nothing when build()
         * has not run or the fragment is not attached.
         */
        public void show() {
            if (fragment != null && fragment.isAdded()) {
                fragment.dismissDialog();
            }
        }
    }
    @Override
    protected int getStyleId() {
        return STYLE_NORMAL;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_bottom;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_record_import_phone;
    }

    @Override
    protected boolean isBottomLayout() {
        return true;
    }

    /**
     * Copies the window's current attributes first, so only width, height and gravity change: full
     * width, content height, pinned to the bottom edge. getCurrentDialog().getWindow() is
     * dereferenced, so the dialog must already exist.
     */
    @Override
    protected void setBottomLayout() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getCurrentDialog().getWindow();

        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initView() {
        TextView tvEdit = (TextView) findView(R.id.tv_edit_customer);
        TextView tvDelete = (TextView) findView(R.id.tv_delete_customer);
        TextView tvCancel = (TextView) findView(R.id.tv_card_cancel);
        View lineView = findView(R.id.view_line);
        tvEdit.setText(dialogBuilder.title);
        tvEdit.setTextColor(dialogBuilder.titleColor);

        tvDelete.setText(dialogBuilder.deleteText);
        tvDelete.setTextColor(dialogBuilder.deleteColor);
        if(dialogBuilder.hideDelete){
            tvDelete.setVisibility(View.GONE);
            tvEdit.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.btn_white2));
            lineView.setVisibility(View.GONE);
        }
        tvCancel.setText(dialogBuilder.cancelText);
        tvCancel.setTextColor(dialogBuilder.cancelColor);
        tvEdit.setTextSize(dialogBuilder.titleSize);
        tvEdit.setEnabled(dialogBuilder.editEnabled);
        if(dialogBuilder.editEnabled){
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    if(dialogBuilder.editListener != null) dialogBuilder.editListener.onClick(v);
                }
            });
        }
        // Delete and cancel always get a listener, even when delete is hidden or no caller
        // listener was set, so a tap at least closes the dialog.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if(dialogBuilder.deleteListener != null) dialogBuilder.deleteListener.onClick(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if(dialogBuilder.cancelListener != null) dialogBuilder.cancelListener.onClick(v);
            }
        });
        // DialogFragment.setCancelable with the Builder's flag, which is true unless the caller
        // changed it.
        setCancelable(dialogBuilder.cancelable);
    }

}
