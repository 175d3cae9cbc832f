/*
 * A ListView whose measured width is the widest currently laid-out child, while it keeps the
 * height its ListView measure produced.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class WrapListView extends ListView {

    private int mWidth = 0;

    public WrapListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //原始测量高度
        int originHeight = getMeasuredHeight();

        // Children are measured with the parent's specs. Because mWidth is the maximum of its
        // previous value and each child width, the width never shrinks between passes; for
        // example, children of 120 and 200 px give 200. A value from setListWidth acts as a floor
        // for the next measure.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int measuredWidth = child.getMeasuredWidth();
            mWidth = Math.max(mWidth, measuredWidth);
        }

        setMeasuredDimension(mWidth, originHeight);
    }

    /**
     * 暴露接口用于设置布局的宽度
     * @param width 宽度
     */
    protected void setListWidth(int width)
    {
        mWidth = width;
        System.out.println("setWidth");
        postInvalidate();//强制重绘
    }
}
