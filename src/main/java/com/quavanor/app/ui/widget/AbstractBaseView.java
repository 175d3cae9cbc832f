/*
 * Base custom view whose constructors all end in the init() hook, with an empty reset() hook and
 * helpers that measure text with a Paint and convert polar coordinates to view points.
 */
package com.quavanor.app.ui.widget;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

public abstract class AbstractBaseView extends View {

    public AbstractBaseView(android.content.Context context) {
        super(context);
        init();
    }

    public AbstractBaseView(android.content.Context context,
                            android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractBaseView(android.content.Context context,
                            android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from the constructor before a subclass's field initializers, so any subclass field that
     * has an initializer is overwritten after this hook sets it.
     */
    protected void init() {
    }

    public void reset() {
    }

    /**
     * @return 文本的边界矩形
     */
    protected Rect getTextRect(String str, Paint paint) {
        Rect boundRect = new Rect();
        paint.getTextBounds(str, 0, str.length(), boundRect);
        return boundRect;
    }

    protected float measureTextWidth(String str, Paint paint) {
        return paint.measureText(str);
    }

    protected float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    protected PointF polarToPoint(float degree, float radius, float cx, float cy) {
        // Degrees become radians, and screen y grows downward: degree 90, radius 10 and centre
        // (0,0) give roughly (0, 10), directly below the centre.
        double angle = ((degree / 180.0f) * Math.PI);
        PointF polarPoint = new PointF();
        polarPoint.x = (float) (cx + radius * Math.cos(angle));
        polarPoint.y = (float) (cy + radius * Math.sin(angle));
        return polarPoint;
    }
}
