package com.quavanor.mobile.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The page dots under a pager (e.g. the welcome pages): one dot per page, the current one filled.
 * Mode MODE_POINT draws round dots, MODE_LINE short bars with the current one longer.
 */
public class WheelPointView extends View {

    public static final int MODE_POINT = 0;
    public static final int MODE_LINE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_POINT;
    private int count;
    private int current;

    public WheelPointView(Context context) {
        super(context);
    }

    public WheelPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        current = Math.min(current, Math.max(0, this.count - 1));
        invalidate();
    }

    /** Marks page index (0-based) as the current one; out of range is ignored. */
    public void setCurrent(int index) {
        if (index >= 0 && index < count) {
            current = index;
            invalidate();
        }
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float dot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        float space = dot;
        float currentWidth = mode == MODE_LINE ? dot * 3 : dot;
        float total = dot * (count - 1) + currentWidth + space * (count - 1);
        float x = (getWidth() - total) / 2f, cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? currentWidth : dot;
            paint.setColor(i == current ? Color.WHITE : 0x66FFFFFF);
            if (mode == MODE_LINE) {
                canvas.drawRect(x, cy - dot / 4, x + w, cy + dot / 4, paint);
            } else {
                canvas.drawCircle(x + dot / 2, cy, dot / 2, paint);
            }
            x += w + space;
        }
    }
}
