package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

/**
 * One-button notice. The builder's title becomes the body text and its button text becomes the OK
 * label.
 */
public class ShowTipDialogFragment extends BaseDialogFragment {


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
        return R.layout.dialog_unsupport_hint_record;
    }

    @Override
    protected void initView() {
        TextView tvContent = (TextView) findView(R.id.dialog_alert_content);
        // The builder's title fills the content view. The layout has no separate title here.
        tvContent.setText(builder.getTitle());

        Button btnOK = (Button)findView(R.id.btn_ok);
        btnOK.setText(builder.getButtonText());
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the optional listener runs, and the listener
                // receives the OK button as its view.
                dismissDialog();
                if(builder.getClickListener() != null) {
                    builder.getClickListener().onClick(v);
                }
            }
        });
    }

    public static class Builder extends BaseDialogBuilder {

        ShowTipDialogFragment fragment;
        public Builder(Context context) {
            super(context);
        }

        @Override
        public BaseDialogFragment build() {
            fragment = new ShowTipDialogFragment();
            // The builder is attached so that initView can read the title, the button text and the
            // listener.
            fragment.builder = this;
            return fragment;
        }
    }
}
