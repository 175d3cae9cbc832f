/*
 * Shows a two-button confirmation dialog for deleting tags. Builder collects an optional
 * OnDeleteTag listener and a cancelable flag, and build() creates the fragment and links it back
 * to that builder. initView then wires the buttons from the builder: confirm calls onConfirm and
 * then dismisses, while cancel only dismisses. The builder keeps the last fragment it built, so a
 * caller can close it later through Builder.dismiss.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

/**
 * 删除标签
 */
public class MyTagDeleteDialogFragment extends BaseDialogFragment {


    /**
     * Set only by Builder.build(). A dialog re-created by the system without it closes itself in
     * initView.
     */
    private MyTagDeleteDialogFragment.Builder builder;

    public MyTagDeleteDialogFragment() {
        // The style is set in the constructor so it is already in place when DialogFragment
        // creates the dialog.
        setStyle(STYLE_NORMAL, R.style.dialog_alert);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_delete_customer_tags;
    }


    @Override
    protected void initView() {
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        TextView tvCancel = findView(R.id.tv_cancel);
        TextView tvSure = findView(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. It runs before dismissDialog, so the callback fires
                // while the fragment is still attached.
                if (builder.listener != null) builder.listener.onConfirm();
                dismissDialog();
            }
        });


    }


    public static class Builder {
        com.quavanor.app.fragment.dialog.MyTagDeleteDialogFragment.OnDeleteTag listener;
        MyTagDeleteDialogFragment fragment;
        Context context;
        boolean cancelable = true;

        public Builder(Context context) {
            // Only the application context is kept, so the builder holds no reference to the
            // Activity passed in.
            this.context = context.getApplicationContext();
        }


        public com.quavanor.app.fragment.dialog.MyTagDeleteDialogFragment.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public com.quavanor.app.fragment.dialog.MyTagDeleteDialogFragment.Builder setListener(com.quavanor.app.fragment.dialog.MyTagDeleteDialogFragment.OnDeleteTag listener) {
            this.listener = listener;
            return this;
        }

        public MyTagDeleteDialogFragment build() {
            fragment = new MyTagDeleteDialogFragment();
            fragment.builder = this;
            // The cancelable flag is pushed onto the fragment at build time, so later calls to
            // setCancelable on the builder do not affect a fragment already built.
            fragment.setCancelable(cancelable);
            return fragment;
        }

        public void dismiss() {
            // This does nothing if build() was never called or the fragment is not currently
            // added, so it can be called at any time.
            if (fragment != null && fragment.isAdded()) {
                fragment.dismissDialog();
            }
        }
    }

    public interface OnDeleteTag {
        void onConfirm();
    }

}
