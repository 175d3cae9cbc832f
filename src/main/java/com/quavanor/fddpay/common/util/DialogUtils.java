package com.quavanor.fddpay.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Message dialogs of the pay screens: a message with OK and Cancel. */
public class DialogUtils {

    public interface DialogListener {
        void onClickPositiveBtn();

        void onClickNegativeBtn();
    }

    public static AlertDialog showDefaultMessageDialog(Activity activity, String message, final DialogListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onClickPositiveBtn();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onClickNegativeBtn();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
