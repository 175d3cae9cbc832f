/*
 * Records the left, top and right system window insets and zeroes them before default handling, so
 * on KitKat and later only the bottom inset reaches LinearLayout's fitSystemWindows.
 */
package com.prinonia.agent.xf.ui.house.poster.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TranslucentStatusLinearLayout extends LinearLayout {

    /**
     * Holds left, top and right at indexes 0 to 2; index 3 is never written and stays 0.
     * getmInsets returns this array itself.
     */
    private int[] mInsets = new int[4];

    public TranslucentStatusLinearLayout(Context context) {
        super(context);
    }

    public TranslucentStatusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentStatusLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final int[] getmInsets() {
        return mInsets;
    }

    @Override
    protected final boolean fitSystemWindows(Rect rect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mInsets[0] = rect.left;
            mInsets[1] = rect.top;
            mInsets[2] = rect.right;
            rect.left = 0;
            rect.top = 0;
            rect.right = 0;

        }

        return super.fitSystemWindows(rect);
    }

}
