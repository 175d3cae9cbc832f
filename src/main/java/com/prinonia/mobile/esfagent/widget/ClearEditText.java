package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search box with a clear button that this module's layouts and screens name. It is the same
 * widget as the app's com.quavanor.app.city.ClearEditText, which holds the behaviour.
 */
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
