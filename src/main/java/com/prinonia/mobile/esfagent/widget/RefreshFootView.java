/*
 * Draws the load-more footer for RefreshLayout: a centered gray status message and, while loading,
 * a rotating spinner to its left. The layout calls setup with a status code, which picks the
 * message and whether to animate, and calls setHide, which triggers a new measure. Sizes scale
 * with the view height: onSizeChanged derives the stroke, radius, icon bound and Paint, so onDraw
 * relies on a layout pass having run first. While animating, each draw posts another invalidate
 * and the spinner turns 7 degrees per frame.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

public class RefreshFootView extends View implements RefreshLayout.RefreshStatus {
    /**
     * Last status passed to setup, returned by getType.
     */
    private int type;


    private static final int MINSIZE = 52;
    private Paint mPaint = null;
    private float stroke = 1;
    private float radius = 1;
    /**
     * Square centered on the origin and sized by radius, shared by both icons.
     */
    private Rect bound = null;
    private Drawable progress = null;
    private Drawable proThimb = null;

    private boolean animation = false;
    private int startAngle = 0;
    private static String DEFAULT_MESSAGE = "加载更多";
    private String message = DEFAULT_MESSAGE;
    private boolean hide = false;


    public RefreshFootView(Context context) {
        super(context);
        initView(context);
    }

    /*
      * 对控件设定合适的尺寸
      */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Fixed height of 52 dp rounded to pixels: at density 3 that is 156.5, stored as 156.
        int h = (int) (MINSIZE * density + 0.5f); // MINSIZE就是最小尺寸

        // When hidden, fall back to the default View measurement instead of the fixed height.
        if (hide) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(w, h);
    }

    private void initView(Context context) {
        progress = getResources().getDrawable(R.mipmap.esf_icon_refresh_pros);
        proThimb = getResources().getDrawable(R.mipmap.esf_icon_refresh_logos);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With h 156, stroke is 3.12 and radius 31.2, giving a bound of -31 to 31 on each axis;
        // the text size later equals the radius.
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
    public void setHide(boolean hide) {
        this.hide = hide;
        // The measured size depends on hide, so a new layout pass is needed.
        requestLayout();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setup(float fraction, int status) {
        type = status;
        // Codes 3 to 6 show load more, loading more, no more content, and load failed with tap to
        // retry; only 4 animates, and any other code shows the default prompt.
        switch (status) {
            case 3:
                message = "加载更多";
                animation = false;
                break;
            case 4:
                message = "正在加载更多";
                animation = true;
                break;
            case 5:
                message = "没有更多内容";
                animation = false;
                break;
            case 6:
                message = "加载失败，点击重试";
                animation = false;
                break;
            default:
                animation = false;
                message = DEFAULT_MESSAGE;
                break;
        }

        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Skip drawing while the view is collapsed to a height of one pixel or less.
        if (getHeight() <= 1)
            return;

        Canvas c = canvas;
        Paint mPaint = this.mPaint;
        int sc = c.save();

        c.translate(getWidth() * 0.5f, getHeight() * 0.5f);
        // While animating, shift the text right by two radii to leave room for the spinner.
        c.translate(animation ? radius * 2 : 0, 0);

        // draw a text button
        {
            mPaint.setTextSize(stroke * 10);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Offset that centers the text vertically on the origin, taken as a weighted mix of
            // the font's bottom, ascent and top.
            float baseline = (fontMetrics.bottom * 2 + fontMetrics.ascent + fontMetrics.top) * 0.25f;
            mPaint.setColor(0xFF999999);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(message, 0, -baseline, mPaint);
            if (animation) {
                // Requesting another frame from inside onDraw keeps the spinner turning for as
                // long as animation stays true.
                postInvalidate();
                // Move left of the text's start by half its measured width plus three radii.
                c.translate(-mPaint.measureText(message) * 0.5f - radius * 3, 0);
                // draw a spinner
                c.scale(0.9f, 0.9f);
                if (proThimb != null) {
                    proThimb.setBounds(bound);
                    proThimb.draw(c);
                }
                // Save first so the extra scale and rotation apply only to the progress icon,
                // which is drawn at 0.9 × 1.8 = 1.62 of bound.
                int sc2 = c.save();
                c.scale(1.8f, 1.8f);
                // startAngle is a field, so each frame continues the rotation from where the last
                // one stopped.
                c.rotate(startAngle += 7);
                if (progress != null) {
                    progress.setBounds(bound);
                    progress.draw(c);
                }
                c.restoreToCount(sc2);
            }
        }

        c.restoreToCount(sc);
    }

}
