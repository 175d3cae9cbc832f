/*
 * A confirmation dialog for deleting a custom tag. The Builder holds cancelability and the delete
 * callback; create() attaches the Builder to a new fragment and applies cancelability. Confirm
 * runs the callback, then closes; cancel only closes. The Builder keeps the last fragment it
 * created, so closeDialog() can dismiss it from outside.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;

/**
 * 删除自定义标签弹窗
 *
 */
public class MyTagDeleteDialogFragment extends BaseDialogFragment {

    private MyTagDeleteDialogFragment.Builder builder;

    public MyTagDeleteDialogFragment() {
        // The style is set in the constructor, so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.dialog_alert);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_delete_customer_tags;
    }

    @Override
    protected void initView() {
        // Re-created by the system without a builder: nothing to confirm, so close it.
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        TextView tv_cancel = (TextView) $(R.id.tv_cancel);
        TextView tv_sure = (TextView) $(R.id.tv_sure);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, confirm only closes the dialog.
                if(builder.mOnDeleteTag != null){
                    builder.mOnDeleteTag.deleteTag();
                }
                dismissAllowingStateLoss();
            }
        });
    }


    public interface OnDeleteTag {
        void deleteTag();
    }

    public static class Builder {
        /**
         * The most recent fragment from create(), used by closeDialog().
         */
        MyTagDeleteDialogFragment tagDeleteDialog;

        Context mContext;
        boolean mCancelable = true;
        OnDeleteTag mOnDeleteTag;


        /**
         * Stores the application context rather than the one passed in.
         */
        public Builder(Context context) { mContext = context.getApplicationContext(); }

        public MyTagDeleteDialogFragment.Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public MyTagDeleteDialogFragment.Builder setOnDeleteTag(OnDeleteTag onDeleteTag) {
            mOnDeleteTag = onDeleteTag;
            return this;
        }

        public MyTagDeleteDialogFragment create() {
            tagDeleteDialog = new MyTagDeleteDialogFragment();
            tagDeleteDialog.builder = this;
            // Cancelability is copied at creation, so setCancelable on the Builder afterwards does
            // not affect a fragment already created.
            tagDeleteDialog.setCancelable(mCancelable);
            return tagDeleteDialog;
        }

        /**
         * 关闭对话框
         */
        public void closeDialog() {
            // Dismisses only while the fragment is attached; before create() or after removal,
            // nothing happens.
            if (tagDeleteDialog != null && tagDeleteDialog.isAdded()) {
                tagDeleteDialog.dismissAllowingStateLoss();
            }
        }
    }

}
