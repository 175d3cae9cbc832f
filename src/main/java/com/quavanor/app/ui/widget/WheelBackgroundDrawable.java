package com.quavanor.app.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** The background of a {@link WheelView}: a line above and below the middle (selected) row. */
class WheelBackgroundDrawable extends Drawable {

    private final WheelView wheel;

    WheelBackgroundDrawable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void draw(Canvas canvas) {
        int[] range = wheel.getItemsRange();
        canvas.drawLine(0, range[0], wheel.displayWidth, range[0], wheel.borderPaint);
        canvas.drawLine(0, range[1], wheel.displayWidth, range[1], wheel.borderPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
