/*
 * Draws a circular progress ring: a light gray full ring, a centered value-and-unit label (or the
 * placeholder 无 when either string is empty), and an arc that grows from the bottom of the ring.
 * setProgress stores the target and the text, then runs a 0-to-1 ValueAnimator whose updates scale
 * the target into mCurrentProgress and request a redraw. onDraw recomputes size and stroke width
 * on every pass and must draw the ring first, because drawCircle fills mProgressOval, which the
 * arc then reuses. onMeasure gives wrap_content sides a default of a quarter of the screen width.
 */
package com.prinonia.mobile.esfagent.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.prinonia.mobile.esfagent.utils.ScreenUtils;

/**
 * 渐变色环形进度条
 */
public class CircleGradientProgressbar extends View {
    /**
     * Float, so mCurrentProgress / mMaxProgress divides in floating point instead of truncating to
     * 0.
     */
    private final float mMaxProgress = 100;
    private Paint mCirclePaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private Paint mUnitPaint;
    private RectF mProgressOval;//用于定义的圆弧的形状和大小的界限
    private Shader mProgressShader;
    /**
     * Target from setProgress; 0 or less suppresses both the arc and the animation.
     */
    private int mProgress = 0;
    /**
     * Progress actually drawn, stepped toward mProgress by the animator; the arc's sweep comes
     * from this value.
     */
    private int mCurrentProgress = 100;

    private Context context;

    /**
     * Overwritten in onDraw with a thirtieth of the smaller side before anything is drawn.
     */
    private int mProgressStrokeWidth = 10; // 画笔大小
    private static final float defaultGapWidth = 10;

    private int mWidth;
    private int mHeight;
    private int mDiam;
    private int defaultWidth = 200;
    private static final int DURATION = 3000;

    private ValueAnimator mAnimator;
    private String detail = "";
    private String detailUnit = "";

    public CircleGradientProgressbar(Context context) {
        this(context, null);
    }

    public CircleGradientProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        defaultWidth = ScreenUtils.getScreenWidth(context) / 4;

