/*
 * Provides an empty-state container for lists that forces its own height to fill the screen below
 * the status bar and title bar, whatever height its parent offers.
 */
package com.prinonia.mobile.esfagent.house.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

/**
 * listview缺省页
 */

public class EsfhouseListEmptyLayout extends LinearLayout {

    public EsfhouseListEmptyLayout(Context context) {
        super(context);
    }

    public EsfhouseListEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EsfhouseListEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //动态算出高度，实现占满屏幕效果
        int height = AndroidUtils.getScreenHeight(getContext()) - AndroidUtils.getStatusBarHeight(getContext())
                - getContext().getResources().getDimensionPixelOffset(R.dimen.esf_common_titlebar_height);
        // EXACTLY discards the parent's height constraint, so the view takes the computed height
        // even inside a scrolling list. For example, screen 1920, status bar 72 and title bar 132
        // give 1716 px, while width passes through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
