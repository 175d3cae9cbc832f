/*
 * Dialog subclass that only forwards the context and theme resource to the platform constructor.
 */
package com.quavanor.app.chat.sound;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
