package com.prinonia.agent.mobile.xf.widget.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.prinonia.agent.mobile.xf.widget.circleprogress.utils.CircleConstant;

/**
 * A ring whose arc, from the top clockwise, shows value against maxValue; a new value is reached by
 * an animation of CircleConstant.DEFAULT_ANIM_TIME.
 */
public class CircleProgressBarNew extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF oval = new RectF();
    protected float maxValue = CircleConstant.DEFAULT_MAX_VALUE;
    protected float value;
    /** The share of maxValue drawn now, 0..1. */
    protected float percent;
    protected int bgArcColor = Color.parseColor("#33FFFFFF");
    protected int arcColor = Color.WHITE;
    private ValueAnimator animator;

    public CircleProgressBarNew(Context context) {
        super(context);
    }

    public CircleProgressBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getValue() {
        return value;
    }

    /** Clamped to 0..maxValue. */
    public void setValue(float value) {
        this.value = Math.max(0, Math.min(value, maxValue));
        float target = maxValue > 0 ? this.value / maxValue : 0;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(percent, target);
        animator.setDuration(CircleConstant.DEFAULT_ANIM_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(CircleConstant.DEFAULT_SIZE);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    protected void layoutOval(float arcWidth) {
        float size = Math.min(getWidth(), getHeight()) - arcWidth;
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float arcWidth = dp(CircleConstant.DEFAULT_ARC_WIDTH) / 3f;
        layoutOval(arcWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(bgArcColor);
        canvas.drawArc(oval, CircleConstant.DEFAULT_START_ANGLE, CircleConstant.DEFAULT_SWEEP_ANGLE, false, paint);
        paint.setColor(arcColor);
        canvas.drawArc(oval, CircleConstant.DEFAULT_START_ANGLE, CircleConstant.DEFAULT_SWEEP_ANGLE * percent, false, paint);
    }
}
