/*
 * Draws the pull-to-refresh header for RefreshLayout at a fixed height of 64 dp: a gray message
 * with a logo icon and a progress icon to its left. setup receives the pull fraction and a status
 * code. Status 1 starts a continuous spinner; any other status rotates the progress icon in
 * proportion to how far the pull has gone. As in the footer, onSizeChanged sizes the stroke,
 * radius, icon bound and Paint from the height, and onDraw needs them in place.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

public class RefreshHeadView extends View implements RefreshLayout.RefreshStatus {
    private int type;


    private static final int MINSIZE = 64;
    private Paint mPaint = null;
    private float stroke = 1;
    private float radius = 1;
    /**
     * Rotation of the progress icon in degrees while pulling, from 0 to 360.
     */
    private float sweepAngle = 0;
    private Rect bound = null;
    private Drawable progress = null;
    private Drawable proThimb = null;

    private boolean animation = false;
    private int startAngle = 0;
    private static String DEFAULT_MESSAGE = "继续下拉刷新";
    private String message = DEFAULT_MESSAGE;


    public RefreshHeadView(Context context) {
        super(context);
        initView(context);
    }

    /*
      * 对控件设定合适的尺寸
      */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // At density 2 this gives 128.5, stored as 128 pixels.
        int h = (int) (MINSIZE * density + 0.5f); // MINSIZE就是最小尺寸
        setMeasuredDimension(w, h);
    }

    private void initView(Context context) {
        progress = getResources().getDrawable(R.mipmap.esf_icon_refresh_pros);
        proThimb = getResources().getDrawable(R.mipmap.esf_icon_refresh_logos);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        stroke = h * 0.02f;
        radius = stroke * 10;
        bound = new Rect((int) (-radius), (int) (-radius), (int) (radius),
                (int) (radius));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        postInvalidate();
    }

    @Override
    public int getType() {
        return type;
    }

    public void setup(float fraction, int status) {
        type = status;
        switch (status) {
            case 1:
                message = "正在刷新中……";
                animation = true;
                // Restart the spin from 0 each time refreshing begins.
                startAngle = 0;
                break;
            default:
                // A fraction above 1 means the pull has passed the trigger point, so the prompt
                // switches to release to refresh.
                if (fraction <= 1) {
                    message = DEFAULT_MESSAGE;
                } else {
                    message = "松开开始刷新";
                }

                animation = false;
                // 0.6f - 1.0f
                float base = 0.4f;
                // Map fractions 0.6 to 1.0 onto 0 to 0.4, clamp outside that range, then scale by
                // 900 to get 0 to 360 degrees. Fraction 0.8 gives 0.2 and 180 degrees; 0.6 or
                // below gives 0, and 1.0 or above gives 360.
                float frac = Math.max(0, fraction - (1 - base));
                frac = Math.min(base, frac);
                sweepAngle = frac * 900;
                break;
        }
        invalidate();
    }

    private void drawDrawable(Canvas c, Drawable d) {
        if (d != null) {
            d.setBounds(bound);
            d.draw(c);
        }
    }

    public void onDraw(Canvas canvas) {
        Canvas c = canvas;
        Paint mPaint = this.mPaint;
        final int sc = c.save();

        c.translate(getWidth() * 0.5f, getHeight() * 0.5f);
        // Start the left-aligned text one radius left of center.
        c.translate(-radius, 0);

        // draw a text button
        {
            mPaint.setTextSize(stroke * 10);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            float baseline = (fontMetrics.bottom * 2 + fontMetrics.ascent + fontMetrics.top) * 0.25f;
            mPaint.setColor(0xFF999999);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.LEFT);
            c.drawText(message, 0, -baseline, mPaint);
            // Move left past the text start by the baseline offset plus three radii to place the
            // icons.
            c.translate(-baseline - radius * 3, 0);

            if (animation) {
                // Posting invalidate during drawing makes the spinner turn 7 degrees each frame
                // until the status changes.
                postInvalidate();
                // draw a spinner
                c.scale(0.76f, 0.76f);
                drawDrawable(c, proThimb);
                int sc2 = c.save();
                c.scale(1.72f, 1.72f);
                c.rotate(startAngle += 7);
                drawDrawable(c, progress);
                c.restoreToCount(sc2);
            } else {
                // Same scales as the animated branch, rotated by the pull progress. The progress
                // icon ends at 0.76 × 1.72 ≈ 1.31 of bound.
                c.scale(0.76f, 0.76f);
                drawDrawable(c, proThimb);
                // No nested save here; the outer restoreToCount undoes these scales and the
                // rotation.
                c.scale(1.72f, 1.72f);
                c.rotate(sweepAngle);
                drawDrawable(c, progress);
            }
        }

        c.restoreToCount(sc);
    }

    @Override
    public void setHide(boolean hide) {

    }
}
