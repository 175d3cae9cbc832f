/*
 * Draws an image span centred vertically on the text line. It positions the image from the paint's
 * font metrics instead of from the baseline or the line bottom.
 */
package com.quavanor.fdd_renting.widget_expand;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }


    /**
     * 重写的主要目的是获取Drawable，以及垂直居中的计算
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of the glyph box and subtracts half the image height, assuming the
        // bounds start at 0. For example, y=100, ascent=-40, descent=10 and a height of 30 give
        // 85-15=70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
