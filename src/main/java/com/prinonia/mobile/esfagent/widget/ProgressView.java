/*
 * Draws a circular progress indicator: an outer ring, an optional inner arc whose sweep is
 * currentProgress out of maxProgress starting at the top, the percentage in the middle and a hint
 * line below the circle. init reads sizes and colours from the ProgressView styleable with dp
 * defaults and computes the wrap_content size once. onMeasure uses that size for AT_MOST specs,
 * and onDraw lays everything out from radius and the top padding. updateProgress is the setter
 * that also schedules a redraw; the other setters only store their value.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

/**
 * 圆形进度条
 */
public class ProgressView extends View {
    private Paint mPaint;
    private int hintColor = Color.parseColor("#F24500");
    private int progressTextColor = Color.parseColor("#F24500");
    private int innerStrokeColor = Color.parseColor("#F24500");
    private int outerStrokeColor = Color.parseColor("#F24500");
    private float currentProgress;// 当前进度
    /**
     * Denominator for both the arc sweep and the percentage text.
     */
    private int maxProgress = 100;// 最大进度
    float outerStrokeWidth; //外圆的宽度
    float innerStokeWidth ;// 内圆的宽度
    float hintTextSize; //下面的文字提示
    float progressTextSize;//中间的进度文字大小
    /**
     * Computed once in init from radius, text size, stroke widths and padding, so later setters do
     * not change it.
     */
    private int defaultHeight;//wrap时候的默认高度
    private int defaultWidth;//wrap时候的默认宽度
    private String hint = "正在上传";
    private boolean hasInner = true;//是否有内圈
    private float radius;//外圆半径

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);

    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressView);
        // getDimension returns pixels, and the defaults go through dipToPx so they are in pixels
        // too.
        outerStrokeWidth = array.getDimension(R.styleable.ProgressView_outerStrokeWidth, dipToPx(2));
        innerStokeWidth = array.getDimension(R.styleable.ProgressView_innerStokeWidth, dipToPx(4));
        outerStrokeColor = array.getColor(R.styleable.ProgressView_outerStrokeColor, outerStrokeColor);
        innerStrokeColor = array.getColor(R.styleable.ProgressView_innerStrokeColor, innerStrokeColor);
        hintColor = array.getColor(R.styleable.ProgressView_hintColor, hintColor);
        progressTextColor = array.getColor(R.styleable.ProgressView_progressTextColor, progressTextColor);
        hintTextSize = array.getDimension(R.styleable.ProgressView_hintTextSize, dipToPx(14));
        progressTextSize = array.getDimension(R.styleable.ProgressView_progressTextSize, dipToPx(14));
        hasInner = array.getBoolean(R.styleable.ProgressView_hasInner, true);
        radius = array.getDimension(R.styleable.ProgressView_radius, dipToPx(30));
        array.recycle();

        // Covers the circle, the hint text and the strokes; e.g. at density 1 with the defaults
        // this is 60 + 14 + 2 + 4 = 80 px plus vertical padding.
        defaultHeight = (int) (radius + radius + hintTextSize + outerStrokeWidth + (hasInner ? innerStokeWidth : 0)) + getPaddingTop() + getPaddingBottom();
        // The circle plus 16 dp, e.g. 60 + 16 = 76 px at density 1, plus horizontal padding.
        defaultWidth = (int) (radius + radius + dipToPx(16)) + getPaddingLeft() + getPaddingRight();

    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isHasInner() {
        return hasInner;
    }

    public void setHasInner(boolean hasInner) {
        this.hasInner = hasInner;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public void setrogressTextColor(int hitTextColor) {
        this.progressTextColor = hitTextColor;
    }

    public int getInnerStrokeColor() {
        return innerStrokeColor;
    }

    public void setInnerStrokeColor(int innerStrokeColor) {
        this.innerStrokeColor = innerStrokeColor;
    }

    public int getOuterStrokeColor() {
        return outerStrokeColor;
    }

    public void setOuterStrokeColor(int outerStrokeColor) {
        this.outerStrokeColor = outerStrokeColor;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public float getOuterStrokeWidth() {
        return outerStrokeWidth;
    }

    public void setOuterStrokeWidth(int outerStrokeWidth) {
        this.outerStrokeWidth = outerStrokeWidth;
    }

    public float getInnerStokeWidth() {
        return innerStokeWidth;
    }

    public void setInnerStokeWidth(int innerStokeWidth) {
        this.innerStokeWidth = innerStokeWidth;
    }

    /**
     * Unlike setCurrentProgress, this also posts a redraw, which may be requested from a non-UI
     * thread.
     */
    public void updateProgress(float progress) {
        this.currentProgress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth() / 2 is integer division before widening, so a 101 px width centres at 50.
        float centerHorizontal = getWidth() / 2; //圆心横坐标
        // The circle sits at the top of the content area rather than the middle, leaving room for
        // the hint below it.
        float centerVertical = radius + getPaddingTop(); //圆心纵坐标
        float innerStokeWidth = this.innerStokeWidth; //慢慢变的圆环宽度
        float outerStrokeWidth = this.outerStrokeWidth; // 外圆环宽度

        mPaint.setColor(outerStrokeColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(outerStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);


        //半径不超过左右padding之间宽度的一半
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Radius is capped at half the padded width and the field itself is overwritten; e.g.
        // radius 45 in a 100 px view with 10 px side paddings becomes 40 and stays 40 even if the
        // view later grows.
        int r = (getWidth() - paddingLeft - paddingRight) / 2;

        if (radius > r) {
            radius = r;
        }

        //画外圆
        canvas.drawCircle(centerHorizontal, centerVertical, radius, mPaint);


        //最内部圆
        if (hasInner) {
            mPaint.setStrokeWidth(innerStokeWidth);
            mPaint.setColor(innerStrokeColor);
            float strokeWidth = outerStrokeWidth / 2;
            float stokeWdith = innerStokeWidth / 2;
            // Each edge is inset by half of each stroke so the inner ring lies just inside the
            // outer one; e.g. radius 60, outer 4 and inner 8 give an inset of 6 and an arc radius
            // of 54.
            RectF oval = new RectF(centerHorizontal - radius + strokeWidth + stokeWdith,
                    centerVertical - radius + strokeWidth + stokeWdith,
                    centerHorizontal + radius - strokeWidth - stokeWdith,
                    centerVertical + radius - strokeWidth - stokeWdith);
            // 270 degrees is the top of the circle and the sweep runs clockwise, e.g. 25 of 100
            // sweeps 90 degrees; useCenter false draws only the arc.
            canvas.drawArc(oval, 270, (360 * currentProgress) / maxProgress, false, mPaint);
        }

        // reset drops the stroke style, width and anti-aliasing, so the text is drawn with default
        // fill paint.
        mPaint.reset();
        mPaint.setColor(progressTextColor);
        mPaint.setTextSize(progressTextSize);
        //画中间的百分比
        String middleTips = (currentProgress * 100 / maxProgress) + "%";
        float middleTipsWidth = mPaint.measureText(middleTips);
        // Moving the baseline down by half the text size roughly centres the text vertically on
        // the circle centre.
        canvas.drawText(middleTips, centerHorizontal - middleTipsWidth / 2.0f, centerVertical + progressTextSize / 2.0f, mPaint);

        mPaint.reset();
        mPaint.setTextSize(hintTextSize);
        mPaint.setColor(hintColor);
        float hintWidth = mPaint.measureText(hint);
        // The hint baseline sits below the outer stroke's bottom edge by 8 dp plus half the hint
        // text size.
        canvas.drawText(hint, centerHorizontal - hintWidth / 2.0f, centerVertical + radius + outerStrokeWidth / 2.0f + dipToPx(8) + hintTextSize / 2.0f, mPaint);


    }


    private float dipToPx(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a measured size first, and that size stays when neither spec is AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //当宽高为wrap_content时使用默认宽高
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Only AT_MOST (wrap_content) dimensions are replaced by the precomputed defaults; the
        // other dimension keeps its spec size.
        if (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightSize);
        }
    }
}
