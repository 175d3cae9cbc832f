/*
 * Draws a spinning loading indicator centred in the view, with the proThimb drawable fixed and the
 * progress drawable rotating over it. onSizeChanged derives a square bounds box from the view
 * height, and onDraw draws both drawables into that box. Each onDraw call also schedules the next
 * redraw and advances the rotation by 7 degrees, so the animation keeps running for as long as the
 * view is drawn.
 */
package com.prinonia.mobile.esfagent.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

public class LoadingView extends View {

    /**
     * Fallback edge length in dp, used only when the parent leaves the size unspecified.
     */
    private static final int MINSIZE = 52;

    private Paint mPaint = null;
    private float stroke = 1;
    private float radius = 1;
    private Rect bound = null;
    private Drawable progress = null;
    private Drawable proThimb = null;
    /**
     * Rotation in degrees for the progress drawable; it grows by 7 on every draw and is never
     * reset.
     */
    private int startAngle = 0;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getContext().getResources().getDisplayMetrics().density;

        // Default size in pixels
        final int minSize = (int) (MINSIZE * density + 0.5f);
        // getDefaultSize returns minSize only for an UNSPECIFIED spec and the spec's size
        // otherwise; e.g. at density 2.0, 52 dp becomes (int)(104 + 0.5) = 104 px.
        setMeasuredDimension(getDefaultSize(minSize,widthMeasureSpec), getDefaultSize(minSize,heightMeasureSpec));
    }

    private void initView(Context context) {
        progress = getResources().getDrawable(R.mipmap.esf_icon_refresh_pros);
        proThimb = getResources().getDrawable(R.mipmap.esf_icon_refresh_logos);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stroke = h * 0.02f;
        radius = 10*stroke;
        // The box is centred on the origin because onDraw translates the canvas to the view centre
        // first; e.g. height 200 gives stroke 4, radius 40 and bounds (-40,-40,40,40).
        bound  = new Rect((int)-radius, (int)-radius, (int)radius, (int)radius);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        postInvalidate();
    }

    private void drawDrawable(Canvas canvas,Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(bound);
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        final Paint mPaint = this.mPaint;
        final int sc = canvas.save();
        canvas.translate(getWidth() * 0.5f, getHeight() * 0.5f);
        // Requesting another draw from inside onDraw is what keeps the animation going frame after
        // frame.
        postInvalidate();
        drawDrawable(canvas,proThimb);
        // Scale and rotation are applied only after proThimb is drawn, so only progress appears
        // 1.8 times larger (144 px across for an 80 px box) and spinning.
        canvas.scale(1.8f,1.8f);
        canvas.rotate(startAngle+=7);
        drawDrawable(canvas, progress);

        // Restoring removes this frame's translate, scale and rotate so they don't pile up across
        // frames; the accumulated angle is kept in startAngle instead.
        canvas.restoreToCount(sc);

    }
}
