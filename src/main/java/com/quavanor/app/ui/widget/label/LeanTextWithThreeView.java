/*
 * Draws up to three text lines along parallel 45-degree diagonals running from the left edge to
 * the top edge, each line further from the top-left corner than the one before. Sizes, colours,
 * texts and spacings come from styled attributes. setBound measures each line's text into its
 * Rect, and both onMeasure and onDraw call it first so the bounds match the current text and size.
 * onMeasure derives the wrap-content size from those bounds plus offset and gaps, and each draw
 * method builds its path from the same quantities, so the two must change together. Setters
 * replace texts, gaps and sizes and then request a new layout.
 */
package com.quavanor.app.ui.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * 绘制三行斜向堆叠文字的 View。
 */
public class LeanTextWithThreeView extends View {

    /**
     * 文字描绘在path的开始
     */
    public static final int POSITION_START = 0;
    /**
     * 文字描绘在path的末尾
     */
    public static final int POSITION_END = 1;


    /**
     * Line indexes used by setBound, setGap, setLineTextSize and getLineWidth.
     */
    public static final int LINE_FIRST = 0;
    public static final int LINE_SECOND = 1;
    public static final int LINE_THIRD = 2;

    private static final String TAG = LeanTextWithThreeView.class.getSimpleName();

    /**
     * Projects lengths onto 45-degree lines: a length L along a diagonal covers L*SQRT_2/2 both
     * horizontally and vertically.
     */
    private static final float SQRT_2 = (float) Math.sqrt(2);

    private int thirdAlign;

    /**
     * Set by setGap with LINE_FIRST; it pushes every line's diagonal further from the corner.
     */
    private int offset;//领位距离
    private Paint pathPaint;
    private Paint firstLinePaint;
    private Paint secondLinePaint;
    private Paint thirdLinePaint;

    private Rect firstBounds;
    private Rect secondBounds;
    private Rect thirdBounds;


    private CharSequence firstText = "";
    private CharSequence secondText = "";
    private CharSequence thirdText = "";

    /**
     * readAttributes runs in the constructor and replaces these starting values, using 0 when a
     * gap attribute is absent.
     */
    private int firstGap = 60;
    private int secondGap = 40;

    private float firstTextSize;
    private float secondTextSize;
    private float thirdTextSize;
    private int firstTextColor;
    private int secondTextColor;
    private int thirdTextColor;

    private int layoutMode = POSITION_END;
    private int firstAlign;
    private int secondAlign;

    private static final int DEFAULT_TEXT_SIZE = 20;

    public LeanTextWithThreeView(Context context) {
        this(context, null);
    }

