package com.quavanor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The app shell's name for the rent module's layout that reports the soft keyboard showing or hiding. */
public class KeyboardLayout extends com.quavanor.rent.widget.KeyboardLayout {

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
