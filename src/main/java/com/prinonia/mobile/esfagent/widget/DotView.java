/*
 * View that draws a dashed horizontal line across its width, centred vertically, with a stroke as
 * thick as the view is tall. onSizeChanged stores the size and stroke width that onDraw later
 * reads.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prinonia.mobile.esfagent.R;

public class DotView extends View {

    private Paint paint;
    private int dash;
    private int width;
    private int height ;

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.text_10));
        // Dash length is 3dp rounded to the nearest pixel; for example, density 2.0 gives 6 px.
        dash = (int)  (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stays blank until the width is more than 10 px, including before the first onSizeChanged
        // while width is still 0.
        if (width > 10) {
            float vertical = height / 2f;
            // Each step draws one dash and skips a gap of the same length. With dash 6 and width
            // 30, dashes start at 0, 12 and 24.
            for (int i = 0; i < width; i = i + dash * 2) {
                canvas.drawLine(i, vertical, i + dash, vertical, paint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        paint.setStrokeWidth( this.height);
        // Redraws with the new stroke, since the width and height that onDraw uses have just
        // changed.
        postInvalidate();
    }
}
