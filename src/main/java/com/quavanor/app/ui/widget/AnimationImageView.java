/*
 * Draws one drawable at a fixed offset inside the view and can animate it as a growing trail of
 * copies. In the trail, each frame draws one more copy, with every copy placed by (x, y) pairs
 * from positionDelta. start() and startDelayed() reset the frame counter and set running. Each
 * onDraw in running mode advances frameIndex and, while frames remain, posts frameRunnable after
 * deltaTime milliseconds. With no deltas or when not running, only the single drawable is drawn.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quavanor.app.utils.DensityUtils;

public class AnimationImageView extends ImageView {
    private Drawable drawable;
    private boolean running = false;
    /**
     * Delay in milliseconds between frames, passed to postDelayed from onDraw.
     */
    private int deltaTime = 25;
    /**
     * Read as (x, y) pairs, so the frame count is length / 2; an odd trailing element is never
     * read.
     */
    private int[] positionDelta;
    /**
     * Number of frames already drawn; each running onDraw draws frameIndex copies and then
     * increments it.
     */
    private int frameIndex = 0;
    private Handler handler = new Handler();
    private Runnable frameRunnable = new AnimationFrameRunnable(this);

    public AnimationImageView(Context context) {
        this(context, null);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startDelayed(int delay) {
        frameIndex = 0;
        running = true;
        handler.postDelayed(frameRunnable, delay);
    }

    public void start() {
        // Restarts only when idle or when the last frame has been reached, so a call in
        // mid-animation leaves the running sequence alone.
        if (!running || (positionDelta != null && frameIndex >= positionDelta.length / 2)) {
            frameIndex = 0;
            running = true;
            invalidate();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.drawable = drawable;
        // The drawable must be non-null, since its bounds are set right away and a null argument
        // throws NullPointerException here.
        this.drawable.setBounds(0, 0,
                this.drawable.getMinimumWidth(), this.drawable.getMinimumHeight());

        invalidate();
    }

    public void setDeltaTime(int deltaTime) {
        this.deltaTime = deltaTime;
    }

    public void setPositionDelta(int[] delta) {
        this.positionDelta = delta;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawable != null) {
            canvas.save();
            canvas.translate(DensityUtils.dip2px(getContext(), 35f), DensityUtils.dip2px(getContext(), 75f));
            if (positionDelta == null || !running) {
                drawable.draw(canvas);
                canvas.restore();
            } else {
                // positionDelta holds (x, y) pairs; each frame draws one more copy of the drawable
                for (int i = 0; i < frameIndex && i < positionDelta.length / 2; i++) {
                    // The y shift is applied outside save/restore, so it adds up across copies,
                    // while the x shift below applies to one copy only. For deltas {5,10,7,10} at
                    // frameIndex 2, the copies land at (-5,-10) and (-7,-20) from the base offset.
                    canvas.translate(0, - positionDelta[i * 2 + 1]);
                    canvas.save();
                    canvas.translate(-positionDelta[i * 2], 0);
                    drawable.draw(canvas);
                    canvas.restore();
                }
                frameIndex ++;
                canvas.restore();
                // The next frame is scheduled only while pairs remain. With two pairs, the draw
                // that moves frameIndex from 0 to 1 posts again, and the draw that moves it to 2
                // does not.
                if (frameIndex < positionDelta.length / 2) {
                    handler.postDelayed(frameRunnable, deltaTime);
                }
            }
        }
    }

}
