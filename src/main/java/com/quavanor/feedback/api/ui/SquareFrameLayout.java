/*
 * FrameLayout that always measures as a square, taking its height from the width the normal
 * measure pass gives it.
 */
package com.quavanor.feedback.api.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is replaced by the width, so a layout measured 300 px wide becomes 300 × 300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
