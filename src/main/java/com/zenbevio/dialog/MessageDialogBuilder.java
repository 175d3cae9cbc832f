package com.zenbevio.dialog;

import android.content.Context;
import android.view.View;

/** Builds the pay screens' message dialogs (see DialogFactory). */
public class MessageDialogBuilder {
    public static MessageDialog show(Context context, String message, View.OnClickListener okListener, int okTextId,
            View.OnClickListener cancelListener, int cancelTextId) {
        return DialogFactory.create(context, message, okListener, okTextId, cancelListener, cancelTextId);
    }

    /** A message with one button (btnTextId, or OK when null) whose click goes to listener. */
    public static MessageDialog show(Context context, String message, Integer btnTextId,
            View.OnClickListener listener) {
        return DialogFactory.createAlertDialog(context, message, btnTextId, listener);
    }

    public static MessageDialog create(Context context, String message, Integer btnTextId,
            View.OnClickListener listener) {
        return DialogFactory.createAlertDialog(context, message, btnTextId, listener);
    }
}
