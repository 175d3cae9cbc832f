/*
 * Shows a dialog with a text body, an optional title and two buttons. Builder collects the texts
 * and a confirm callback, and create attaches the builder to a new fragment, which must then be
 * shown. initView reads the builder to fill the layout. The left button only closes the dialog,
 * while the right button closes it and then calls KddDialogBack.sureCallBack.
 */
package com.prinonia.agent.kdd.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.kdd.R;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;

public class KddDialog extends BaseDialogFragment {
    /**
     * Set only by Builder.create; a fragment built any other way has null here.
     */
    public Builder mBuilder;

    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    public static class Builder {
        public Context mContext;

        String value;
        String leftValue;
        String rightValue;
        KddDialogBack mKddDialogBack;
        String title;
        /**
         * Holds the most recent dialog made by create; each call to create makes a new fragment.
         */
        KddDialog dialog;

        public Builder(Context context, String title, String value, String leftValue, String rightValue, KddDialogBack kddDialogBack) {
            mContext = context;
            this.value = value;
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.mKddDialogBack = kddDialogBack;
            this.title = title;
        }

        /**
         * Each dialog keeps a reference to this builder, so texts set here are read again whenever
         * its view is built.
         */
        public KddDialog create() {
            dialog = new KddDialog();
            dialog.mBuilder = this;
            return dialog;
        }
    }

    /**
     * Implemented by callers that need to act when the right-hand button is pressed.
     */
    public interface KddDialogBack {
        public void sureCallBack();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.kdd_dialog;
    }

    @Override
    protected void initView() {
        TextView tv_value = (TextView) baseView.findViewById(R.id.tv_value);
        TextView tv_cannel = (TextView) baseView.findViewById(R.id.tv_cannel);
        TextView tv_ok = (TextView) baseView.findViewById(R.id.tv_ok);
        TextView tv_title = (TextView) baseView.findViewById(R.id.tv_title);

        // A fragment recreated by the system has no builder; it cannot be shown, so close it.
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The title view is made visible only when a title was given, so an empty title leaves the
        // layout's default visibility.
        if (!StringUtil.isNull(mBuilder.title)) {
            tv_title.setText(mBuilder.title);
            tv_title.setVisibility(View.VISIBLE);
        }

        tv_value.setText(mBuilder.value);
        tv_cannel.setText(mBuilder.leftValue);
        tv_ok.setText(mBuilder.rightValue);

        tv_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so a callback that finishes the
                // activity or navigates away does not leave it open.
                dismiss();
                mBuilder.mKddDialogBack.sureCallBack();
            }
        });

        // Back press and outside touches close the dialog without calling the callback.
        setCancelable(true);
    }

    @Override
    protected int setStyle() {
        return 0;
    }
}
