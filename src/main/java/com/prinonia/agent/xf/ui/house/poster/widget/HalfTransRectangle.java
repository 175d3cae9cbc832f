/*
 * Draws a band along the bottom of the view: a filled right triangle in a configurable color, with
 * a semi-transparent white strip along its slanted edge. The band height and color come from XML
 * attributes. onLayout caches the measured size and computes the band rectangle that onDraw then
 * uses.
 */
package com.prinonia.agent.xf.ui.house.poster.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.prinonia.agent.xf.R;

public class HalfTransRectangle extends View {

    public HalfTransRectangle(Context context) {
        this(context, null);
    }

    public HalfTransRectangle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfTransRectangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes actually set in XML are visited, so if they are absent halfColor stays 0
        // (fully transparent) and halfViewHeight stays 0.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HalfTransRectangle, defStyleAttr, 0);

        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.HalfTransRectangle_halfViewColor) {
                halfColor = ta.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.HalfTransRectangle_halfViewHeight) {
                halfViewHeight = ta.getDimension(attr, 72.0F);
            }
        }
        ta.recycle();
    }

    /**
     * Reads measured sizes, so it must run after measurement, which is why onLayout calls it.
     */
    private void init() {
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    private int width;
    private int height;
    private int halfColor;
    private float halfViewHeight;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public void setHalfColor(int color) {
        this.halfColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
        this.left = 0;
        // The band occupies the bottom halfViewHeight pixels; for example, a height of 300 and a
        // halfViewHeight of 72 give top 228 and bottom 300.
        this.top = (height - (int) halfViewHeight);
        this.bottom = height;
        // Width comes from the layout bounds, so the band spans the full view width.
        this.right = right - left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1. go background transparent
        Paint transPaint = new Paint();
        transPaint.setColor(Color.TRANSPARENT);
        transPaint.setStyle(Paint.Style.FILL);
        transPaint.setAntiAlias(true);
        canvas.drawRect(left, top, right, bottom, transPaint);

        Paint paint = new Paint();
        paint.setColor(halfColor);

        // 2. 绘制三角形
        Path pathTriangle = new Path();
        paint.setAntiAlias(true);

        // Points bottom-left, bottom-right and top-right: the triangle fills the lower-right half
        // of the band, with its hypotenuse rising from left to right.
        pathTriangle.moveTo(left, bottom);
        pathTriangle.lineTo(right, bottom);
        pathTriangle.lineTo(right, top);
        pathTriangle.close();
        canvas.drawPath(pathTriangle, paint);

        // 3. 绘制透明的三角形
        Path path = new Path();
        // Together with the alpha below this gives white at alpha 187 of 255, about 73% opaque.
        paint.setColor(0x00FFFFFF);
        paint.setAlpha(187);
        paint.setAntiAlias(true);
        // A parallelogram 20 pixels tall sitting on top of the hypotenuse, from bottom-left to
        // top-right.
        path.moveTo(left, bottom);
        path.lineTo(right, top);
        path.lineTo(right, top - 20);
        path.lineTo(left, bottom - 20);
        path.close();
        canvas.drawPath(path, paint);
    }
}
