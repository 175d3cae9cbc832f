package com.quavanor.app.ui.widget;

import android.app.Dialog;
import android.content.Context;

import com.quavanor.mobile.agent.R;

/**
 * Base of the app's plain dialogs: they use the translucent progress style.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.MyProgressDialog);
    }
}
