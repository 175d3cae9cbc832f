/*
 * Draws a diagonal coloured band across one corner of a host View, with a text label laid along
 * the band. The constructor reads size, colour, text, visibility and corner from styled
 * attributes. The host calls draw with its current size; draw gets the band's end points from
 * updatePath, strokes a straight path between them and writes the text centred on that same path.
 * Setters take the host View and invalidate it only when the value changes. Length and stroke
 * width are set and read in dp but held in pixels.
 */
package com.quavanor.app.ui.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quavanor.mobile.agent.R;

/**
 * 角标绘制 helper 类：在 View 的某个角上绘制一条斜向色带并在其上绘制文字。
 */
public class LabelViewHelper {
    /**
     * Corner codes, matching the values read from the direction attribute and accepted by
     * setDirection.
     */
    private static final int DIRECTION_TOP_LEFT = 1;
    private static final int DIRECTION_TOP_RIGHT = 2;
    private static final int DIRECTION_BOTTOM_LEFT = 3;
    private static final int DIRECTION_BOTTOM_RIGHT = 4;

    private static final int DEFAULT_LENGTH_DP = 40;
    private static final int DEFAULT_STROKE_WIDTH_DP = 20;
    private static final int DEFAULT_TEXT_SIZE_DP = 14;
    private static final int DEFAULT_STROKE_COLOR = 0x9F27CDC0;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int DEFAULT_DIRECTION = DIRECTION_TOP_LEFT;

    private Context context;
    private int strokeWidth;
    private int length;
    private String text;
    private int strokeColor;
    private int textColor;
    private int textSize;
    /**
     * Zero means no override, so the stroke keeps the alpha carried in strokeColor.
     */
    private int alpha;
    private boolean show;
    private int direction;

    private Paint strokePaint;
    private Paint textPaint;
    private Path path;
    private Rect textBounds;

