package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The new-house module's name for the app's edit text with a clear icon (com.quavanor.app.city.ClearEditText). */
public class ClearEditText extends com.quavanor.app.city.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
