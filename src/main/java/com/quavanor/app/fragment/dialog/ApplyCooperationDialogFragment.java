/*
 * Shows a fixed, untitled alert-styled dialog from the dialog_apply layout, with an ok button that
 * closes it. The nested Builder keeps a Context. On build it creates the fragment and stores
 * itself in the fragment's public dialogBuilder field.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

/**
 * 功能描述：申请合作对话框
 *
 */
public class ApplyCooperationDialogFragment extends BaseDialogFragment {

    public Builder dialogBuilder;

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
        return R.layout.dialog_apply;
    }

    @Override
    protected void initView() {
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            }
        );
        // Cancelling is switched off through the base class, so the ok button's dismissDialog is
        // the close path this code sets up.
        setDialogCancelable(false);
    }

    public static class Builder{

        public Context context;
        ApplyCooperationDialogFragment fragment;


        public Builder(Context context) {
            this.context = context;
        }

        public ApplyCooperationDialogFragment build() {
            fragment = new ApplyCooperationDialogFragment();
            fragment.dialogBuilder = this;
            return fragment;
        }



    }
}
