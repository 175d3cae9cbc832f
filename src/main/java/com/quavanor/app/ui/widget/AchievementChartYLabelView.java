package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The fixed y axis beside the scrolling achievement chart: the count labels at the heights of the
 * chart's grid lines (every quarter of the labels, from the base line up), so they stay in view
 * while the months scroll.
 */
public class AchievementChartYLabelView extends View {

    private static final float MARGIN = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] yLabels;
    private int[] values;
    private int visibleCount;

    public AchievementChartYLabelView(Context context) {
        this(context, null);
    }

    public AchievementChartYLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextSize(32);
    }

    public void setData(String[] yLabels, int[] values, int visibleCount) {
        this.yLabels = yLabels;
        this.values = values;
        this.visibleCount = visibleCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (yLabels == null || yLabels.length < 2 || values == null || values.length == 0) {
            return;
        }
        float baseY = getHeight() - MARGIN;
        float stepY = (getHeight() - MARGIN * 2) / (yLabels.length - 1);
        int step = Math.max(1, yLabels.length / 4);
        for (int i = step; i < yLabels.length; i += step) {
            String label = yLabels[i].length() == 1 ? "  " + yLabels[i] : yLabels[i];
            canvas.drawText(label, 12.5f, baseY - i * stepY + 12.5f, paint);
        }
    }
}
