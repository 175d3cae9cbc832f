/*
 * Draws up to three strings, each on its own 45-degree line that runs from a point on the left
 * edge to the same distance along the top edge, with colour and size set separately for each line
 * from XML. onMeasure measures each string into a shared Rect and sizes the view to hold the
 * diagonal stack, unless a dimension is EXACTLY. onDraw measures the strings again and recomputes
 * the gaps from startYCordHeight, overwriting leanSpan and leanSpan1/2. It then draws the three
 * lines from top to bottom. setText swaps the strings and only invalidates, so the measured size
 * stays as it was.
 */
package com.prinonia.agent.xf.ui.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;

import java.util.List;

public class LeanTextWithThreeRightView extends View {
    private static final String TAG = "LeanTextWithThreeRightView";

    public static final int DRAW_TOP = 0;
    public static final int DRAW_CENTER = 1;
    public static final int DRAW_BOTTOM = 2;

    /**
     * White paint that getPath uses to draw each guide path before text is placed on it.
     */
    private Paint mPaint;

    private Context mContext;

    private CharSequence mText = "";
    private CharSequence mText2 = "";
    private CharSequence mText3 = "";

    private int mTextColor;
    private int mTextColor2;
    private int mTextColor3;

    private float mTextSize;
    private float mTextSize2;
    private float mTextSize3;

    private Paint mTextPaint;
    private Paint mTextPaint2;
    private Paint mTextPaint3;

    /**
     * Filled by setBound before each measure and draw; getTextWidth reads whatever the last fill
     * left here.
     */
    private Rect mBound;
    private Rect mBound2;
    private Rect mBound3;

    public static final int VISIBLE = 0;
    public static final int GONE = 1;

    //leanSpan是第一行前的间距  leanSpan1是第一行和第二行的间距  leanSpan2是第二行和第三行的间距
    private int leanSpan;
    private int leanSpan1;
    private int leanSpan2;

    /**
     * How far above the bottom edge the first diagonal meets the left edge when leanSpan is 0;
     * onDraw also derives the line gaps from it.
     */
    private int startYCordHeight;
    private static final float SQRT_2 = (float) Math.sqrt(2);

    private int leanTextNum = 1;

    private int leanTextVisible;
    private int leanText2Visible;
    private int leanText3Visible;

    /**
     * Pixel fallback used when a leanTextSize attribute is absent.
     */
    private int DEFAULT_TEXT_SIZE = 20;

    public LeanTextWithThreeRightView(Context context) {
        this(context, null);
    }

    public LeanTextWithThreeRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initPaint runs before init, so the paints start with zero colour and size; setBound
        // applies the real values each time it runs.
        initPaint();
        init(context, attrs);
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

        mTextPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint2.setColor(mTextColor2);
        mTextPaint2.setTextSize(mTextSize2);

        mTextPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint3.setColor(mTextColor3);
        mTextPaint3.setTextSize(mTextSize3);

