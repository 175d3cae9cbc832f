/*
 * Draws a spinning loading indicator: a still center drawable with a larger ring drawable rotated
 * further on every frame. onMeasure asks for a 52 dp square when the parent leaves the size open,
 * onSizeChanged derives the drawing radius from the height, and onDraw requests a new frame each
 * time it runs, so the ring keeps turning while the view is drawn.
 */
package com.quavanor.mobile.basecore.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.quavanor.mobile.basecore.R;

public class BaseLoadingView extends View {
    private static final int MINSIZE = 52;//in Dp

    private Paint mPaint = null;
    private float stroke = 1;
    private float radius = 1;
    private Rect bound = null;
    private Drawable progress = null;
    private Drawable proThimb = null;
    private int startAngle = 0;

    public BaseLoadingView(Context context) {
        this(context, null);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Converts 52 dp to pixels with rounding, so at density 2.0 this is 104.5, which truncates
        // to 104 px; getDefaultSize uses it only for UNSPECIFIED specs, while AT_MOST and EXACTLY
        // take the size from the spec.
        int reSize = (int) (getContext().getResources().getDisplayMetrics().density*MINSIZE+0.5f);
        int width = getDefaultSize(reSize, widthMeasureSpec);
        int height = getDefaultSize(reSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void initView(Context context) {
        progress = getResources().getDrawable(R.mipmap.base_icon_refresh_pros);
        proThimb = getResources().getDrawable(R.mipmap.base_icon_refresh_logos);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is 2% of the height and the radius is ten strokes, so for h = 200 px the
        // stroke is 4, the radius is 40 and the bound is an 80 px square centered on the origin.
        this.stroke = h * 0.02F;
        this.radius = 10.0F * this.stroke;

        bound = new Rect((int) (-radius),  (int) (-radius), (int) radius, (int) radius);

        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeJoin(Paint.Join.ROUND);

        postInvalidate();
    }

    private void drawDrawable(Canvas canvas, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(bound);
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = this.mPaint;
        int saveCount = canvas.save();
        // Moving the origin to the view center centers the bound, which spans -radius to radius,
        // and makes the rotation below pivot around the middle.
        canvas.translate(0.5F * getWidth(), 0.5F * getHeight());
        // Requesting another frame from inside every draw is what drives the animation; without it
        // the ring would be drawn once and stay still.
        postInvalidate();
        drawDrawable(canvas, this.proThimb);
        // The scale and rotation are applied after the center drawable, so only the ring is
        // enlarged 1.8 times and spun; at radius 40 the ring covers 144 px.
        canvas.scale(1.8f, 1.8f);
        // At 7 degrees per frame, one full turn takes about 51 frames.
        this.startAngle += 7;
        canvas.rotate(this.startAngle);
        drawDrawable(canvas, this.progress);
        canvas.restoreToCount(saveCount);
    }

}
