package com.zenbevio.weight;

import android.content.Context;
import android.widget.TextView;

import com.zenbevio.dialog.MessageDialog;

/** The swipe screen's progress dialog; messageView is its text. */
public class ProgressDialogFactory {
    public static TextView messageView;

    public static MessageDialog create(Context context, String message) {
        MessageDialog dialog = DialogFactory.create(context, message);
        messageView = DialogFactory.messageView;
        return dialog;
    }
}
