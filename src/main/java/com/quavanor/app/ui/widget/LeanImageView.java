/*
 * Clips an ImageView's picture to a diamond. onMeasure rebuilds an off-screen mask bitmap whenever
 * the measured size changes. onDraw renders the normal image into a separate layer, then draws the
 * mask over it with DST_IN, so only image pixels under the mask's opaque area remain.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LeanImageView extends ImageView {
    private Bitmap maskBitmap;
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Xfermode xfermode;
    public LeanImageView(Context context) {
        this(context, null);
    }
    public LeanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xFFFFFFFF);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        createMask();
    }
    private void createMask() {
        // The mask is rebuilt whenever the measured size changes; a zero size leaves it as it is.
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (w > 0 && h > 0 && (maskBitmap == null || maskBitmap.getWidth() != w
                || maskBitmap.getHeight() != h)) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(maskBitmap);
            // The square is turned 45° around the top centre, and a side of w/√2 makes its
            // diagonal equal w. For w = 200 the side is 141 and the corners land at (100,0),
            // (200,100), (100,200) and (0,100); anything below the bitmap's height is cut off.
            canvas.translate(w / 2f, 0);
            canvas.rotate(45);
            int side = (int) (w / 2f / Math.sin(Math.toRadians(45)));
            canvas.drawRect(0, 0, side, side, maskPaint);
        }
    }
    @Override
    public void invalidate() {
        super.invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing into its own layer keeps the DST_IN step from erasing what the parent has
        // already drawn under this view.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.onDraw(canvas);
        // The xfermode is set only for the mask draw and cleared afterwards, because maskPaint
        // keeps it between calls.
        maskPaint.setXfermode(xfermode);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        }
        maskPaint.setXfermode(null);
        canvas.restoreToCount(sc);
    }
}
