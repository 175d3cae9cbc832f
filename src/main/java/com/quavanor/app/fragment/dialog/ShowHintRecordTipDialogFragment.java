/*
 * Shows a dialog built from dialog_hint_record_tip_2 whose only interaction is a close area that
 * dismisses it. On setup it makes rooftop_view visible and passes it to
 * SystemStatusManager.showStatusBarView along with the builder's context, which Builder.build
 * supplies by storing itself on the new fragment.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

public class ShowHintRecordTipDialogFragment extends BaseDialogFragment {


    @Override
    protected int getStyleId() {
        return 0;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_hint_record_tip_2;
    }

    @Override
    protected void initView() {
        View view = findView(R.id.rooftop_view);
        view.setVisibility(View.VISIBLE);
        SystemStatusManager.showStatusBarView(builder.context,view);

        // The close area is looked up on the fragment's view field directly rather than through
        // findView.
        RelativeLayout rl_close = (RelativeLayout) this.view.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public static class Builder extends BaseDialogBuilder {

        ShowHintRecordTipDialogFragment fragment;
        public Builder(Context context) {
            super(context);
        }

        @Override
        public BaseDialogFragment build() {
            // Each call makes a new fragment and overwrites the fragment field, so the builder
            // keeps only the latest one.
            fragment = new ShowHintRecordTipDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}
