/*
 * Draws the same spinner as LoadingSurfaceView on the UI thread: a centred logo with a ring
 * drawable 1.8 times larger that turns 7 degrees per draw. onDraw requests the next frame itself
 * through postInvalidate, so the view redraws continuously with no thread or timer.
 */
package com.quavanor.rent.widget.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.quavanor.rent.R;

public class LoadingView extends View {


    private final static int MINSIZE = 52;

    private Paint mPaint = null;
    private float stroke = 1;
    private float radius = 1;
    private Rect bound = null;
    private Drawable progress = null;
    private Drawable proThimb = null;
    private int startAngle = 0;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(21)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Falls back to 52 dp only for unspecified measure specs; getDefaultSize returns the
        // parent's size for AT_MOST and EXACTLY.
        int width = getDefaultSize((int) (getContext().getResources().getDisplayMetrics().density * MINSIZE + 0.5f), widthMeasureSpec);
        int height = getDefaultSize((int) (getContext().getResources().getDisplayMetrics().density * MINSIZE + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    private void initView(Context context) {
        progress = getResources().getDrawable(R.drawable.xf_icon_refresh_pros);
        proThimb = getResources().getDrawable(R.drawable.xf_icon_refresh_logo);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bound's half-size is 20 % of the height, e.g. a view 200 px high gives stroke 4 and
        // a bound of -40..40 before the ring's 1.8 scale.
        stroke = h * 0.02f;
        radius = stroke * 10;
        bound = new Rect((int) -radius, (int) -radius, (int) radius, (int) radius);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // Requests a redraw so the new bounds are used.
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
        // save returns the count that restoreToCount later uses to undo the translate, scale and
        // rotate.
        int saveCount = canvas.save();
        canvas.translate(getWidth() * 0.5f, getHeight() * 0.5f);
        // Schedules the next frame, which keeps the animation running by stepping startAngle by 7
        // on each draw.
        postInvalidate();
        drawDrawable(canvas, proThimb);
        canvas.scale(1.8f, 1.8f);
        startAngle = (startAngle + 7);
        canvas.rotate(startAngle);
        drawDrawable(canvas, progress);
        canvas.restoreToCount(saveCount);
    }
}
