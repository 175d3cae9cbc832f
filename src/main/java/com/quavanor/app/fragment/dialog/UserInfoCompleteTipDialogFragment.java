/*
 * Shows a dialog whose single tip image calls the Builder's listener, if there is one, and then
 * dismisses the dialog when tapped. Builder.build creates the fragment and links itself as
 * dialogBuilder, which the tap handler reads. The Builder's show override dismisses its last built
 * fragment when that fragment is added and visible, and otherwise does nothing.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.ui.widget.RoundAngleImageView;
import com.quavanor.mobile.agent.R;

public class UserInfoCompleteTipDialogFragment extends BaseDialogFragment {

    private UserInfoCompleteTipDialogFragment.Builder dialogBuilder;

    @Override
    protected int getStyleId() {
        return 1;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_user_info_complete_tip;
    }

    @Override
    protected void initView() {
        RoundAngleImageView iv = (RoundAngleImageView) view.findViewById(R.id.iv_tip);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss, so it is called while the dialog is still
                // open.
                if(dialogBuilder.listener != null) {
                    dialogBuilder.listener.onClick(v);
                }
                dismissDialog();
            }
        });
    }

    public static class Builder extends BaseDialogBuilder {

        UserInfoCompleteTipDialogFragment fragment;

        private View.OnClickListener listener;

        public Builder(Context context) {
            super(context);
        }

        public UserInfoCompleteTipDialogFragment.Builder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public BaseDialogFragment build() {
            // The fragment field holds only the most recent build, and show acts on that one.
            fragment = new UserInfoCompleteTipDialogFragment();
            fragment.dialogBuilder = this;
            return fragment;
        }

        @Override
        public void show() {
            if(fragment != null && fragment.isAdded()
                    && fragment.isVisible()) {
                fragment.dismissDialog();
            }
        }
    }


}
