package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A task ring of the agent home page: a grey track with the reached share (progress of maxProgress)
 * drawn over it from the top, the progress and its unit in the middle and a caption below.
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress;
    private double maxProgress = 100;
    private int roundProgressColor = Color.RED;
    private String unit = "";
    private String bottomText = "";

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText == null ? "" : bottomText;
        invalidate();
    }

    /** The reached share, 0 to 1; a task without a target counts as not begun. */
    public float getSweepFraction() {
        return maxProgress <= 0 ? 0 : (float) Math.min(1, Math.max(0, progress / maxProgress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 4 * density;
        float textSize = 12 * density;
        float size = Math.min(getWidth(), getHeight() - textSize * 1.5f);
        if (size <= stroke) {
            return;
        }
        oval.set((getWidth() - size) / 2 + stroke, stroke, (getWidth() + size) / 2 - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(roundProgressColor);
        canvas.drawArc(oval, -90, 360 * getSweepFraction(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize * 1.3f);
        paint.setColor(Color.BLACK);
        String value = progress == Math.floor(progress) ? String.valueOf((long) progress) : String.valueOf(progress);
        canvas.drawText(value + unit, getWidth() / 2f, oval.centerY() + textSize / 2, paint);
        paint.setTextSize(textSize);
        paint.setColor(Color.GRAY);
        canvas.drawText(bottomText, getWidth() / 2f, getHeight() - textSize / 3, paint);
    }
}
