package com.quavanor.mobile.basecore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of three small blocks that light up one after another while it is shown: the little
 * "playing" sign of a muted list video.
 */
public class BlockLoading extends View {
    private static final int BLOCKS = 3;
    private static final long STEP_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lit;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            lit = (lit + 1) % BLOCKS;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public BlockLoading(Context context) {
        super(context);
    }

    public BlockLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (BLOCKS * 2f - 1);
        for (int i = 0; i < BLOCKS; i++) {
            paint.setColor(i == lit ? Color.WHITE : 0x80FFFFFF);
            canvas.drawRect(i * 2 * w, 0, i * 2 * w + w, getHeight(), paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(step);
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            postDelayed(step, STEP_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