    public LeanTextWithThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paints are created before the attributes are read, so they start with zero colour and
        // size. setBound applies the real values before each measurement.
        initPaints();
        readAttributes(context, attrs);
    }

    private void initPaints() {
        // 初始化路线画笔
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setColor(0xffffffff);
        // 初始化文字描绘画笔
        firstLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        firstLinePaint.setColor(firstTextColor);
        firstLinePaint.setTextSize(firstTextSize);

        // 初始化文字描绘画笔
        secondLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondLinePaint.setColor(secondTextColor);
        secondLinePaint.setTextSize(secondTextSize);

        // 初始化文字描绘画笔
        thirdLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thirdLinePaint.setColor(thirdTextColor);
        thirdLinePaint.setTextSize(thirdTextSize);

        firstBounds = new Rect();
        secondBounds = new Rect();
        thirdBounds = new Rect();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LeanTextWithThreeView);
        // getText returns null when the attribute is absent. Later code tests the text with
        // TextUtils.isEmpty and draws an empty string in its place.
        firstText = arr.getText(R.styleable.LeanTextWithThreeView_firstText);
        firstTextColor = arr.getColor(R.styleable.LeanTextWithThreeView_firstTextColor, 0xffffffff);
        // Without the attribute, the size is DEFAULT_TEXT_SIZE taken as raw pixels.
        firstTextSize = arr.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_firstTextSize, DEFAULT_TEXT_SIZE);
        secondText = arr.getText(R.styleable.LeanTextWithThreeView_secondText);
        secondTextColor = arr.getColor(R.styleable.LeanTextWithThreeView_secondTextColor, 0xffffffff);
        secondTextSize = arr.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_secondTextSize, DEFAULT_TEXT_SIZE);
        thirdText = arr.getText(R.styleable.LeanTextWithThreeView_thirdText);
        thirdTextColor = arr.getColor(R.styleable.LeanTextWithThreeView_thirdTextColor, 0xffffffff);
        thirdTextSize = arr.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_thirdTextSize, DEFAULT_TEXT_SIZE);


        offset = arr.getDimensionPixelOffset(R.styleable.LeanTextWithThreeView_offset, 0);

        firstGap = arr.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_firstTextGap, 0);
        secondGap = arr.getDimensionPixelSize(R.styleable.LeanTextWithThreeView_secondTextGap, 0);

        layoutMode = arr.getInt(R.styleable.LeanTextWithThreeView_layoutMode, POSITION_END);

        firstAlign = arr.getInt(R.styleable.LeanTextWithThreeView_firstTextAlign, POSITION_START);
        secondAlign = arr.getInt(R.styleable.LeanTextWithThreeView_secondTextAlign, POSITION_START);
        thirdAlign = arr.getInt(R.styleable.LeanTextWithThreeView_thirdTextAlign, POSITION_START);

        arr.recycle();
    }

    // 返回三个值中的最大值
    private float clamp(float x, float min, float max) {
        // Example: x 3, min 5, max 4. Since 3 is at most 5, value becomes 5; since 5 is not at
        // most 4, 5 is returned.
        float value = x;
        if (Float.compare(value, min) <= 0) {
            value = min;
        }

        if (Float.compare(value, max) <= 0) {
            value = max;
        }
        return value;
    }

    /**
     * Each case empties its Rect first, so an empty text measures as zero width and height and
     * drops out of onMeasure's sums.
     */
    private void setBound(int line) {
        switch (line) {
            case LINE_FIRST:
                firstBounds.setEmpty();
                if (!TextUtils.isEmpty(firstText)) {
                    firstLinePaint.setColor(firstTextColor);
                    firstLinePaint.setTextSize(firstTextSize);
                    // The first line is measured from this fixed string at firstTextSize, not from
                    // firstText. Its bounds therefore depend only on the size and on whether
                    // firstText is empty.
                    firstLinePaint.getTextBounds("强烈推荐".toString(), 0, "强烈推荐".toString().length(), firstBounds);
                }
                break;
            case LINE_SECOND:
                secondBounds.setEmpty();
                if (!TextUtils.isEmpty(secondText)) {
                    secondLinePaint.setColor(secondTextColor);
                    secondLinePaint.setTextSize(secondTextSize);
                    secondLinePaint.getTextBounds(secondText.toString(), 0, secondText.toString().length(), secondBounds);
                }
                break;
            case LINE_THIRD:
                thirdBounds.setEmpty();
                if (!TextUtils.isEmpty(thirdText)) {
                    thirdLinePaint.setColor(thirdTextColor);
                    thirdLinePaint.setTextSize(thirdTextSize);
                    thirdLinePaint.getTextBounds(thirdText.toString(), 0, thirdText.toString().length(), thirdBounds);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by the super call is replaced by setMeasuredDimension below; only the specs
        // are used from here on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setBound(LINE_FIRST);
        setBound(LINE_SECOND);
        setBound(LINE_THIRD);

        // Sum of every spacing and line height, which is how far the far side of the third line
        // lies from the corner across the stack.
        int contentHeight = offset + firstBounds.height() + firstGap + secondGap + secondBounds.height() + thirdBounds.height();

        // For AT_MOST and UNSPECIFIED, the spec size is ignored. Each s is a line's text width
        // plus its distance from the corner, projected onto the x axis, and the largest one wins.
        // Example: offset 0, a first text of 100x20, the other lines empty and gaps 0 give s1 =
        // 120*0.707 = 84.9 and s2 = s3 = 20*0.707 = 14.1, so the width is 84.
        if (widthMode != MeasureSpec.EXACTLY) {

            float s1 = firstBounds.width() * SQRT_2 / 2 + (offset + firstBounds.height()) * SQRT_2 / 2;
            float s2 = secondBounds.width() * SQRT_2 / 2 + (offset + firstBounds.height() + firstGap + secondBounds.height()) * SQRT_2 / 2;
            float s3 = thirdBounds.width() * SQRT_2 / 2 + contentHeight * SQRT_2 / 2;
            widthSize = (int) clamp(s1, s2, s3);
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Each l projects a line's width plus the heights stacked from that line outward, and
            // offset is added once after taking the largest. In the example above, l1 = 84.9, so
            // the height is 84.
            float l1 = firstBounds.width() * SQRT_2 / 2 + (firstBounds.height() + firstGap + secondBounds.height() + secondGap + thirdBounds.height()) * SQRT_2 / 2;
            float l2 = secondBounds.width() * SQRT_2 / 2 + (secondBounds.height() + secondGap + thirdBounds.height()) * SQRT_2 / 2;
            float l3 = thirdBounds.width() * SQRT_2 / 2 + thirdBounds.height() * SQRT_2 / 2;
            heightSize = (int) (clamp(l1, l2, l3) + offset);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are recomputed before drawing. Without this, bounds left over from an earlier
        // pass could place the new text.
        setBound(LINE_FIRST);
        setBound(LINE_SECOND);
        setBound(LINE_THIRD);
        drawFirstLine(canvas);
        drawSecondLine(canvas);
        drawThirdLine(canvas);
    }

    /**
     * 绘制第一条线
     */
    private void drawFirstLine(Canvas canvas) {
        // The path runs at 45 degrees from the left edge up to the top edge. Both ends sit
        // offset*SQRT_2 plus half the diagonal of the text width from the corner, so the segment
        // is 2*offset plus the text width long. The text starts at the beginning of the path and
        // is shifted off it by its own height.
        float firstStartX = 0;
        float firstDefaultLength = firstBounds.width() * SQRT_2 / 2;
        float firstStartY = offset * SQRT_2 + firstDefaultLength;
        float firstEndX = firstDefaultLength + offset * SQRT_2;
        float firstEndY = firstStartX;
        Path firstPath = createAndDrawPath(canvas, firstStartX, firstStartY, firstEndX, firstEndY);
        float hOffset = firstStartX;
        float firstTextHeight = firstBounds.height();
        String firstTextTmp = TextUtils.isEmpty(firstText) ? "" : firstText.toString();
        canvas.drawTextOnPath(firstTextTmp, firstPath, hOffset, firstTextHeight, firstLinePaint);
    }

    /**
     * 绘制第二条线
     */
    private void drawSecondLine(Canvas canvas) {
        float firstDefaultLength = firstBounds.width() * SQRT_2 / 2;
        float secondStartX = 0;
        // Same construction as the first line, pushed out by offset, firstGap and the first line's
        // height. The text starts firstGap plus the first line's height along the path.
        float secondStartY = firstDefaultLength + (offset + firstGap + firstBounds.height()) * SQRT_2;
        float secondEndX = firstDefaultLength + (offset + firstGap + firstBounds.height()) * SQRT_2;
        float secondEndY = 0;
        Path secondPath = createAndDrawPath(canvas, secondStartX, secondStartY, secondEndX, secondEndY);
        float hOffset = firstGap + firstBounds.height();
        float secondTextHeight = secondBounds.height();
        String secondTextTmp = TextUtils.isEmpty(secondText) ? "" : secondText.toString();
        canvas.drawTextOnPath(secondTextTmp, secondPath, hOffset, secondTextHeight, secondLinePaint);
    }

    /**
     * 绘制第三条线
     */
    private void drawThirdLine(Canvas canvas) {
        float firstDefaultLength = firstBounds.width() * SQRT_2 / 2;
        float thirdStartX = 0;
        // Pushed out further by secondGap and the second line's height. hOffset grows by the same
        // amounts but leaves out offset.
        float thirdStartY = firstDefaultLength + (offset + firstGap + firstBounds.height() + secondGap + secondBounds.height()) * SQRT_2;
        float thirdEndX = firstDefaultLength + (offset + firstGap + firstBounds.height() + secondGap + secondBounds.height()) * SQRT_2;
        float thirdEndY = 0;
        Path thirdPath = createAndDrawPath(canvas, thirdStartX, thirdStartY, thirdEndX, thirdEndY);
        float hOffset = firstGap + firstBounds.height() + secondGap + secondBounds.height();
        float thirdTextHeight = thirdBounds.height();
        String thirdTextTmp = TextUtils.isEmpty(thirdText) ? "" : thirdText.toString();
        canvas.drawTextOnPath(thirdTextTmp, thirdPath, hOffset, thirdTextHeight, thirdLinePaint);
    }

    /**
     * A new Path is built on every call and drawn with the white paint; callers lay their text on
     * the returned path. The last two parameters are the end point.
     */
    private Path createAndDrawPath(Canvas canvas, float startX, float startY, float left, float top) {
        Path firstPath = new Path();
        firstPath.reset();
        firstPath.moveTo(startX, startY);
        firstPath.lineTo(left, top);
        firstPath.close();
        canvas.drawPath(firstPath, pathPaint);
        return firstPath;
    }

    /**
     * An empty list clears all three texts. Items after the third are ignored. A null list throws
     * NullPointerException.
     */
    public void setText(List<String> textList) {
        // The empty case only invalidates. The other cases also request layout, because the
        // bounds, and with them the measured size, change.
        if (textList.size() == 0) {
            firstText = "";
            secondText = "";
            thirdText = "";
            invalidate();
        } else {
            // Slots beyond the list's size are reset to empty, so text from an earlier call does
            // not remain. With two items, thirdText becomes "".
            if (textList.size() == 1) {
                firstText = textList.get(0);
                secondText = "";
                thirdText = "";
            }

            if (textList.size() == 2) {
                firstText = textList.get(0);
                secondText = textList.get(1);
                thirdText = "";
            }

            if (textList.size() >= 3) {
                firstText = textList.get(0);
                secondText = textList.get(1);
                thirdText = textList.get(2);
            }
            requestLayout();
            invalidate();
        }
    }


    /**
     * 设置gap的值
     */
    public void setGap(int position, int gap) {
        // Each index sets the spacing before that line: offset for LINE_FIRST, and the gap before
        // the second or third line for LINE_SECOND or LINE_THIRD. Unknown indexes change nothing
        // but still request layout.
        switch (position) {
            case LINE_FIRST:
                offset = gap;
                break;
            case LINE_SECOND:
                firstGap = gap;
                break;
            case LINE_THIRD:
                secondGap = gap;
                break;
            default:
                break;
        }
        requestLayout();
    }

    /**
     * 设置文字大小
     */
    public void setLineTextSize(int position, float textSize) {
        // The new size reaches the paint only at the next setBound, which onMeasure and onDraw
        // both call.
        switch (position) {
            case LINE_FIRST:
                firstTextSize = textSize;
                break;
            case LINE_SECOND:
                secondTextSize = textSize;
                break;
            case LINE_THIRD:
                thirdTextSize = textSize;
                break;
            default:
                break;
        }
        requestLayout();
    }

    /**
     * 获取指定行当前文字的宽度
     */
    public int getLineWidth(int position) {
        // Returns the width from the last setBound pass, so it is 0 before the first measure and
        // shows text changes only after the next pass. An unknown index returns the first line's
        // width.
        int locXl = 0;
        switch (position) {
            case LINE_FIRST:
                if (firstBounds != null)
                    locXl = firstBounds.width();
                break;
            case LINE_SECOND:
                if (secondBounds != null)
                    locXl = secondBounds.width();
                break;
            case LINE_THIRD:
                if (thirdBounds != null)
                    locXl = thirdBounds.width();
                break;
            default:
                if (firstBounds != null)
                    locXl = firstBounds.width();
                break;
        }
        return locXl;
    }

    public float getDefaultLength() {
        // Measures the same fixed string as the first line's bounds, using a new Paint at
        // firstTextSize so firstLinePaint's state plays no part. The result equals the draw
        // methods' firstDefaultLength whenever firstText is not empty.
        Rect bo = new Rect();
        Paint pa = new Paint(Paint.ANTI_ALIAS_FLAG);
        pa.setTextSize(firstTextSize);
        pa.getTextBounds("强烈推荐".toString(), 0, "强烈推荐".toString().length(), bo);
        return bo.width() * SQRT_2 / 2;
    }

    public float getTextLength() {
        // Like getDefaultLength, but it measures firstText itself, so null or empty text gives 0.
        Rect bo = new Rect();
        Paint pa = new Paint(Paint.ANTI_ALIAS_FLAG);
        pa.setTextSize(firstTextSize);
        String text = TextUtils.isEmpty(firstText) ? "" : firstText.toString();
        pa.getTextBounds(text, 0, text.length(), bo);
        return bo.width() * SQRT_2 / 2;
    }
}
