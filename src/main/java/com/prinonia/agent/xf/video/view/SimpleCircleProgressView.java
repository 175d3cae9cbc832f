/*
 * Draws a circular progress ring: a full white ring with an orange arc over it. The arc starts at
 * the top and sweeps clockwise in proportion to progress out of a fixed maximum of 100. The
 * drawing rectangle is rebuilt on every size change, and setProgress requests a redraw.
 */
package com.prinonia.agent.xf.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class SimpleCircleProgressView extends View {
    private Paint mPaint;
    private RectF mDrawRectF;
    private int width;
    private int height;
    private double mProgress = 0;
    private double mMaxProgress = 100;

    private int mRoundBackgroundColor = Color.parseColor("#FFFFFF");
    private int mRoundProgressColor = Color.parseColor("#FF6340");

    private int mCircleLineStrokeWidth = 6;


    public SimpleCircleProgressView(Context context) {
        super(context);
        initView(context);
    }

    public SimpleCircleProgressView(Context context,  @Nullable  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mPaint = new Paint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The 3 px inset is half the 6 px stroke, so the stroke stays inside the view; for a
        // 100x100 view the ring spans 3 to 97.
        mDrawRectF = new RectF(3,
                               3,
                               w - 3,
                               h - 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();

        //绘制背景//
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setTypeface(Typeface.DEFAULT);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);

        mPaint.setColor(mRoundBackgroundColor);
        //绘制圆环//
        canvas.drawArc(mDrawRectF, -90, 360, false, mPaint);

        mPaint.setColor(mRoundProgressColor);
        //绘制进度//
        canvas.drawArc(mDrawRectF, -90, (float) (mProgress / mMaxProgress * 360), false, mPaint);

    }

    public void setProgress(double progress) {
        this.mProgress = progress;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }
}
