/*
 * Draws the same kind of spinning indicator as LoadingView, using a different pair of drawables.
 * onSizeChanged sizes a square box from the height, and onDraw draws proThimb fixed at the centre.
 * It then draws progress scaled and rotated 7 degrees further than the previous frame. Each draw
 * posts the next one, so the rotation continues while the view is drawn.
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

public class LoadingView2 extends View {

    /**
     * Fallback edge length in dp, applied only when the parent's measure spec is UNSPECIFIED.
     */
    private static final int MINSIZE = 52;

    private Paint mPaint = null;
    private float stroke = 1;
    private float radius = 1;
    private Rect bound = null;
    private Drawable progress = null;
    private Drawable proThimb = null;
    /**
     * Accumulated rotation in degrees, advanced by 7 per frame and never wrapped back to zero.
     */
    private int startAngle = 0;

    public LoadingView2(Context context) {
        this(context, null);
    }

    public LoadingView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public LoadingView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getContext().getResources().getDisplayMetrics().density;

        // Default size in pixels
        final int minSize = (int) (MINSIZE * density + 0.5f);
        // For AT_MOST or EXACTLY specs the parent's size wins; e.g. at density 3.0 the UNSPECIFIED
        // fallback is (int)(156 + 0.5) = 156 px.
        setMeasuredDimension(getDefaultSize(minSize,widthMeasureSpec), getDefaultSize(minSize,heightMeasureSpec));
    }

    private void initView(Context context) {
        progress = getResources().getDrawable(R.mipmap.esf_icon_quan_progress);
        proThimb = getResources().getDrawable(R.mipmap.esf_icon_logo_progress);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stroke = h * 0.02f;
        radius = 10*stroke;
        // Centred on the origin since onDraw moves the origin to the view centre; e.g. height 100
        // gives stroke 2, radius 20 and bounds (-20,-20,20,20).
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
        // Posting an invalidate from onDraw makes the view redraw continuously, which drives the
        // rotation.
        postInvalidate();
        drawDrawable(canvas,proThimb);
        // Transforms after proThimb so only progress is enlarged, e.g. a 40 px box drawn 72 px
        // wide, and rotated.
        canvas.scale(1.8f, 1.8f);
        canvas.rotate(startAngle+=7);
        drawDrawable(canvas, progress);

        // Undoes this frame's transforms; without it each frame's translation and scaling would
        // compound on the next.
        canvas.restoreToCount(sc);

    }
}
