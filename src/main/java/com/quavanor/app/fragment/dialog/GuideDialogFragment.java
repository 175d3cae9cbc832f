/*
 * Shows a single-button alert whose layout resource is supplied by the nested Builder. initViews
 * sets the message text and button label, and makes the button dismiss the dialog before calling
 * its listener. The message, label and listener are read from a builder field that this class does
 * not declare. The Builder here supplies only the layout id.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

public class GuideDialogFragment extends BaseDialogFragment {

    /**
     * Set by Builder.build(); getLayoutId falls back to 0 when it is null.
     */
    private Builder dialogBuilder;
    @Override
    protected int getAlertPosition() {
        return 1;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.dialog_alert;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 when the fragment was not created through Builder.build(), because then there
        // is no builder to read.
        return dialogBuilder == null?0:dialogBuilder.getLayoutResId();
    }

    @Override
    protected void initViews() {
        TextView content = ((TextView) findView(R.id.dialog_alert_content));
        content.setText(builder.getMessage());
        Button ok=(Button)findView(R.id.btn_ok);
        ok.setText(builder.getButtonText());
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the listener is called, so the listener runs with
                // the dialog already closing.
                GuideDialogFragment.this.dismissDialog();
                if(builder.getButtonListener()!=null){
                    builder.getButtonListener().onClick(v);
                }
            }
        });
    }

    public static class Builder {
        public Context context;
        public int layoutResId;
        GuideDialogFragment dialog;
        public Builder (Context context){
            this.context = context;
        }

        public Builder setLayoutResId(int layoutResId){
            this.layoutResId = layoutResId;
            return this;
        }
        public int getLayoutResId() {
            return layoutResId;
        }
        /**
         * The return type is the base class, so a caller that needs GuideDialogFragment must cast
         * the result.
         */
        public BaseDialogFragment build() {
            dialog = new GuideDialogFragment();
            dialog.dialogBuilder = this;
            return dialog;
        }
    }
}
