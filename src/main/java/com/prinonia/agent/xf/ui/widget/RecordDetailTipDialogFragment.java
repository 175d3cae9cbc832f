/*
 * Shows the record detail tip dialog, configured through its Builder. create() attaches the
 * Builder and also copies the spacer height into the fragment arguments, so initView can size the
 * transparent spacer from either source. initView takes its context from the Builder when there is
 * one and from the host activity otherwise. Tapping the close icon sets the first-in flag in
 * AppSpManager to false and then dismisses the dialog.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.quavanor.app.manager.AppSpManager;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 记录详情首次打开提示
 */

public class RecordDetailTipDialogFragment extends BaseDialogFragment{
    /**
     * Set only by Builder.create(). initView reads mContext and mViewHeight from it; when the
     * framework re-creates this fragment it is null, and the arguments and activity are used.
     */
    private Builder mBuilder;
    /**
     * Argument key for the spacer height, so the height can still be read when the fragment has
     * been re-created without its Builder.
     */
    private static final String ARG_VIEW_HEIGHT = "view_height";


    @Override
    protected int setTheme() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_record_detail_tip;
    }

    @Override
    protected void initView() {
        View roof_view = $(R.id.rooftop_view);
        roof_view.setVisibility(View.VISIBLE);
        // The rooftop view is made visible before it is handed to SystemStatusManager, together
        // with the host's context.
        final Context context = mBuilder != null ? mBuilder.mContext : getActivity();
        SystemStatusManager.handleSystemStatusSpecial(context, roof_view);

        // The cast assumes the spacer's parent in the layout is a LinearLayout. Its params are
        // edited in place: the Builder value wins, then the argument, and 0 when neither exists,
        // which collapses the spacer.
        View view = $(R.id.view_transparent);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.height = mBuilder != null ? mBuilder.mViewHeight
                : (getArguments() != null ? getArguments().getInt(ARG_VIEW_HEIGHT) : 0);
        View ivClose = $(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag is cleared before dismissing, so the tip counts as seen however the
                // dismissal goes; dismissAllowingStateLoss lets it go through even after the host
                // has saved its state.
                AppSpManager.getInstance(context).setFirstInRecordDetailFragmnet(false);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int setStyle() {
        return 1;
    }

    /**
     * Collects the context and spacer height through chained setters; each create() call builds a
     * new fragment and overwrites the fragment field.
     */
    public static class Builder{
        RecordDetailTipDialogFragment fragment;
        public int mViewHeight;
        public View.OnClickListener mListener;

        public Builder setViewHeight(int viewHeight) {
            this.mViewHeight = viewHeight;
            return this;
        }

        public Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setOnImgClickListener(View.OnClickListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * The height is copied into the arguments only at this point, but initView reads it from
         * mBuilder first. For example, calling setViewHeight(200) after create() still gives a 200
         * spacer while the argument keeps the old value.
         */
        public BaseDialogFragment create() {
            fragment = new RecordDetailTipDialogFragment();
            fragment.mBuilder = this;
            Bundle args = new Bundle();
            args.putInt(ARG_VIEW_HEIGHT, mViewHeight);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
