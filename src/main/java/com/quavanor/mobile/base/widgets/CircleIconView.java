/*
 * Draws one anti-aliased filled circle whose color comes from an XML attribute. onMeasure caches
 * the measured size, and onDraw uses that cached size to center the circle and fit it inside the
 * view.
 */
package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleIconView extends View {

    private float mWidth;
    private float mHeight;
    private Paint mPaint;

    public CircleIconView(Context context) {
        this(context,null);
    }

    public CircleIconView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleIconView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleIconView);
        int circleColor = ta.getColor(R.styleable.CircleIconView_civ_circle_color,0xffff0000);
        ta.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(circleColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both values stay 0 before the first measure pass, and in that case the circle is drawn
        // with radius 0.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, so a 100x60 view gets radius 30 centered at
        // (50,30), touching the top and bottom edges.
        float destRadius;
        if(mWidth > mHeight){
            destRadius = mHeight/2;
        }else{
            destRadius = mWidth/2;
        }
        canvas.drawCircle(mWidth/2,mHeight/2,destRadius,mPaint);
    }
}
