/*
 * Measures a row of one text child and one nested LinearLayout so that the nested layout keeps its
 * full natural width and the text only gets the width left over. A first standard pass records
 * natural sizes. The nested layout is then re-measured against the widest width stored in
 * fixWidth, and the text is capped to the remainder. fixWidth and fixHeight persist across measure
 * passes, so each pass depends on earlier ones.
 */
package com.prinonia.mobile.esfagent.house.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 父容器里面有两个孩子:TextView和LinearLayout
 * 要求如下:
 * 1、当leftLayout有宽度的时候leftLayout要优先显示完整;
 * 2、然后有剩余空间的话rightContent可以填充剩余空间。
 */

public class FixTextWidthLayout extends LinearLayout {
    public static final String TAG = "FixTextWidthLayout";
    int fixWidth = 0;
    int fixHeight = 0;

    public FixTextWidthLayout(Context context) {
        super(context);
    }

    public FixTextWidthLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixTextWidthLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass fills in the children's natural measured widths, which the code below
        // reads before re-measuring them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getSize(heightMeasureSpec) > 0) {
            fixHeight = heightMeasureSpec;
        }
        Log.e(TAG, "widthSpecSize=" + widthSpecSize);
        TextView content = null;
        LinearLayout leftLayout = null;
        // If several children match, the last LinearLayout and the last TextView found are the
        // ones used.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof LinearLayout) {
                leftLayout = (LinearLayout) childView;
            } else if (childView instanceof TextView) {
                content = (TextView) childView;
            }
        }
        //测量leftLayout宽度
        int layouMargingLeft = 0;
        int layouMargingRight = 0;

        if (leftLayout != null && leftLayout.getVisibility() == View.VISIBLE) {
            // fixWidth grows to the largest positive measured width seen. It is kept across
            // later passes until the left layout is found not VISIBLE.
            if (leftLayout.getMeasuredWidth() > fixWidth) {
                fixWidth = leftLayout.getMeasuredWidth();
            }
            layouMargingLeft = ((LinearLayout.LayoutParams) leftLayout.getLayoutParams()).leftMargin;
            layouMargingRight = ((LinearLayout.LayoutParams) leftLayout.getLayoutParams()).rightMargin;
            // AT_MOST with the stored widest width lets the nested layout shrink but never grow
            // past what it once needed.
            leftLayout.measure(MeasureSpec.makeMeasureSpec(fixWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(fixHeight, MeasureSpec.AT_MOST));
        }
        //测量content
        if (content != null) {
            // A hidden nested layout resets fixWidth to 0 so that a later visible pass starts
            // measuring afresh, and the text gets the parent's full spec.
            if (leftLayout != null && leftLayout.getVisibility() != VISIBLE) {
                fixWidth = 0;
                content.measure(widthMeasureSpec, heightMeasureSpec);
            } else {
                int contentWidth = content.getMeasuredWidth();
                // Caps the text to what is left: parent width 1000, fixWidth 300 and margins of 10
                // and 10 leave at most 680.
                if (contentWidth > widthSpecSize - fixWidth - layouMargingLeft - layouMargingRight) {
                    contentWidth = widthSpecSize - fixWidth - layouMargingLeft - layouMargingRight;
                }
                content.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
            }
            fixHeight = content.getMeasuredHeight();
        }
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
