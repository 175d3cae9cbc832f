/*
 * Shows a password input dialog: tapping OK starts the ATC_SetAppIpAddress activity, closes the
 * dialog and hides the keyboard, and shortly after construction the field is focused with the
 * keyboard forced open.
 */
package com.quavanor.app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.gray.ATC_SetAppIpAddress;
import com.quavanor.mobile.agent.R;

/**
 * 输入密码的对话框，确认后打开应用IP地址设置页
 */
public class VerifyPasswordDialog extends Dialog {
    private static final String TAG = VerifyPasswordDialog.class.getSimpleName();

    public VerifyPasswordDialog(Context context) {
        super(context, R.style.dialog_alert);
        initView(context);
    }

    protected void initView(final Context context) {
        View v = View.inflate(context, R.layout.verify_password, null);
        setContentView(v);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        final EditText pwdEdit = (EditText) v.findViewById(R.id.et_pwd);

        final TextView ok = (TextView) v.findViewById(R.id.tv_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the dialog's context before dismissal; the keyboard
                // is then hidden using the field's window token.
                context.startActivity(new Intent(context, ATC_SetAppIpAddress.class));
                dismiss();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pwdEdit.getWindowToken(), 0);
            }
        });

        // The Handler posts to the looper of the thread constructing the dialog; after 150 ms the
        // field takes focus and the keyboard is shown with SHOW_FORCED.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pwdEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(pwdEdit, InputMethodManager.SHOW_FORCED);
            }
        }, 150L);
    }
}
