/*
 * Draws text on a filled band rotated 45 degrees, sized from the text's measured bounds. The
 * constructor sets up both paints and measures the text once. onMeasure derives labelSize and the
 * view size from those measurements, and onDraw uses them to place the rotated band and the text.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rectangle label view with text
 **/
public class LabelRectTextView extends View {

    private int labelWidth;
    private int labelSize;
    private float textBaseline;
    private float textWidth;
    private float textHeight;
    private Paint textPaint;
    private Paint backgroundPaint;
    private int backgroundColor;
    private int textColor;
    private String text = "";
    private float textSize;
    private float padding;

    public LabelRectTextView(Context context) {
        this(context, null);
    }

    public LabelRectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelRectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        getTextBounds();
    }

    private void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
    }


    private void getTextBounds() {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        textWidth = bounds.width();
        textHeight = bounds.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore bracket the translate and rotate, so neither carries over into later
        // drawing on this canvas.
        canvas.save();
        // move canvas down (sqrt(2) * size - size)
        canvas.translate(0f, (float) (labelSize * Math.sqrt(2) - labelSize));
        // rotate canvas -45 degrees around the point (labelWidth, labelSize)
        canvas.rotate(-45, labelWidth, labelSize);
        // draw the label background
        Path path = new Path();
        // The band lies between two parallel diagonals that cross the axes at textWidth·√2/2 and
        // at that value plus textHeight·√2, which makes it textHeight thick measured across. With
        // textWidth 20 and textHeight 10, the crossings are about 14.1 and 28.3.
        path.moveTo(0, (float) (textWidth * (Math.sqrt(2) / 2)));
        path.lineTo(0, (float) (textWidth * (Math.sqrt(2) / 2) + textHeight * Math.sqrt(2)));
        path.lineTo((float) (textWidth * (Math.sqrt(2) / 2) + textHeight * Math.sqrt(2)), 0);
        path.lineTo((float) (textWidth * (Math.sqrt(2) / 2)), 0);
        path.close();
        canvas.drawPath(path, backgroundPaint);
        // draw the text
        canvas.drawText(text, 5, textBaseline + textHeight, textPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // labelSize is baseline plus text height plus padding. The view is twice that wide and
        // labelSize·√2 tall, truncated, so labelSize 20 gives a 40 by 28 pixel view.
        labelSize = (int) (textBaseline + textHeight + padding);
        // measure diagonal label size
        labelWidth = labelSize * 2;
        int labelHeight = (int) (labelSize * Math.sqrt(2));
        setMeasuredDimension(labelWidth, labelHeight);
    }

}
