/*
 * Shows a full-screen tip overlay for record details. initView reveals a status-bar view at the
 * top and sizes a transparent spacer to the status-bar height. Its close icon stores a preference
 * that turns the tip off and then dismisses. build() also copies the height into the fragment
 * arguments, so an instance the framework re-creates without a builder can restore it, with the
 * activity standing in for the builder's context.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

public class RecordDetailTipDialogFragment extends BaseDialogFragment {
    /**
     * Set by build(). initView reads builder.context and builder.statusBarHeight; when the
     * framework re-creates this fragment it is null, and the arguments and activity are used.
     */
    private Builder builder;
    /**
     * This key is written in Builder.build() and read in initView when builder is null.
     */
    private static final String ARG_STATUS_BAR_HEIGHT = "status_bar_height";

    @Override
    protected int getStyleId() {
        return STYLE_NO_TITLE;
    }
    @Override
    protected int getThemeId() { return R.style.dialog_alert_apptheme; }
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_record_detail_tip;
    }

    @Override
    protected void initView() {
        View rootView = findView(R.id.rooftop_view);
        rootView.setVisibility(View.VISIBLE);
        final Context context = builder != null ? builder.context : getActivity();
        SystemStatusManager.showStatusBarView(context, rootView);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)findView(R.id.view_transparent).getLayoutParams();
        // With a builder the height comes straight from it. Otherwise it comes from the arguments,
        // and it falls back to 0 when there are no arguments.
        layoutParams.height = builder != null ? builder.statusBarHeight
                : (getArguments() != null ? getArguments().getInt(ARG_STATUS_BAR_HEIGHT) : 0);

        findView(R.id.iv_close).setOnClickListener(v -> {
            // The preference is written before dismissing. In this file only the close icon writes
            // it, so other ways of dismissing leave it unchanged.
            AppSpManager.getInstance(context).setShowRecordDetailTip(false);
            dismissDialog();
        });
    }


    public static class Builder {
        public Context context;
        public View.OnClickListener clickListener;
        public int statusBarHeight;

        RecordDetailTipDialogFragment fragment;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStatusBarHeight(int statusBarHeight) {
            this.statusBarHeight = statusBarHeight;
            return this;
        }

        public Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public BaseDialogFragment build() {
            fragment = new RecordDetailTipDialogFragment();
            fragment.builder = this;
            Bundle args = new Bundle();
            // The height is copied into the arguments because the framework restores arguments
            // when it re-creates the fragment, while the builder field is lost.
            args.putInt(ARG_STATUS_BAR_HEIGHT, statusBarHeight);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
