/*
 * Shows a tip image in a dialog; tapping the image runs the caller's listener and then dismisses
 * the dialog. Builder extends the shared BaseDialogBuilder, and create links the new fragment back
 * to it, which initView needs because it reads mBuilder.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogBuilder;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.RoundAngleImageView;

public class UserInfoCompleteTipDialogFragment extends BaseDialogFragment {

    private Builder mBuilder;

    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_user_info_complete_tip;
    }

    @Override
    protected void initView() {
        RoundAngleImageView iv_tip = (RoundAngleImageView) baseView.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before dismissal; without one, a tap only closes the dialog.
                if (mBuilder.mListener != null) {
                    mBuilder.mListener.onClick(v);
                }

                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int setStyle() {
        return 1;
    }

    public static class Builder extends BaseDialogBuilder {

        UserInfoCompleteTipDialogFragment dialogFragment;
        private View.OnClickListener mListener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setBtnOnClickListener(View.OnClickListener listener) {
            this.mListener = listener;

            return this;
        }

        @Override
        public BaseDialogFragment create() {
            dialogFragment = new UserInfoCompleteTipDialogFragment();
            dialogFragment.mBuilder = this;

            return dialogFragment;
        }

        @Override
        public void closeDialog() {

            // Covers closeDialog being called before create.
            if (dialogFragment == null) return;

            // Dismisses only while the fragment is both attached and visible; otherwise the call
            // does nothing.
            if (dialogFragment.isAdded() && dialogFragment.isVisible()) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }
}
