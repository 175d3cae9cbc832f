package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout of the base widgets: the emoji library's FloatLayout (children in rows, wrapping to
 * the next row when one is full), with the spacings set in pixels and an optional fixed column count.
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

    public void setHorizontalSpacing(float pixels) {
        sethSpacing(pixels);
        requestLayout();
    }

    public void setVerticalSpacing(float pixels) {
        setvSpacing(pixels);
        requestLayout();
    }

    /** With columns greater than 0 every child gets an equal share of the row width. */
    public void setColumns(int columns) {
        setColCount(columns);
        requestLayout();
    }
}