        mBound = new Rect();
        mBound2 = new Rect();
        mBound3 = new Rect();

    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeanTextWithThreeView);
        // getText returns null when the attribute is missing; setBound and the draw methods test
        // with TextUtils.isEmpty, so null is treated as empty.
        mText = a.getText(R.styleable.LeanTextWithThreeView_leanText);
        mTextColor = a.getColor(R.styleable.LeanTextWithThreeView_leanTextColor, Color.WHITE);
        mTextSize = a.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_leanTextSize, DEFAULT_TEXT_SIZE);

        mText2 = a.getText(R.styleable.LeanTextWithThreeView_leanText2);
        mTextColor2 = a.getColor(R.styleable.LeanTextWithThreeView_leanTextColor2, Color.WHITE);
        mTextSize2 = a.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_leanTextSize2, DEFAULT_TEXT_SIZE);

        mText3 = a.getText(R.styleable.LeanTextWithThreeView_leanText3);
        mTextColor3 = a.getColor(R.styleable.LeanTextWithThreeView_leanTextColor3, Color.WHITE);
        mTextSize3 = a.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_leanTextSize3, DEFAULT_TEXT_SIZE);

        leanSpan = a.getDimensionPixelOffset(R.styleable.LeanTextWithThreeView_leanSpan, 0);
        leanSpan1 = a.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_leanSpan1, 0);
        leanSpan2 = a.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_leanSpan2, 0);

        startYCordHeight = a.getDimensionPixelOffset(R.styleable.LeanTextWithThreeView_leanStartYCord, 0);

        leanTextNum = a.getInt(R.styleable.LeanTextWithThreeView_leanTextNum, 1);

        leanTextVisible = a.getInt(R.styleable.LeanTextWithThreeView_leanTextVisible, VISIBLE);
        leanText2Visible = a.getInt(R.styleable.LeanTextWithThreeView_leanText2Visible, VISIBLE);
        leanText3Visible = a.getInt(R.styleable.LeanTextWithThreeView_leanText3Visible, VISIBLE);

        a.recycle();
    }

    /**
     * Returns the largest of the three, and a tie goes to the later argument: for (3, 3, 1) the
     * first compare fails, then 3 > 1 returns value2.
     */
    private float getMaxValue(float value1, float value2, float value3) {
        if (Float.compare(value1, value2) > 0) {
            if (Float.compare(value1, value3) > 0) {
                return value1;
            } else {
                return value3;
            }
        } else {
            if (Float.compare(value2, value3) > 0) {
                return value2;
            } else {
                return value3;
            }
        }
    }

    /**
     * Clears the Rect first, so empty or null text measures 0x0 instead of keeping stale bounds.
     * Indexes other than 0 to 2 change nothing.
     */
    private void setBound(int index) {
        switch (index) {
            case 0:
                mBound.setEmpty();
                if (!TextUtils.isEmpty(mText)) {
                    mTextPaint.setColor(mTextColor);
                    mTextPaint.setTextSize(mTextSize);
                    mTextPaint.getTextBounds(mText.toString(), 0, mText.toString().length(), mBound);
                }
                break;
            case 1:
                mBound2.setEmpty();
                if (!TextUtils.isEmpty(mText2)) {
                    mTextPaint2.setColor(mTextColor2);
                    mTextPaint2.setTextSize(mTextSize2);
                    mTextPaint2.getTextBounds(mText2.toString(), 0, mText2.toString().length(), mBound2);
                }
                break;
            case 2:
                mBound3.setEmpty();

                if (!TextUtils.isEmpty(mText3)) {
                    mTextPaint3.setColor(mTextColor3);
                    mTextPaint3.setTextSize(mTextSize3);
                    mTextPaint3.getTextBounds(mText3.toString(), 0, mText3.toString().length(), mBound3);
                }
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Bounds are refreshed here because the text may have changed through setText since the
        // last pass.
        setBound(0);
        setBound(1);
        setBound(2);

        // Stacked thickness of the three lines measured across the diagonal: the leading span,
        // each text height and the two gaps.
        int height = leanSpan + mBound.height() + leanSpan1 + mBound2.height() + leanSpan2 + mBound3.height();

        int desiredWidth;
        int desiredHeight;


        // The horizontal reach of a text on a 45-degree line is (distance across + text width)
        // times √2/2. With leanSpan 0, a height of 20 and a width of 100, (20 + 100) × 0.707 ≈
        // 84.9, which the int cast below makes 84.
        float desiredWidth1 = (leanSpan + mBound.height()) * SQRT_2 / 2 + mBound.width() * SQRT_2 / 2;
        float desiredWidth2 = (leanSpan + mBound.height() + leanSpan1 + mBound2.height()) * SQRT_2 / 2 + mBound2.width() * SQRT_2 / 2;
        float desiredWidth3 = height * SQRT_2 / 2 + mBound3.width() * SQRT_2 / 2;

        desiredWidth = (int) getMaxValue(desiredWidth1, desiredWidth2, desiredWidth3);

        if (widthMode == MeasureSpec.EXACTLY) {
            // In EXACTLY mode the spec size is ignored; the width is half of what
            // ViewUtil.getScreenWidth returns.
            desiredWidth = ViewUtil.getScreenWidth(mContext) / 2;
        }


        float desiredHeight1 = mBound.height() + leanSpan1 + mBound2.height() + leanSpan2 + mBound3.height();
        float desiredHeight2 = mBound2.height() + leanSpan2 + mBound3.height();
        float desiredHeight3 = mBound3.height();

        // Height follows the same projection rule: each text's width plus the thickness stacked
        // beneath it, times √2/2, then leanSpan added to the largest value.
        desiredHeight = (int) (leanSpan + getMaxValue(
                mBound.width() * SQRT_2 / 2 + SQRT_2 / 2 * desiredHeight1,
                mBound2.width() * SQRT_2 / 2 + SQRT_2 / 2 * desiredHeight2,
                mBound3.width() * SQRT_2 / 2 + SQRT_2 / 2 * desiredHeight3
        ));

        if (heightMode == MeasureSpec.EXACTLY) {
            // Only EXACTLY overrides the computed height; other modes keep the value computed
            // above.
            desiredHeight = heightSize;
        }
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBound(0);
        setBound(1);
        setBound(2);

        leanSpan = 0;
        // Gap = √2·startYCordHeight minus the three text heights. For 100 and heights 20/20/20
        // this is 141.42 − 60 → 81; taller text can make it negative. Because leanSpan is zeroed
        // here, a value from XML or setLeanSpan only reaches onMeasure until the first draw.
        leanSpan2 = leanSpan1 = (int) (SQRT_2 * startYCordHeight - mBound.height() - mBound2.height() - mBound3.height());

        drawTop(canvas);
        drawCenter(canvas);
        drawBottom(canvas);

    }

    private void drawTop(Canvas canvas) {
        // The path goes from (0, Y) to (Y, 0), a 45-degree line. With leanSpan 0, Y is
        // startYCordHeight pixels above the bottom edge.
        float startPointY = 0 + (getMeasuredHeight() - startYCordHeight + SQRT_2 * leanSpan);
        Path path = getPath(canvas, 0, startPointY, startPointY, 0);

        float marginTop = mBound.height();
        // hOffset 0 starts the text at the left edge; vOffset equal to the text height moves the
        // glyphs off the line to the path's right side.
        canvas.drawTextOnPath(
                TextUtils.isEmpty(mText) ? "" : mText.toString(),
                path,
                0,
                marginTop,
                mTextPaint
        );


    }

    private void drawCenter(Canvas canvas) {
        // A shift of d across a 45-degree line moves its left-edge point by d·√2, so the second
        // line sits √2·(leanSpan + first height + gap) below the first.
        float startPointY = getMeasuredHeight() - startYCordHeight + SQRT_2 * (leanSpan + mBound.height() + leanSpan1);
        Path path = getPath(canvas, 0, startPointY, startPointY, 0);

        float marginTop = leanSpan1 + mBound.height();
        // hOffset slides the text along the line by the thickness above it; vOffset is its own
        // height less the gap_lean_top resource dimension.
        canvas.drawTextOnPath(TextUtils.isEmpty(mText2) ? "" : mText2.toString(), path, marginTop, mBound2.height() - mContext.getResources().getDimension(R.dimen.gap_lean_top), mTextPaint2);
    }

    private void drawBottom(Canvas canvas) {
        // Same √2 rule, adding the second text's height and leanSpan2 to move to the third line.
        float startPointY = getMeasuredHeight() - startYCordHeight + SQRT_2 * (leanSpan + mBound.height() + leanSpan1 + mBound2.height() + leanSpan2);
        Path path = getPath(canvas, 0, startPointY, startPointY, 0);

        float marginTop = leanSpan1 + mBound.height() + leanSpan2 + mBound2.height();
        // gap_lean_bottom reduces the vertical offset here the way gap_lean_top does for the
        // middle line.
        canvas.drawTextOnPath(TextUtils.isEmpty(mText3) ? "" : mText3.toString(), path, marginTop, mBound3.height() - mContext.getResources().getDimension(R.dimen.gap_lean_bottom), mTextPaint3);
    }

    /**
     * Builds a two-point path from start to end and draws it with mPaint before returning it for
     * text placement; a new Path is created on each call.
     */
    private Path getPath(Canvas canvas, float startPointX, float startPointY, float endPointX, float endPointY) {
        Path path = new Path();
        path.reset();
        path.moveTo(startPointX, startPointY);
        path.lineTo(endPointX, endPointY);
        path.close();
        canvas.drawPath(path, mPaint);
        return path;
    }


    /**
     * List entries after the third are ignored, and missing positions are set to "". A null list
     * throws at size(). Only invalidate is called, so the layout size is not recomputed.
     */
    public void setText(List<String> text) {
        if (text.size() == 0) {
            mText = "";
            mText2 = "";
            mText3 = "";
            invalidate();
            return;
        }

        if (text.size() == 1) {
            mText = text.get(0);
            mText2 = "";
            mText3 = "";
        }


        if (text.size() == 2) {
            mText = text.get(0);
            mText2 = text.get(1);
            mText3 = "";
        }
        if (text.size() >= 3) {
            mText = text.get(0);
            mText2 = text.get(1);
            mText3 = text.get(2);
        }

        invalidate();
    }


    public void setLeanSpan(int leanSpan) {
        this.leanSpan = leanSpan;
        // requestLayout so onMeasure can use the new span; onDraw resets it to 0 on the next draw.
        requestLayout();
    }

    /**
     * Reports the width from the last setBound pass (last measure or draw), 0 before any pass or
     * for empty text. Unknown indexes fall back to the first text.
     */
    public int getTextWidth(int index) {
        switch (index) {
            case 0:
                if (mBound != null) {
                    return mBound.width();
                }
                break;
            case 1:
                if (mBound2 != null) {
                    return mBound2.width();
                }
                break;
            case 2:
                if (mBound3 != null) {
                    return mBound3.width();
                }
                break;
            default:
                if (mBound != null) {
                    return mBound.width();
                }
                break;
        }
        return 0;
    }
}
