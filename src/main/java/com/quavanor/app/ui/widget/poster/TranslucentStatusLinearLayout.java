/*
 * Records the left, top and right system window insets on KITKAT and later, then zeroes them
 * before passing the rect to LinearLayout. As a result no padding is applied for those sides,
 * while the bottom inset passes through. getmInsets returns the same array the callback writes to;
 * index 3 is never written and stays 0, as do all entries below KITKAT.
 */
package com.quavanor.app.ui.widget.poster;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TranslucentStatusLinearLayout  extends LinearLayout {

    // 用于记录window中dispatch进来的insets side
    private int[] insets = new int[4];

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
        return insets;
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // 记录一下
            this.insets[0] = insets.left;
            this.insets[1] = insets.top;
            this.insets[2] = insets.right;

            // 强行设为0
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

}
