package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * How complete the agent's profile is: a rounded bar filled to the share, with "资料完整度 NN%"
 * beside it. The share comes as a fraction (0.8) or, above 1, as a percentage (80).
 */
public class DataPercentageView extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    protected int percent;
    protected int trackColor = Color.parseColor("#33FFFFFF");
    protected int fillColor = Color.parseColor("#FFD200");
    protected int textColor = Color.WHITE;

    public DataPercentageView(Context context) {
        super(context);
    }

    public DataPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataPercentageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPercent(double value) {
        double p = value <= 1 ? value * 100 : value;
        percent = (int) Math.round(Math.max(0, Math.min(100, p)));
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    public String getPercentText() {
        return "资料完整度 " + percent + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) dp(20);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(12));
        String text = getPercentText();
        float textWidth = paint.measureText(text);
        float barRight = Math.max(0, getWidth() - textWidth - dp(8));
        float barH = dp(6), top = (getHeight() - barH) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        bar.set(0, top, barRight, top + barH);
        canvas.drawRoundRect(bar, barH / 2, barH / 2, paint);
        paint.setColor(fillColor);
        bar.set(0, top, barRight * percent / 100f, top + barH);
        canvas.drawRoundRect(bar, barH / 2, barH / 2, paint);
        paint.setColor(textColor);
        canvas.drawText(text, getWidth() - textWidth, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
