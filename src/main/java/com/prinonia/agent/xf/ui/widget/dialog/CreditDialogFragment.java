/*
 * Alert-styled dialog, built on the shared base dialog, with a single go-to button. Builder.create
 * makes a new fragment on every call and attaches itself as that fragment's builder. initView
 * finds the button, and a click forwards to the builder's button listener if one is set, then
 * closes the dialog.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogBuilder;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CreditDialogFragment extends BaseDialogFragment {


    public static class Builder extends BaseDialogBuilder {

        CreditDialogFragment fragment;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public BaseDialogFragment create() {
            // A new instance on every call, so each create yields a separate dialog tied to this
            // Builder.
            fragment = new CreditDialogFragment();
            fragment.builder = this;
            return fragment;
        }

    }


    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_score_pop;
    }

    @Override
    protected void initView() {
        TextView tvRight = (TextView) baseView.findViewById(R.id.btn_goto);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                 // The builder's listener, if any, is called first; dismissAllowingStateLoss then
                 // closes the dialog even after the host has saved its state.
                 if (builder.getBtnOnClickListener() != null) {
                    builder.getBtnOnClickListener().onClick(v);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int setStyle() {
        // No-title style, so only the layout's content is shown in the dialog window.
        return STYLE_NO_TITLE;
    }
}
