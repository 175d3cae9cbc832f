/*
 * Shows an untitled alert-styled dialog from the dialog_score_pop layout with one goto button,
 * configured through a Builder based on BaseDialogBuilder. build() stores the Builder in the
 * fragment's inherited builder field, which initView reads for the click listener.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

public class CreditDialogFragment extends BaseDialogFragment {


    @Override
    protected int getStyleId() {
        return STYLE_NO_TITLE;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_score_pop;
    }

    @Override
    protected void initView() {
        TextView btnGoto = (TextView) view.findViewById(R.id.btn_goto);
        btnGoto.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The caller's listener, if set with setButton, runs before the dialog is
                    // dismissed.
                    if (builder.getClickListener() != null) {
                        builder.getClickListener().onClick(view);
                    }
                    dismissDialog();
                }
            }
        );
    }

    public static class Builder extends BaseDialogBuilder {

        CreditDialogFragment fragment;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public BaseDialogFragment build() {
            fragment = new CreditDialogFragment();
            // builder is the base fragment's field; the listener lookup in initView depends on
            // this assignment.
            fragment.builder = this;
            return fragment;
        }

    }
}
