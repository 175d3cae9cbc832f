/*
 * Draws a pill-shaped progress bar with a white track, a teal fill that covers
 * currentProgress/maxProgress of it, and a text label of the progress near the end of the fill.
 * setProgress clamps the value, updates the label text and redraws. onMeasure sets the bar size
 * that onDraw reads.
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

public class MyProgressBar2 extends View {

    private int barWidth;
    private int barHeight;
    private float currentProgress, maxProgress;

    private Paint paint;

    String progressText = "0%";
    int textX, textY;
    Rect textBounds = new Rect();
    public MyProgressBar2(Context context) {
        super(context);
    }

    public MyProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void init(Context context) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);

        int radius = barHeight/2;
        paint.setColor(0xffffffff);
        canvas.drawRoundRect(new RectF(0, 0, barWidth, barHeight), radius, radius, paint);

        float percent = currentProgress/maxProgress;


        paint.setColor(Color.rgb(6, 201, 180));
        canvas.drawRoundRect(new RectF(0, 0, barWidth * percent, barHeight), radius, radius, paint);

        // The label is 10 dp in size and dark grey.
        paint.setTextSize(dipToPx(10));
        paint.setColor(Color.rgb(21, 21, 21));
        // progressText reads "0%" until setProgress is called.
        paint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        textX = getWidth();
        // Text bounds are measured from the baseline, so subtracting their centre from half the
        // height centres the glyphs vertically.
        textY = getHeight() / 2 - textBounds.centerY();
        if(Float.compare(currentProgress, 0) == 0) {
            // At zero the label starts one text width in from the left edge.
            canvas.drawText(progressText, 0 + textBounds.width(), textY, paint);
        } else {

            // The paint is left aligned, so the label ends 10 px before the fill ends. A width of
            // 400, a percent of 0.5 and text 30 px wide put the label at 160–190, with the fill
            // ending at 200. The fill is sized from barWidth and the label from getWidth().
            canvas.drawText(progressText, percent * textX - textBounds.width() - 10, textY, paint);
        }
    }

    private int dipToPx(int value) {
        return (int) (value * this.getContext().getResources().getDisplayMetrics().density + (value >= 0 ? 0.5f : -0.5f));
    }

    public void setMaxProgress(float max) {
        // Set this before setProgress: clamping uses the max at the time of that call, and a max
        // of 0 gives onDraw no usable fraction.
        this.maxProgress = max;
    }
    public void setProgress(float current) {
        this.currentProgress = current > maxProgress ? maxProgress : current;
        // The label shows the raw progress truncated, so 37.9 becomes "37%"; it reads as a
        // percentage only when the max is 100.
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

        // Sized like MyProgressBar: the width fills what the parent offers and is 0 under
        // UNSPECIFIED, and the height is 15 dp unless set exactly.
        if(widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            barWidth = widthSpecSize;
        } else {
            barWidth = 0;
        }

        if(heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            barHeight = dipToPx(15);
        } else {
            barHeight = heightSpecSize;
        }

        setMeasuredDimension(barWidth, barHeight);
    }
}
