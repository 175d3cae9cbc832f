package com.prinonia.agent.mobile.xf.widget.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.prinonia.agent.mobile.xf.widget.circleprogress.utils.CircleConstant;

/**
 * A dial: a 270 degree arc open at the bottom with tick marks, filled to value against maxValue,
 * with the hint (the score) large in the middle and the unit (the rating) under it.
 */
public class DialProgressNew extends CircleProgressBarNew {

    private static final float START = 135f, SWEEP = 270f;
    private static final int TICKS = 30;
    private CharSequence unit = "";
    private CharSequence hint = "";

    public DialProgressNew(Context context) {
        super(context);
    }

    public DialProgressNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialProgressNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CharSequence getUnit() {
        return unit;
    }

    public void setUnit(CharSequence unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint == null ? "" : hint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float arcWidth = dp(CircleConstant.DEFAULT_ARC_WIDTH) / 3f;
        layoutOval(arcWidth * 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(bgArcColor);
        canvas.drawArc(oval, START, SWEEP, false, paint);
        paint.setColor(arcColor);
        canvas.drawArc(oval, START, SWEEP * percent, false, paint);
        // tick marks just inside the arc
        float cx = oval.centerX(), cy = oval.centerY(), r = oval.width() / 2f;
        paint.setStrokeWidth(arcWidth / 3f);
        for (int i = 0; i <= TICKS; i++) {
            double a = Math.toRadians(START + SWEEP * i / TICKS);
            float inner = r - arcWidth * 2.5f, outer = r - arcWidth * 1.5f;
            paint.setColor(i <= TICKS * percent ? arcColor : bgArcColor);
            canvas.drawLine(cx + (float) Math.cos(a) * inner, cy + (float) Math.sin(a) * inner,
                    cx + (float) Math.cos(a) * outer, cy + (float) Math.sin(a) * outer, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(arcColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(CircleConstant.DEFAULT_UNIT_SIZE));
        canvas.drawText(hint.toString(), cx, cy, paint);
        paint.setTextSize(dp(CircleConstant.DEFAULT_HINT_SIZE));
        canvas.drawText(unit.toString(), cx, cy + dp(CircleConstant.DEFAULT_HINT_SIZE) * 1.6f, paint);
    }
}
