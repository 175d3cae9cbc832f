/*
 * Shows a dialog built from R.layout.dialog_apply whose btn_ok button only closes it.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ApplyCooperationDialogFragment extends BaseDialogFragment {
    public Builder mBuilder;

    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_apply;
    }

    /**
     * Because setCancelable(false) is used, the back key cannot close the dialog, which leaves the
     * OK button as the way out.
     */
    @Override
    protected void initView() {
        ((Button) baseView.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
            }
        });

        setCancelable(false);
    }

    @Override
    protected int setStyle() {
        // no-title dialog style
        return 1;
    }

    public static class Builder {

        public Context mContext;

        ApplyCooperationDialogFragment dialogFragment;

        public Builder(Context context) {
            super();
            this.mContext = context;
        }

        /**
         * Each call creates a new fragment and stores it in dialogFragment, replacing any earlier
         * one.
         */
        public ApplyCooperationDialogFragment create() {
            dialogFragment = new ApplyCooperationDialogFragment();
            dialogFragment.mBuilder = this;
            return dialogFragment;
        }
    }
}
