package com.quavanor.rent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Dialog with a title and a message: "取消" closes it, "确定" closes it and tells the listener
 * (which is DialogInterface.BUTTON_POSITIVE).
 */
public class TitleContentConfirmDialog {

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog build() {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", listener)
                    .create();
        }
    }
}
