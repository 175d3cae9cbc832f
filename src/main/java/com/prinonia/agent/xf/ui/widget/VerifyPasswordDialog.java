/*
 * Modal dialog built from the verify_password layout, which cannot be dismissed by touching
 * outside it. About 150 ms after construction it focuses the input field and forces the soft
 * keyboard open. Tapping OK starts ATC_SetAppIpAddress, dismisses the dialog and hides the
 * keyboard.
 */
package com.prinonia.agent.xf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.gray.ATC_SetAppIpAddress;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class VerifyPasswordDialog extends Dialog {
    private static final String TAG = "VerifyPasswordDialog";

    public VerifyPasswordDialog(Context context) {
        super(context, R.style.dialog_alert);
        init(context);
    }

    protected void init(final Context context) {
        View view = View.inflate(context, R.layout.verify_password, null);
        setContentView(view);
        // Keeps the dialog open on outside taps, so it closes through the OK button or other
        // dismiss paths.
        setCanceledOnTouchOutside(false);
        final EditText et_pwd = (EditText) view.findViewById(R.id.et_pwd);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                VdsAgent.startActivity(context, new Intent(context, ATC_SetAppIpAddress.class));
                dismiss();
                // The keyboard is hidden through the field's window token after dismiss, since the
                // forced keyboard from the delayed post would otherwise stay open.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_pwd.getWindowToken(), 0);
            }
        });
        // new Handler() binds to the looper of the thread building the dialog, so that thread must
        // have one; the post runs even if the dialog is never shown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_pwd.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_pwd,InputMethodManager.SHOW_FORCED);
            }
        }, 150);
    }
}
