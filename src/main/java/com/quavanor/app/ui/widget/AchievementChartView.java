/*
 * Line chart drawn on a white background: setData stores the y labels, x labels, integer values
 * and how many trailing columns to show, then requests a redraw. Each onDraw recomputes the layout
 * from the current size. drawGrid then lays dashed rows with y labels, and drawSeries draws, per
 * visible column, its x label, value text, a gradient-filled area and a segment to the next
 * column, and a dot. valueToY scales values by the first two y labels, and drawing errors are
 * logged instead of thrown.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quavanor.app.utils.LogUtils;

public class AchievementChartView extends View {

    private static final String TAG = AchievementChartView.class
            .getSimpleName();
    private String[] yLabels;
    private String[] xLabels;
    private float leftOffset = 50;
    private float baseY;
    private final float topMargin = 30;
    private final float bottomMargin = 50;
    private float stepY = 5;
    private float stepX = 12;
    /**
     * Columns whose index is below 12 minus this count are skipped, so only the last visibleCount
     * of twelve columns get labels, values and dots.
     */
    private int visibleCount;
    /**
     * Only its length is used: twelve entries fix the eleven gaps that set stepX, even when
     * setData passes a different number of x labels.
     */
    private String[] xTicks = {"1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11", "12"};
    private int[] values;

    public AchievementChartView(Context context) {
        super(context);
        xLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9",
                "10", "11", "12"};
        xTicks = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9",
                "10", "11", "12"};
        yLabels = new String[]{"0", "1", "2", "3", "4", "  5", "6", "7", "8",
                "9", "10", "11", "12", "13", "14", "15", "16", "17", "18",
                "19", "20"};
    }

    public AchievementChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        xLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9",
                "10", "11", "12"};
        xTicks = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9",
                "10", "11", "12"};
        yLabels = new String[]{"0", "1", "2", "3", "4", "  5", "6", "7", "8",
                "9", "10", "11", "12", "13", "14", "15", "16", "17", "18",
                "19", "20"};
    }

    public AchievementChartView(Context context, AttributeSet attributeSet,
                                int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        xLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9",
                "10", "11", "12"};
        xTicks = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9",
                "10", "11", "12"};
        yLabels = new String[]{"0", "1", "2", "3", "4", "  5", "6", "7", "8",
                "9", "10", "11", "12", "13", "14", "15", "16", "17", "18",
                "19", "20"};
    }

    /**
     * The arrays are stored as given and read on later draws; drawing reads xLabels and values at
     * column indices up to 11, and valueToY parses yLabels[0] and yLabels[1] as integers.
     */
    public void setData(String[] yLabels, String[] xLabels, int[] values,
                        int visibleCout) {
        this.yLabels = yLabels;
        this.xLabels = xLabels;
        this.values = values;
        this.visibleCount = visibleCout;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        leftOffset = 50;
        baseY = getHeight() - bottomMargin;
        // For a 1000 by 600 view with 21 y labels, stepX is (1000 - 100) / 11, about 81.8, baseY
        // is 550 and stepY is (600 - 100) / 20 = 25.
        stepX = (getWidth() - leftOffset * 2) / (xTicks.length - 1);
        stepY = (getHeight() - bottomMargin * 2) / (yLabels.length - 1);
        if (values != null && values.length > 0) {
            try {
                drawGrid(canvas);
                drawSeries(canvas);
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
    }

    // 画表格
    private void drawGrid(Canvas canvas) {
        int i = 0;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));
        // Rows climb from baseY while they stay at or above bottomMargin, skipping max(1, labels /
        // 4) labels per step; with 21 labels and the sizes above, i takes 0, 5, 10, 15 and 20,
        // giving five lines from y 550 up to 50.
        while (baseY - i * stepY >= bottomMargin) {
            float startX = 30 + leftOffset;
            float startY = baseY - i * stepY;
            float stopX = 40 + (leftOffset + (xTicks.length - 1) * stepX);
            // 横线
            paint.setColor(0xFFD0D0D0);
            canvas.drawLine(startX, startY, stopX, startY, paint);
            paint.setColor(Color.GRAY);
            paint.setTextSize(32);
            // The baseline row gets no label, and the loop ends early once the index passes the
            // end of yLabels.
            if (i != 0) {
                if (i >= yLabels.length) {
                    return;
                }
                String ticks = yLabels[i];
                // Single-character labels get two leading spaces so they line up nearer the wider
                // labels drawn at the same fixed x of 12.5.
                if (ticks.length() == 1) {
                    ticks = "  " + yLabels[i];
                }
                canvas.drawText(ticks, 12.5f, startY + 12.5f, paint);// 绘制文字
            }
            i=i+Math.max(1, yLabels.length/4);
        }
    }

    // 画线
    private void drawSeries(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFF6340);
        paint.setStrokeWidth(3);
        paint.setTextSize(25);
        // The bound is width - 80, and stepX spans width - 100 over eleven gaps, so for any width
        // above 320 pixels this admits i = 0 through 11.
        for (int i = 0; i * stepX <= getWidth() - bottomMargin - topMargin; i++) {
            float startX = 30 + (leftOffset + i * stepX);
            // 绘制文字
            paint.setColor(Color.GRAY);
            paint.setTextSize(32);
            if (i < 12 - visibleCount) {
                // NO OP
            } else {
                // Labels of the last two columns move further left so they stay inside the view.
                if(i==10){
                    canvas.drawText(xLabels[i], startX - bottomMargin -20, getHeight()
                            - bottomMargin / 4 + 10, paint);
                }else if (i==11 ) {
                    canvas.drawText(xLabels[i], startX - bottomMargin -50, getHeight()
                            - bottomMargin / 4 + 10, paint);
                }else{
                    canvas.drawText(xLabels[i], startX - bottomMargin - 10, getHeight()
                            - bottomMargin / 4 + 10, paint);
                }
                // 绘制数值
                paint.setColor(0xFFFF6340);
                if (i == 0) {
                    canvas.drawText("" + values[i], startX, valueToY(values[i])
                            - topMargin, paint);
                } else if (i == 11) {
                    canvas.drawText("" + values[i], startX - 20, valueToY(values[i])
                            - topMargin, paint);
                } else {
                    canvas.drawText("" + values[i], startX - 10, valueToY(values[i])
                            - topMargin, paint);
                }
                // 画曲线
                float stopX = leftOffset + (i + 1) * stepX + 30;
                try {
                    // No segment is drawn to the right of the last column. The inner catch keeps
                    // the point circles drawn when values[i + 1] does not exist.
                    if (i != 11) {
                        Paint linePaint = new Paint();// 渐变色
                        // The gradient runs vertically from the y of value 0 to
                        // valueToY(yLabels.length - 1); with the default labels 0 to 20 that is
                        // the top row.
                        Shader mShader = new LinearGradient(startX,
                                valueToY(0), startX, valueToY(yLabels.length - 1),
                                0x60FFF1EC, 0x60FF6B30, Shader.TileMode.MIRROR);
                        linePaint.setShader(mShader);
                        linePaint.setColor(0xFFFFD4C4);
                        linePaint.setStyle(Paint.Style.FILL);
                        Path path = new Path();
                        // The polygon goes from zero up to this point, across to the next point
                        // and back down to zero, filling the area under the segment.
                        path.moveTo(startX, valueToY(0));// 此点为多边形的起点
                        path.lineTo(startX, valueToY(values[i]));
                        path.lineTo(stopX, valueToY(values[i + 1]));
                        path.lineTo(stopX, valueToY(0));
                        path.lineTo(startX, valueToY(0));
                        path.close(); // 使这些点构成封闭的多边形
                        canvas.drawPath(path, linePaint);

                        canvas.drawLine(leftOffset + (i * stepX) + 30,
                                valueToY(values[i]), stopX, valueToY(values[i + 1]),
                                paint);
                    }
                } catch (Exception e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
                // 绘制点
                paint.setColor(0xffffffff);
                // A white radius-10 circle under an orange radius-7 one leaves a white ring round
                // each dot.
                canvas.drawCircle(startX, valueToY(values[i]), 10, paint);
                paint.setColor(0xFFFF6340);
                canvas.drawCircle(startX, valueToY(values[i]), 7, paint);
            }
        }
    }

    /**
     * One label step equals stepY pixels, counted from yLabels[0] at baseY; with labels 0 and 1,
     * baseY 550 and stepY 25, value 4 maps to 550 - 25 * 4 / 1 = 450. If a label fails to parse or
     * there are fewer than two, the error is logged and 0, the top edge, is returned.
     */
    private float valueToY(int value) {
        float y = 0;
        try {
            int yLabel0 = Integer.parseInt(yLabels[0]);
            int yLabel1 = Integer.parseInt(yLabels[1]);
            y = baseY
                    - stepY * (value - yLabel0) / (yLabel1 - yLabel0);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return y;
    }
}
