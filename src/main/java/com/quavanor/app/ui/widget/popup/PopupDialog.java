package com.quavanor.app.ui.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog showing a {@link PopupContent}'s view; kept by its screen and shown again. */
public class PopupDialog extends Dialog {

    private final PopupContent content;

    public PopupDialog(Context context, View view, PopupContent content) {
        super(context);
        this.content = content;
        setContentView(view);
    }

    public PopupContent getContent() {
        return content;
    }
}
