/*
 * Draws a string one character at a time, each centered in its own square outline, with the
 * squares laid out in a row centered on the poster preview width. The paints and the view height
 * are set once from a fixed text size. On every draw, measureText measures each glyph, takes the
 * widest as the common box size and computes the x position of each box, and onDraw then draws
 * each glyph with its square.
 */
package com.prinonia.agent.xf.ui.house.poster.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.xf.R;

import java.util.Arrays;

/**
 * Describe ：划划楼盘相关信息的字符串
 */

public class SquareTextView extends AppCompatTextView {
    private int width;
    private int height;
    private Paint textPaint, squarePaint;
    private String content = "主力户型";
    private int[] textXOffset;
    private int[] textWidths;
    private int maxTextWidth;
    /**
     * For each character: the x of the inner left edge of its box, and the vertical offset from
     * the text center to the baseline.
     */
    int[][] position;
    int totalW;
    int totalWs;
    int canvasHeight;
    private int textHeight;
    private int textStartY;
    /**
     * spacing is the gap between a glyph and the sides of its square; spacing_s is the gap between
     * neighbouring squares.
     */
    private int spacing = DensityUtil.dip2px(getContext(), 10);
    private int spacing_s = DensityUtil.dip2px(getContext(), 18);
    int count;
    private int xPadding;

    public SquareTextView(Context context) {
        this(context, null);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SquareTextView, defStyleAttr, 0);

        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.SquareTextView_squareText) {
                String text = ta.getString(attr);
                content = TextUtils.isEmpty(text) ? "主力户型" : text;
            }
        }
        ta.recycle();
        init();
    }

    private void init() {
        squarePaint = new Paint();
        squarePaint.setColor(Color.WHITE);
        squarePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 54));
        // textHeight below runs from the top of the font to its descent, plus 2 pixels.
        final Paint.FontMetrics fm = textPaint.getFontMetrics();
        // 文字（包含特殊字符）总高度
        textHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
        // Half of descent plus ascent is negative and measures from the baseline up to the middle
        // of the text; subtracting it from a center y gives a baseline that centers the glyph
        // vertically.
        textStartY = (int) ((textPaint.descent() + textPaint.ascent()) / 2);

        xPadding = DensityUtil.dip2px(getContext(), 20);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The row is centered on this fixed width, not on the view's measured width.
        width = getContext().getResources().getDimensionPixelOffset(R.dimen.poster_preview_width);
        height = wm.getDefaultDisplay().getHeight();
        // The view height is the text height plus 16 dp, leaving room above and below the squares.
        canvasHeight = textHeight + DensityUtil.dip2px(getContext(), 16);
        setHeight(canvasHeight);
    }

    /**
     * Changes only the string that onDraw draws, not the text held by the TextView itself.
     */
    public void setText(String text) {
        this.content = text;
        invalidate();
    }

    public void measureText(String string) {
        getMaxHeightAndMaxWidth(string);
        getPositions();
    }

    public void getMaxHeightAndMaxWidth(String text) {
        content = text;
        count = content.length();
        textWidths = new int[count];
        position = new int[count][2];
        for (int i = 0; i < count; i++) {
            String str = String.valueOf(content.charAt(i));
            Rect bounds = new Rect();
            textPaint.getTextBounds(str, 0, 1, bounds);
            int width = bounds.width();
            textWidths[i] = width;
        }
        // Widths are copied before sorting so textWidths keeps character order; the last sorted
        // value is the widest glyph.
        int[] copyW = new int[textWidths.length];
        textXOffset = new int[textWidths.length];
        System.arraycopy(textWidths, 0, copyW, 0, textWidths.length);
        Arrays.sort(copyW);
        maxTextWidth = copyW[textWidths.length - 1];
        for (int i = 0; i < count; i++) {
            // Zero for the widest glyph and negative for narrower ones; onDraw subtracts half of
            // it to shift a narrow glyph right into the middle of its box.
            textXOffset[i] = textWidths[i] - maxTextWidth;
        }

    }

    public void getPositions() {
        totalW = maxTextWidth + spacing * 2;
        // For example, four characters with a widest glyph of 50 px, spacing of 10 px and
        // spacing_s of 18 px give a box side totalW of 70 and a row width of 4*70 + 3*18 = 334.
        totalWs = totalW * count + spacing_s * (count - 1);
        int offset_startX = width - totalWs;
        // Centers the row: with a width of 600 and a row of 334, the first glyph starts at 133 +
        // 10 = 143, and each next one is 50 + 20 + 18 = 88 pixels further right.
        position[0][0] = offset_startX / 2 + spacing;
        position[0][1] = textStartY;
        for (int i = 1; i < count; i++) {
            position[i][0] = position[i - 1][0] + maxTextWidth + spacing * 2 + spacing_s;
            position[i][1] = textStartY;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Widths and positions are recomputed on every draw from the current content.
        measureText(content);
        for (int i = 0; i < content.length(); i++) {
            canvas.drawText(String.valueOf(content.charAt(i)),
                    position[i][0] - (textXOffset[i] / 2) - DensityUtil.dip2px(getContext(), 2),
                    canvasHeight / 2 - position[i][1],
                    textPaint);
            // rect stroke
            squarePaint.setStyle(Paint.Style.STROKE);
            // A square of side totalW, centered vertically, whose left edge sits spacing pixels
            // left of the glyph position.
            canvas.drawRect(position[i][0] - spacing, (canvasHeight - totalW) / 2, position[i][0] + maxTextWidth + spacing, canvasHeight - (canvasHeight - totalW) / 2, squarePaint);
        }

    }
}
