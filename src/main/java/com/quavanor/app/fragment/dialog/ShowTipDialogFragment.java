/*
 * Shows a one-button message dialog. The Builder's setMessage copies the message into the title,
 * and initView puts that title into dialog_alert_content, labels the button from the builder and
 * applies the touch-outside flag kept on this Builder. Tapping OK dismisses the dialog, then calls
 * the listener given to setPositiveButton if there is one. Both create and build return a new
 * fragment linked back to the builder.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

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
        tvContent.setText(builder.getTitle());
        // The touch-outside flag exists only on this Builder subclass, so a fragment linked to any
        // other builder leaves the dialog's own setting alone.
        if (builder instanceof Builder) {
            getDialog().setCanceledOnTouchOutside(((Builder) builder).canceledOnTouchOutside);
        }

        Button btnOK = (Button)findView(R.id.btn_ok);
        btnOK.setText(builder.getButtonText());
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; with a null listener the tap
                // just closes it.
                dismissDialog();
                if(builder.getClickListener() != null) {
                    builder.getClickListener().onClick(v);
                }
            }
        });
    }

    public static class Builder extends BaseDialogBuilder {

        ShowTipDialogFragment fragment;
        /**
         * Stays false until setCanceledOnTouchOutside is called, and initView reads it once.
         */
        boolean canceledOnTouchOutside;
        public Builder(Context context) {
            super(context);
        }

        /** The body text (the dialog shows it where the title goes). */
        @Override
        public Builder setMessage(CharSequence message) {
            super.setMessage(message);
            // initView displays the title, not the message, so this copy is what makes the text
            // appear; a null message becomes the text "null" through String.valueOf.
            setTitle(String.valueOf(message));
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            setButton(text, listener);
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        public ShowTipDialogFragment create() {
            // build here always creates a ShowTipDialogFragment, so the cast holds.
            return (ShowTipDialogFragment) build();
        }

        @Override
        public BaseDialogFragment build() {
            fragment = new ShowTipDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}
