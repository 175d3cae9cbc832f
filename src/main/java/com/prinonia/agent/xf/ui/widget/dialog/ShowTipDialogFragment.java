/*
 * Shows a one-button alert whose message, button label and optional click action all come from its
 * Builder. The base class takes the theme, layout and style code from the overrides here. initView
 * copies the Builder's values into the views, and Builder.create links each new fragment back to
 * the Builder.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogBuilder;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ShowTipDialogFragment extends BaseDialogFragment {

    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_unsupport_hint_record;
    }

    @Override
    protected void initView() {

        TextView contentTv = (TextView) $(R.id.dialog_alert_content);
        contentTv.setText(builder.getContent());

        // The label and the click action are both read from the Builder, so they must be set
        // before the dialog is shown.
        Button btnOk = (Button) $(R.id.btn_ok);
        btnOk.setText(builder.getBtnText());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog closes first, even when the host has already saved its state, and
                // only then does the optional callback run with the clicked view; a null callback
                // just closes it.
                dismissAllowingStateLoss();
                if (builder.getBtnOnClickListener() != null) {
                    builder.getBtnOnClickListener().onClick(v);
                }
            }
        });
    }

    @Override
    protected int setStyle() {
        // Style code 1 is passed to the base class, while the record tip dialog passes 0.
        return 1;
    }

    public static class Builder extends BaseDialogBuilder {

        ShowTipDialogFragment f;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Each call returns a new fragment linked to this Builder, which keeps a reference to the
         * most recent one.
         */
        @Override
        public BaseDialogFragment create() {
            f = new ShowTipDialogFragment();
            f.builder = this;
            return f;
        }

    }
}
