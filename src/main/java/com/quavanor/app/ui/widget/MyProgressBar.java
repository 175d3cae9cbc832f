/*
 * Draws a horizontal pill-shaped progress bar: a grey track across the full width and an orange
 * fill that covers currentProgress/maxProgress of it. setMaxProgress and setProgress store the
 * values, and only setProgress redraws. onMeasure sets the bar size that onDraw then uses.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MyProgressBar extends View {

    private int barWidth;
    private int barHeight;
    private float currentProgress, maxProgress;

    private Paint paint;

    String progressText;
    int textX, textY;
    Rect textBounds = new Rect();
    public MyProgressBar(Context context) {
        super(context);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void init(Context context) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);

        // A radius of half the height rounds both ends into semicircles.
        int radius = barHeight/2;
        paint.setColor(Color.rgb(208,208,208));
        canvas.drawRoundRect(new RectF(0, 0, barWidth, barHeight), radius, radius, paint);

        // For a current value of 30 and a max of 120 the fill covers 0.25 of the width, 100 px on
        // a 400 px bar. maxProgress starts at 0, so it needs a positive value from setMaxProgress
        // before this gives a fraction.
        float percent = currentProgress/maxProgress;
        paint.setColor(Color.rgb(242,69,0));
        canvas.drawRoundRect(new RectF(0, 0, percent * barWidth, barHeight), radius, radius, paint);
        
    }

    private int dipToPx(int value) {
        // Rounds half away from zero, so 15 dp at density 3 gives 45 px.
        return (int) (value * this.getContext().getResources().getDisplayMetrics().density + (value >= 0 ? 0.5f : -0.5f));
    }

    public void setMaxProgress(float max) {
        // Does not redraw, and setProgress clamps against whatever max is set at the time of its
        // call, so set the max first.
        this.maxProgress = max;
    }
    public void setProgress(float current) {
        // Values above the max are clamped to it, and negative values pass through.
        this.currentProgress = current > maxProgress ? maxProgress : current;
        this.progressText = (int)currentProgress + "%";
        invalidate();
    }

    public float getMaxCount() {
        return this.maxProgress;
    }
    public float getCurrentCount() {
        return this.currentProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // The width fills whatever the parent offers; under UNSPECIFIED the bar is 0 wide.
        if(widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            barWidth = widthSpecSize;
        } else {
            barWidth = 0;
        }

        // The height is 15 dp unless the parent sets it exactly.
        if(heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            barHeight = dipToPx(15);
        } else {
            barHeight = heightSpecSize;
        }

        setMeasuredDimension(barWidth, barHeight);
    }
}
