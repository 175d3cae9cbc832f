package com.zenbevio.weight;

import android.content.Context;
import android.widget.TextView;

import com.zenbevio.dialog.MessageDialog;

/** Progress (loading) dialogs without buttons; messageView/messageText is the text of the last one. */
public class DialogFactory {
    public static TextView messageView, messageText;

    public static MessageDialog create(Context context, String message) {
        MessageDialog dialog = com.zenbevio.dialog.DialogFactory.create(context, message);
        dialog.setCancelable(false);
        messageView = messageText = com.zenbevio.dialog.DialogFactory.messageView;
        return dialog;
    }

    public static MessageDialog createLoadingDialog(Context context, String message) { return create(context, message); }

    public static MessageDialog createProgressDialog(Context context, String message) { return create(context, message); }
}
