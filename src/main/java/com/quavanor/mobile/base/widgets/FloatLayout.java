package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout of the base widgets: the emoji library's FloatLayout (children in rows, wrapping to
 * the next row when one is full), with the spacings set in whole pixels.
 */
public class FloatLayout extends com.quavanor.mobile.fddemojilib.widget.FloatLayout {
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

    public void setHorizontalSpacing(int pixels) {
        sethSpacing(pixels);
        requestLayout();
    }

    public void setVerticalSpacing(int pixels) {
        setvSpacing(pixels);
        requestLayout();
    }
}
