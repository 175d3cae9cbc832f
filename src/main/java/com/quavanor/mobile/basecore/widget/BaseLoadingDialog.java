/*
 * Shows a dialog styled with the library's base_dialog style, whose content is the
 * dialog_base_loading layout set in onCreate when the dialog is first built.
 */
package com.quavanor.mobile.basecore.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quavanor.mobile.basecore.R;

public class BaseLoadingDialog extends Dialog {

    public BaseLoadingDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set here rather than in the constructor, so the layout is inflated
        // only when the dialog is first created.
        setContentView(R.layout.dialog_base_loading);
    }
}
