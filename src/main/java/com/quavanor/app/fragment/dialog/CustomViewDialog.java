/*
 * Wraps a view built by the caller in a dialog fragment, with the style and theme also taken from
 * the Builder. build() stores the Builder in the fragment, and onCreateView returns the Builder's
 * content view as the fragment's view.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.fragment.base.BaseDialogFragment;

public class CustomViewDialog extends BaseDialogFragment {
    Builder dialogBuilder;

    @Override
    protected int getThemeId() {
        // Theme and style are both 0 when the Builder's setters were not called.
        return dialogBuilder.themeRes;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getStyleId() {
        return dialogBuilder.dialogMode;
    }

    /**
     * Returns the caller's view as is, without inflating. A view can have only one parent, so the
     * same Builder's view cannot be shown in two dialogs at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return dialogBuilder.contentView;
    }

    public static class Builder extends BaseDialogBuilder {
        View contentView;
        int themeRes;
        int dialogMode;
        public Builder(Context context) {
            super(context);
        }

        @Override
        public BaseDialogFragment build() {
            CustomViewDialog fragment = new CustomViewDialog();
            fragment.dialogBuilder = this;
            return fragment;
        }

        public Builder setThemeRes(int themeRes){
            this.themeRes = themeRes;
            return this;
        }
        public Builder setDialogMode(int dialogMode){
            this.dialogMode = dialogMode;
            return this;
        }
        public Builder setContentView(View contentView){
            this.contentView = contentView;
            return this;
        }
    }
}