        mProgressOval = new RectF();

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.parseColor("#e0e0e0"));
        mCirclePaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.RED);
        mTextPaint.setStyle(Paint.Style.FILL);

        mUnitPaint = new Paint();
        mUnitPaint.setAntiAlias(true);
        mUnitPaint.setColor(Color.RED);
        mUnitPaint.setStyle(Paint.Style.FILL);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);

        mAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                if (fraction > 0f) {
                    // Scales the target by the animated fraction, e.g. mProgress 80 at fraction
                    // 0.5 shows 40; because mProgress is read on each frame, a setProgress call
                    // during a running animation changes where it ends.
                    mCurrentProgress = (int) (mProgress * fraction);
                    postInvalidate();
                }
            }
        });
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mWidth = getWidth();
        mHeight = getHeight();
        // Everything is sized from the smaller side and centered at (mDiam/2, mDiam/2), so in a
        // non-square view the ring sits against the top-left; a 300 px side gives a 10 px stroke.
        mDiam = Math.min(mWidth, mHeight);
        mProgressStrokeWidth = mDiam / 30;
        mCirclePaint.setStrokeWidth(mProgressStrokeWidth);
        //1.绘制圆环
        drawCircle(canvas, mDiam / 2, mDiam / 2);

        //2.绘制文案
        drawText(canvas, mDiam / 2, mDiam / 2);

        //3.绘制渐变进度条
        drawSweepProgressBar(canvas, mDiam / 2, mDiam / 2);
    }

    private void drawText(Canvas canvas, int x, float y) {

        // TextUtils.isEmpty also treats null as empty, so a missing value or unit shows the gray
        // placeholder.
        if (TextUtils.isEmpty(detailUnit) || TextUtils.isEmpty(detail)) {
            mTextPaint.setStrokeWidth(2);
            mTextPaint.setTextSize(ScreenUtils.dip2px(context, 30));
            mTextPaint.setColor(Color.parseColor("#e0e0e0"));
            Rect rect = new Rect();//文字的本身区域
            mTextPaint.getTextBounds("无", 0, "无".length(), rect);
            canvas.drawText("无", x - rect.width() / 2, y + rect.height() / 2, mTextPaint);
            return;
        }

        mTextPaint.setStrokeWidth(2);
        mTextPaint.setTextSize(ScreenUtils.dip2px(context, 30));
        // Reset on each pass because the placeholder branch leaves this paint gray.
        mTextPaint.setColor(Color.RED);

        mUnitPaint.setStrokeWidth(1);
        mUnitPaint.setTextSize(ScreenUtils.dip2px(context, 15));

        Rect rect = new Rect();//文字的本身区域
        Rect rectunit = new Rect();//文字的本身区域

        mTextPaint.getTextBounds(detail, 0, detail.length(), rect);
        mUnitPaint.getTextBounds(detailUnit, 0, detailUnit.length(), rectunit);
        // Value and unit form one centered run: with x 150, value width 60 and unit width 20, the
        // value starts at 110 and the unit at 170, where the value ends; both use the value's
        // baseline.
        canvas.drawText(detail, x - (rect.width() + rectunit.width()) / 2, y + rect.height() / 2, mTextPaint);
        canvas.drawText(detailUnit, x + (rect.width() - rectunit.width()) / 2, y + rect.height() / 2, mUnitPaint);

    }

    private void drawCircle(Canvas canvas, int x, float y) {
        // Inset by the stroke width so the stroke, centered on the oval edge, stays inside the
        // view; side 300 and stroke 10 give an oval from 10 to 290.
        mProgressOval.top = y - mDiam / 2 + mProgressStrokeWidth;
        mProgressOval.left = x - mDiam / 2 + mProgressStrokeWidth;
        mProgressOval.bottom = y + mDiam / 2 - mProgressStrokeWidth;
        mProgressOval.right = x + mDiam / 2 - mProgressStrokeWidth;
        canvas.drawArc(mProgressOval, 0, 360, false, mCirclePaint);
    }

    private void drawSweepProgressBar(Canvas canvas, int x, float y) {
        if (mProgress <= 0) {
            return;
        }
        //梯度渲染
        mProgressShader = new SweepGradient(x, y, Color.parseColor("#FFE4B5"), Color.parseColor("#FFE4B5"));
        mProgressPaint.setShader(mProgressShader);
        mProgressPaint.setStrokeWidth(mProgressStrokeWidth);
        // Rotating 90 degrees about the center moves angle 0 from the right side to the bottom, so
        // the arc grows clockwise from there; this runs after the text so the label is not
        // rotated.
        canvas.rotate(90, x, y);
        // Sweep is the shown share of 360 degrees, e.g. 25 gives 90 degrees.
        canvas.drawArc(mProgressOval, 0, mCurrentProgress / mMaxProgress * 360, false, mProgressPaint);
    }

    public void setProgress(int progress, String detail, String detailUnit) {
        this.detail = detail;
        this.detailUnit = detailUnit;
        this.mProgress = progress;
        postInvalidate();
        if (mAnimator != null && progress > 0) {
            // While an animation runs, a new call only updates the stored values, which the
            // running updates pick up; it neither restarts nor re-times it.
            if (mAnimator.isRunning()) return;
            // 30 ms per unit of progress, so 80 animates for 2400 ms.
            mAnimator.setDuration((long) (30.0f * progress));
            mAnimator.start();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //wrap_content
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heigtSize = MeasureSpec.getSize(heightMeasureSpec);

        // wrap_content arrives as AT_MOST; such sides fall back to defaultWidth, while EXACTLY
        // sides keep the size from super.onMeasure.
        if (widthMode == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultWidth);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heigtSize);
        } else if (heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultWidth);
        }
    }

}
