/*
 * Draws a coloured right triangle across a bottom strip of the view, with a translucent white band
 * along its slanted edge. The constructor reads the colour and strip height from XML attributes.
 * onLayout turns the view size into the strip bounds held in fields, and onDraw uses only those
 * fields. setHalfColor changes the fill and redraws.
 */
package com.quavanor.app.ui.widget.poster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.quavanor.mobile.agent.R;

public class HalfTransRectangle extends View {

  private int halfColor;
  private float halfHeight;

  private int left, top, right, bottom;

  private int viewWidth, viewHeight;

  public HalfTransRectangle(Context context) {
    this(context, null);
  }

  public HalfTransRectangle(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HalfTransRectangle(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Only attributes actually set in XML are visited, so an unset colour stays 0 and an unset
    // height stays 0, which leaves the strip empty.
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HalfTransRectangle, defStyleAttr, 0);
    int n = typedArray.getIndexCount();
    for (int i = 0; i < n; i++) {
      int attr = typedArray.getIndex(i);
      switch (attr) {
        case 0:
          halfColor = typedArray.getColor(attr, 0xFFFFFFFF);
          break;
        case 1:
          halfHeight = typedArray.getDimension(attr, 72f);
      }
    }
    typedArray.recycle();
  }

  private void measureSize() {
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
  }

  public void setHalfColor(int halfColor) {
    this.halfColor = halfColor;
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    measureSize();
    left = 0;
    // The strip is the bottom halfHeight pixels at full width; e.g. a height of 300 with
    // halfHeight 72 gives top 228 and bottom 300.
    top = viewHeight - (int) halfHeight;
    bottom = viewHeight;
    right = r - l;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Paint bgPaint = new Paint();
    bgPaint.setColor(Color.TRANSPARENT);
    bgPaint.setStyle(Paint.Style.FILL);
    bgPaint.setAntiAlias(true);
    canvas.drawRect(left, top, right, bottom, bgPaint);

    Paint halfPaint = new Paint();
    halfPaint.setColor(halfColor);
    Path path = new Path();
    halfPaint.setAntiAlias(true);
    // The corners are bottom-left, bottom-right and top-right, so the fill covers the lower-right
    // half of the strip.
    path.moveTo(left, bottom);
    path.lineTo(right, bottom);
    path.lineTo(right, top);
    path.close();
    canvas.drawPath(path, halfPaint);

    Path alphaPath = new Path();
    // setColor with no alpha byte followed by setAlpha(187) gives white at 187 of 255 opacity.
    halfPaint.setColor(0xFFFFFF);
    halfPaint.setAlpha(187);
    halfPaint.setAntiAlias(true);
    // A parallelogram between the diagonal and a copy of it 20 pixels higher, so the band sits on
    // the triangle's slanted edge.
    alphaPath.moveTo(left, bottom);
    alphaPath.lineTo(right, top);
    alphaPath.lineTo(right, top - 20);
    alphaPath.lineTo(left, bottom - 20);
    alphaPath.close();
    canvas.drawPath(alphaPath, halfPaint);
  }

}
