/*
 * Shows a full-window tip dialog whose only control is a close button. The base class takes the
 * theme, layout and style code from the overrides here. The nested Builder creates the fragment
 * and links it back to itself, which gives initView its context through builder.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogBuilder;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ShowHintRecordTipDialogFragment extends BaseDialogFragment {

    @Override
    protected int setTheme() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_hint_record_tip_2;
    }

    @Override
    protected void initView() {
        // The top view is made visible and then passed, with the builder's context, to
        // SystemStatusManager for status bar handling.
        View view = $(R.id.rooftop_view);
        view.setVisibility(View.VISIBLE);
        SystemStatusManager.handleSystemStatusSpecial(builder.mContext, view);

        RelativeLayout rlClose = (RelativeLayout) baseView.findViewById(R.id.rl_close);

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Allowing state loss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int setStyle() {
        // Style code 0 is passed to the base class, while the tip dialog below passes 1.
        return 0;
    }

    public static class Builder extends BaseDialogBuilder {

        ShowHintRecordTipDialogFragment f;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Each create call makes a new fragment and points its builder field at this Builder, so
         * the fragment reads the Builder's settings when it builds its view.
         */
        @Override
        public BaseDialogFragment create() {
            f = new ShowHintRecordTipDialogFragment();
            f.builder = this;
            return f;
        }

    }
}