    /**
     * End points of the band, written by updatePath just before each draw and read right after.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public LabelViewHelper(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView, defStyle, 0);
        // Dimensions come back in pixels. The defaults are dp constants converted with the current
        // density, so 40dp at density 1.5 gives 60px.
        length = a.getDimensionPixelSize(R.styleable.LabelView_length, dpToPx(DEFAULT_LENGTH_DP));
        strokeWidth = a.getDimensionPixelSize(R.styleable.LabelView_strokeWidth, dpToPx(DEFAULT_STROKE_WIDTH_DP));
        // Null when the attribute is absent; draw then paints nothing until setText supplies a
        // string.
        text = a.getString(R.styleable.LabelView_text);
        strokeColor = a.getColor(R.styleable.LabelView_backgroundColor, DEFAULT_STROKE_COLOR);
        textSize = a.getDimensionPixelSize(R.styleable.LabelView_textSize, dpToPx(DEFAULT_TEXT_SIZE_DP));
        textColor = a.getColor(R.styleable.LabelView_textColor, WHITE);
        show = a.getBoolean(R.styleable.LabelView_show, true);
        // Not range-checked here, unlike setDirection. A value outside 1 to 4 reaches updatePath's
        // default case.
        direction = a.getInteger(R.styleable.LabelView_direction, DEFAULT_DIRECTION);

        a.recycle();

        //line
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // The square cap projects half the stroke width past each end point, and those points lie
        // on the view edges, so the band runs off both edges instead of stopping at them.
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        path = new Path();
        path.reset();

        //text
        textPaint = new Paint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.SQUARE);
        textBounds = new Rect();
    }

    public void draw(Canvas canvas, int viewWidth, int viewHeight) {
        if (!show || text == null) {
            return;
        }

        // Distance from the corner to where the band's centre line meets each edge, with
        // strokeWidth/2 in integer division. For example, length 80px and strokeWidth 40px give
        // 100, a diagonal about 141.4px long.
        float pathOffset = (float) length + strokeWidth / 2;
        updatePath(pathOffset, viewWidth, viewHeight);

        strokePaint.setColor(strokeColor);
        // setColor also sets the paint's alpha from strokeColor, so a nonzero alpha has to be
        // applied after it.
        if (alpha != 0) {
            strokePaint.setAlpha(alpha);
        }
        strokePaint.setStrokeWidth(strokeWidth);
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, strokePaint);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        Log.e("measure", textBounds.height() + ", " + strokeWidth);
        // The horizontal offset is half the diagonal minus half the text width, which centres the
        // text: pathOffset 100 and text 60px wide give 70.7 - 30 = 40.7. The vertical offset moves
        // the text down by half its height, less a quarter of the stroke's spare width.
        canvas.drawTextOnPath(text, path, (float) (Math.sqrt(2) * pathOffset / 2 - textBounds.width() / 2), textBounds.height() / 2 - (strokeWidth - textBounds.height()) / 4.0F, textPaint);
    }

    /**
     * Each case joins points on two adjacent edges, each pathOffset from the corner, giving a
     * 45-degree line. The default case keeps the previous end points, which are all zero before
     * any valid direction.
     */
    private void updatePath(float pathOffset, int viewWidth, int viewHeight) {
        switch (direction) {
            case DIRECTION_TOP_LEFT:
                startX = 0;
                startY = pathOffset;
                endX = pathOffset;
                endY = 0;
                break;
            case DIRECTION_TOP_RIGHT:
                startX = viewWidth - pathOffset;
                startY = 0;
                endX = viewWidth;
                endY = pathOffset;
                break;
            case DIRECTION_BOTTOM_LEFT:
                startX = 0;
                startY = viewHeight - pathOffset;
                endX = pathOffset;
                endY = viewHeight;
                break;
            case DIRECTION_BOTTOM_RIGHT:
                startX = viewWidth - pathOffset;
                startY = viewHeight;
                endX = viewWidth;
                endY = viewHeight - pathOffset;
                break;
            default:
                break;
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive input to the nearest pixel: 14dp at density
     * 1.33 is 18.62 and becomes 19.
     */
    private int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int pxToDp(float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The value is taken in dp and stored in pixels, and the view is invalidated only when the
     * converted pixel value differs.
     */
    public void setStrokeWidth(View view, int strokeWidthDp) {
        if (strokeWidth != dpToPx(strokeWidthDp)) {
            strokeWidth = dpToPx(strokeWidthDp);
            view.invalidate();
        }
    }

    public int getStrokeWidth() {
        return pxToDp(strokeWidth);
    }

    public void setLength(View view, int lengthDp) {
        if (length != dpToPx(lengthDp)) {
            length = dpToPx(lengthDp);
            view.invalidate();
        }
    }

    public int getLength() {
        return pxToDp(length);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(View view, boolean show) {
        if (this.show != show) {
            this.show = show;
            view.invalidate();
        }
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(View view, int direction) {
        // Values outside 1 to 4 are ignored without invalidating.
        if (this.direction != direction && direction <= 4 && direction >= 1) {
            this.direction = direction;
            view.invalidate();
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(View view, int color) {
        if (this.textColor != color) {
            this.textColor = color;
            view.invalidate();
        }
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(View view, int color) {
        if (this.strokeColor != color) {
            this.strokeColor = color;
            view.invalidate();
        }
    }

    public void setAlpha(View view, int alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            view.invalidate();
        }
    }

    public String getText() {
        return text;
    }

    public void setText(View view, String text) {
        // A null current text always counts as a change. Setting null makes draw return early.
        if (this.text == null || !this.text.equals(text)) {
            this.text = text;
            view.invalidate();
        }
    }

    public int getTextSize() {
        return pxToDp(textSize);
    }

    public void setTextSize(View view, int textSize) {
        if (this.textSize != textSize) {
            this.textSize = textSize;
            view.invalidate();
        }
    }
}
