package com.prinonia.mobile.esfagent.base;

import android.app.Dialog;
import android.content.Context;

import com.prinonia.mobile.esfagent.R;

/**
 * Base of this module's plain dialogs: without a theme they use the module's esfBaseDialog style.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.esfBaseDialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
