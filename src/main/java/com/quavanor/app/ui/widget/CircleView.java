/*
 * Ring progress view animated one step per frame: setProgress turns value and maxValue into a
 * degrees-per-frame step, and each onDraw adds that step to sweepAngle, paints a full background
 * ring and an active arc clockwise from the top, then requests another frame. Once the angle
 * reaches 360 the arc is repainted in the over colour and isFinished() turns true; reset() sets
 * the angle back to zero.
 */
package com.quavanor.app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.quavanor.app.AppContext;
import com.quavanor.mobile.agent.R;

public class CircleView extends AbstractBaseView {

    private static final int FULL_CIRCLE_DEGREES = 360;

    private float sweepSpeed, sweepAngle, strokeWidth, divisor = 8.0f;

    private int activeColor, backgroundColor, overColor, extraHeight;

    private RectF arcRect = new RectF();

    private Paint paint;

    private boolean finished;

    private long maxValue;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs before this class's field initializers, so divisor and arcRect get their values only
     * afterwards; the fields set here have no initializer that would replace them.
     */
    @Override
    protected void init() {
        final Resources r = getResources();
        final float density = r.getDisplayMetrics().density;

        extraHeight = (int) (15 * density);
        strokeWidth = 10 * density;

        activeColor = r.getColor(R.color.new_orange);
        backgroundColor = r.getColor(R.color.trend_list_bg);
        overColor = r.getColor(R.color.over_orange);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backgroundColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(long maxValue, long value) {
        this.maxValue = maxValue;
        float averageDegreesPerUnit = FULL_CIRCLE_DEGREES / divisor;
        if (this.maxValue > 0) {
            // With divisor 8 the step is 8 * value / maxValue degrees: setProgress(100, 50) gives
            // 360 * 50 / 45 / 100 = 4 degrees per frame, and a zero or negative maxValue gives no
            // movement.
            sweepSpeed = (FULL_CIRCLE_DEGREES * value) / averageDegreesPerUnit / this.maxValue;
        } else {
            sweepSpeed = 0;
        }
    }

    @Override
    public void reset() {
        sweepAngle = 0;
        finished = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: width is 500/720 of AppContext.screenWidth, so 1080 gives
        // 750, and with no padding and density 3 the height is 750 * 0.8 + 45 = 645.
        int size = (int) (500.0 * (AppContext.screenWidth / 720.0));
        int width = size;
        int height = (int) ((width - getPaddingLeft() - getPaddingRight()) * 0.8f + extraHeight);
        setMeasuredDimension(width, height);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final PaintFlagsDrawFilter setfil = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(setfil);

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();

        // The radius is 30% of the padded width, while the centre uses the full width and height.
        final int radius = (int) (width * 0.3f);
        final int cx = getWidth() >> 1;
        final int cy = height >> 1;

        sweepAngle += sweepSpeed;
        final RectF arcRect = this.arcRect;
        arcRect.left = (float) cx - radius;
        arcRect.top = (float) cy - radius;
        arcRect.right = (float) cx + radius;
        arcRect.bottom = (float) radius + cy;

        paint.setColor(backgroundColor);
        canvas.drawArc(arcRect, 0, FULL_CIRCLE_DEGREES, false, paint);

        paint.setColor(activeColor);
        // Start angle -90 is the top of the ring, and positive sweeps go clockwise on screen.
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);

        if (sweepAngle >= FULL_CIRCLE_DEGREES) {
            paint.setColor(overColor);
            canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
            invalidate();
            finished = true;
        }

        if (!finished) {
            invalidate();
        }

    }

    public boolean isFinished() {
        return finished;
    }

}
