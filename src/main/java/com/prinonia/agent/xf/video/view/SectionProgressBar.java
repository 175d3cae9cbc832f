package com.prinonia.agent.xf.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording bar of the video shooting page: time recorded so far against the longest video
 * allowed, split into the sections (clips) recorded one after another, with a white gap at each
 * section's end and a mark at the shortest length allowed.
 */
public class SectionProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> breakPoints = new ArrayList<>();
    private long maxDuration = 15000;
    private long minDuration = 3000;
    private long progress;

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = Math.max(1, maxDuration);
        invalidate();
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
        invalidate();
    }

    /** The time recorded so far, in ms, clamped to 0..maxDuration. */
    public void setProgress(long progress) {
        this.progress = Math.max(0, Math.min(progress, maxDuration));
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    /** Ends the current section at the present progress. */
    public void addBreakPoint() {
        if (progress > 0 && (breakPoints.isEmpty() || breakPoints.get(breakPoints.size() - 1) < progress)) {
            breakPoints.add(progress);
            invalidate();
        }
    }

    /** Drops the last section: the progress goes back to the end of the one before. */
    public void removeLastSection() {
        if (!breakPoints.isEmpty()) {
            breakPoints.remove(breakPoints.size() - 1);
        }
        progress = breakPoints.isEmpty() ? 0 : breakPoints.get(breakPoints.size() - 1);
        invalidate();
    }

    public int getSectionCount() {
        return breakPoints.size();
    }

    public void reset() {
        breakPoints.clear();
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        paint.setColor(0x33000000);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(Color.parseColor("#FF5A5F"));
        canvas.drawRect(0, 0, w * progress / maxDuration, h, paint);
        paint.setColor(Color.WHITE);
        float gap = Math.max(2, h / 2);
        for (long p : breakPoints) {
            float x = w * p / maxDuration;
            canvas.drawRect(x - gap, 0, x, h, paint);
        }
        float min = w * minDuration / maxDuration;
        canvas.drawRect(min, 0, min + gap, h, paint);
    }
}
