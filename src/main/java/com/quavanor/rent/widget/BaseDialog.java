/*
 * Thin Dialog subclass whose constructors pass the context, theme or cancel settings straight to
 * Dialog.
 */
package com.quavanor.rent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quavanor.rent.R;

public class BaseDialog extends Dialog {
    /**
     * The single-argument form always applies the MyProgressDialog style instead of the default
     * dialog theme.
     */
    public BaseDialog(Context context) {
        super(context, R.style.MyProgressDialog);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
