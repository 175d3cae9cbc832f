/*
 * Keeps a FloatLayout type in the widget package that adds no behavior of its own. Each
 * constructor passes its arguments straight to the base library FloatLayout.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class FloatLayout extends com.quavanor.mobile.base.widgets.FloatLayout  {
    public FloatLayout(Context context) {
        super(context);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
